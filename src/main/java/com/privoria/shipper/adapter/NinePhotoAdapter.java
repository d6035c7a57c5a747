/*
 * Binds each item, a list of photo strings, into a nine-grid photo layout inside the
 * item_nine_image row.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.privoria.shipper.R;

import java.util.ArrayList;

public class NinePhotoAdapter extends BGARecyclerViewAdapter<ArrayList<String>> {

    private BGANinePhotoLayout.Delegate delegate;

    /**
     * The same delegate is set on every row, so one object handles the grid events for all items.
     */
    public NinePhotoAdapter(BGANinePhotoLayout.Delegate delegate,RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_nine_image);

        this.delegate = delegate;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArrayList<String> model) {

        BGANinePhotoLayout bgaNinePhotoLayout = helper.getView(R.id.contract_photo);
        bgaNinePhotoLayout.setDelegate(delegate);
        // setData runs on every bind, replacing whatever photos a recycled row showed before.
        bgaNinePhotoLayout.setData(model);
    }

}
