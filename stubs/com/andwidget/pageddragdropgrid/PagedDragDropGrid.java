// Stand-in for the PagedDragDropGrid library's com.andwidget.pageddragdropgrid.PagedDragDropGrid:
// the paged grid view that PagedGridAdapter is given. Nothing in this tree fills it, so it is a plain
// horizontal scroller; dragging items is not offered.
package com.andwidget.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PagedDragDropGrid extends HorizontalScrollView {

    public PagedDragDropGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
