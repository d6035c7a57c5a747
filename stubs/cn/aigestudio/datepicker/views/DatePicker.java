// Stand-in for the DatePicker library's cn.aigestudio.datepicker.views.DatePicker: a month
// calendar with previous and next month buttons; in SINGLE mode a tap on a day reports that date
// as "year-month-day" (for example 2018-3-7).
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final LinearLayout dayRows;
    private int year;
    private int month;
    private DPMode mode = DPMode.SINGLE;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);

        LinearLayout weekRow = newRow();
        for (String weekDay : WEEK_DAYS) {
            weekRow.addView(newCell(weekDay), cellParams());
        }
        addView(weekRow);

        dayRows = new LinearLayout(context);
        dayRows.setOrientation(VERTICAL);
        addView(dayRows);

        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * @param month 1 to 12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        showMonth();
    }

    /**
     * The mode is stored but never read in this stub, so every tap reports one date whatever mode
     * is set, unlike the library, where the mode decides how taps select dates.
     */
    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void moveMonth(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, step);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    private void showMonth() {
        title.setText(year + "-" + month);
        dayRows.removeAllViews();

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        LinearLayout row = newRow();
        for (int i = 0; i < leadingBlanks; i++) {
            row.addView(newCell(""), cellParams());
        }
        for (int day = 1; day <= dayCount; day++) {
            if (row.getChildCount() == WEEK_DAYS.length) {
                dayRows.addView(row);
                row = newRow();
            }
            final String date = year + "-" + month + "-" + day;
            TextView cell = newCell(String.valueOf(day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDatePicked(date);
                    }
                }
            });
            row.addView(cell, cellParams());
        }
        while (row.getChildCount() < WEEK_DAYS.length) {
            row.addView(newCell(""), cellParams());
        }
        dayRows.addView(row);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        cell.setText(text);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }
}
