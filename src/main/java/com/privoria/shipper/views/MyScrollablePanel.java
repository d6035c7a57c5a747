/*
 * Scrollable panel whose refresh first empties the first-row container before the base class
 * refreshes the panel.
 */
package com.privoria.shipper.views;

import android.content.Context;
import android.util.AttributeSet;

import com.kelin.scrollablepanel.library.PanelAdapter;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class MyScrollablePanel extends ScrollablePanel{
    public MyScrollablePanel(Context context, PanelAdapter adapter) {
        super(context, adapter);
    }

    public MyScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollablePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Order matters: the old first-row children are removed before super runs, so whatever the
     * base refresh puts there starts from an empty container.
     */
    @Override
    public void notifyDataSetChanged() {
        //每次刷新,清除首行数据
        firstItemView.removeAllViews();
        super.notifyDataSetChanged();
    }
}
