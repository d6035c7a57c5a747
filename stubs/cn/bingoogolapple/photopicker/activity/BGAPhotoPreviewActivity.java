// Stand-in for cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity (BGAPhotoPicker),
// written from the calls made in this app. The zoomable gallery and saving to the download folder
// are not rebuilt here: a plain stand-in showing the photo at the given position; a tap closes it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> previewImages,
                                   int currentPosition) {
        Intent intent = new Intent(context, BGAPhotoPreviewActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
        intent.putStringArrayListExtra(EXTRA_PREVIEW_IMAGES, previewImages);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(photo);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        int position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        if (images != null && position >= 0 && position < images.size()) {
            Glide.with(this).load(images.get(position)).into(photo);
        }
    }
}
