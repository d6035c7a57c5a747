/*
 * Plain holder of one area row's views. MutilProvinceAdapter stores it in a row's tag and reads it
 * back on reuse.
 */
package com.privoria.shipper.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MutilAreaViewHoldler {
    public LinearLayout linearLayout;
    public TextView name;
    public CheckBox checkBox;
    public ImageView chooseImage;
}
