// Stand-in for cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout (BGAPhotoPicker), written
// from the calls made in this app (and the item layout that inflates it): shows the photos at the
// paths given, three to a row, and tells the Delegate which one was tapped.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends NinePhotoGrid {

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int currentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(data.get(i)).into(photo);
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentClickItemPosition = position;
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position,
                                data.get(position), data);
                    }
                }
            });
            addView(photo);
        }
    }

    public ArrayList<String> getData() {
        return data;
    }

    /** The index of the photo tapped last. */
    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position,
                                  String model, List<String> models);
    }
}
