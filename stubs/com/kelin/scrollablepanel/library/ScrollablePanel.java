// Stand-in for the ScrollablePanel library's com.kelin.scrollablepanel.library.ScrollablePanel: a
// table that scrolls both ways, built from plain rows of the adapter's cells. Row 0 goes into
// firstItemView, the other rows below it.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ScrollablePanel extends FrameLayout {

    /** The cells of row 0. */
    protected LinearLayout firstItemView;
    private LinearLayout otherRows;
    private PanelAdapter panelAdapter;

    public ScrollablePanel(Context context, PanelAdapter panelAdapter) {
        this(context, (AttributeSet) null);
        setPanelAdapter(panelAdapter);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollablePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        firstItemView = new LinearLayout(context);
        firstItemView.setOrientation(LinearLayout.HORIZONTAL);
        otherRows = new LinearLayout(context);
        otherRows.setOrientation(LinearLayout.VERTICAL);

        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        table.addView(firstItemView);
        table.addView(otherRows);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        notifyDataSetChanged();
    }

    /**
     * Builds the cells again from the adapter. The rows below row 0 are replaced; the cells of row
     * 0 are appended to firstItemView, so a caller that refreshes clears it first.
     */
    public void notifyDataSetChanged() {
        otherRows.removeAllViews();
        if (panelAdapter == null) {
            return;
        }
        int rowCount = panelAdapter.getRowCount();
        int columnCount = panelAdapter.getColumnCount();
        // Every cell is created and bound at once, unlike the library's RecyclerView panel, which
        // binds only visible cells.
        for (int row = 0; row < rowCount; row++) {
            LinearLayout rowView = row == 0 ? firstItemView : new LinearLayout(getContext());
            for (int column = 0; column < columnCount; column++) {
                rowView.addView(createCell(rowView, row, column));
            }
            if (row > 0) {
                otherRows.addView(rowView);
            }
        }
    }

    private View createCell(ViewGroup parent, int row, int column) {
        RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(parent, panelAdapter.getItemViewType(row, column));
        panelAdapter.onBindViewHolder(holder, row, column);
        return holder.itemView;
    }
}
