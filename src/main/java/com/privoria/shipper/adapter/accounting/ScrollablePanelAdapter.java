/*
 * Feeds a two-dimensional scrollable table. Row 0 holds column labels from headList, column 0
 * holds month labels from monthList, and the other cells come from contentList. The grid is one
 * larger than each list in both directions, so cell (r, c) with r and c of at least 1 reads
 * contentList[r-1][c-1]. getItemViewType classifies each cell, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to the setter for that type.
 */
package com.privoria.shipper.adapter.accounting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {
    private static final int TITLE_TYPE = 0;
    private static final int HEAD_TYPE = 1;
    private static final int MONTH_TYPE = 2;
    private static final int CONTENT_TYPE = 3;
    private String title;
    private List<String> monthList = new ArrayList<>();
    private List<List<String>> contentList = new ArrayList<>();
    private List<String> headList = new ArrayList<>();

    // 获取实际表格行数有多少行
    @Override
    public int getRowCount() {
        // One extra row for the header; for example, 12 months give 13 rows.
        return monthList.size() + 1;
    }
    // 获取实际表格列数有多少列
    @Override
    public int getColumnCount() {
        // One extra column for the month labels, so 3 head entries give 4 columns.
        return headList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        // The cast in each case relies on onCreateViewHolder having built the holder for the same
        // type that getItemViewType returns here.
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                setTitleView(column, (TitleViewHolder) holder);
                break;
            case HEAD_TYPE:
                setHeadView(column, (HeadViewHolder) holder);
                break;
            case MONTH_TYPE:
                setMonthView(row, (MonthViewHolder) holder);
                break;
            case CONTENT_TYPE:
                setContentView(row, column, (ContentViewHolder) holder);
                break;
            default:
                setContentView(row, column, (ContentViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            case HEAD_TYPE:
                return new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_head, parent, false));
            case MONTH_TYPE:
                return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_month, parent, false));
            case CONTENT_TYPE:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_content, parent, false));
            default:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_content, parent, false));
        }
    }

    /**
     * The corner cell binds nothing and shows its layout as inflated.
     */
    private void setTitleView(int column, TitleViewHolder holder) {

    }


    private void setHeadView(int column, HeadViewHolder holder) {
        // HEAD_TYPE occurs only when column is greater than 0, so column-1 falls within headList
        // when the counts come from it.
        String headTxt = headList.get(column-1);
        if (headTxt != null &&column > 0) {
            holder.amountTotal.setText(headTxt);
        }
    }

    private void setMonthView(int row, MonthViewHolder holder) {
        // MONTH_TYPE occurs only when row is greater than 0, so the first month label sits at row
        // 1.
        String monthTxt = monthList.get(row-1);
        if (monthTxt != null&&row > 0) {
            holder.month.setText(monthTxt);
        }
    }

    private void setContentView(int row, int column, ContentViewHolder holder) {

        // Every inner list must hold at least headList.size() entries, or the get below goes out
        // of range; row 3, column 2 reads contentList.get(2).get(1).
        List<String> item = contentList.get(row-1);

        String txt = item.get(column-1);
        if (txt != null) {
            holder.amountTotal.setText(txt);
        }
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner test comes first because cell (0,0) also matches both of the single-axis
        // tests.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return MONTH_TYPE;
        } else if (row == 0) {
            return HEAD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The setters store the passed list itself rather than a copy, and the row and column counts
     * follow whatever it holds at the next layout.
     */
    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    public void setContentList(List<List<String>> contentList) {
        this.contentList = contentList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    /**
     * 标题
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public LinearLayout titleLayout;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.listitem_title);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.listitem_title_layout);
        }

    }

    /*
     * 月份
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView month;

        public MonthViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.listitem_month);

        }
    }

    /*
     * 头部
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView amountTotal;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // HeadViewHolder and ContentViewHolder both look up taxes_amount_total, each in its
            // own inflated layout.
            amountTotal = (TextView) itemView.findViewById(R.id.taxes_amount_total);

        }
    }

    /*
     * 内容
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView amountTotal;

        public ContentViewHolder(View itemView) {
            super(itemView);
            amountTotal = (TextView) itemView.findViewById(R.id.taxes_amount_total);

        }

    }
}
