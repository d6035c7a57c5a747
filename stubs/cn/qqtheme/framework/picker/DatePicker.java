// Stand-in for the AndroidPicker library's cn.qqtheme.framework.picker.DatePicker, year-month mode:
// a dialog with a year and a month wheel that reports the picked year and two-digit month.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds its dialog from a platform AlertDialog and two NumberPickers, where the library draws its
 * own wheel views; the year wheel spans twenty years either side of the selected year, and the
 * mode given is stored but never read.
 */
public class DatePicker {

    public enum Mode {
        YEAR_MONTH
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    /** How many years the year wheel offers before and after the selected year. */
    private static final int YEAR_SPAN = 20;

    private final Activity activity;
    private final Mode mode;
    private int selectedYear;
    private int selectedMonth;
    private OnYearMonthPickListener listener;

    public DatePicker(Activity activity, Mode mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
    }

    /**
     * @param month 1 to 12
     */
    public void setSelectedItem(int year, int month) {
        this.selectedYear = year;
        this.selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker yearWheel = new NumberPicker(activity);
        yearWheel.setMinValue(selectedYear - YEAR_SPAN);
        yearWheel.setMaxValue(selectedYear + YEAR_SPAN);
        yearWheel.setValue(selectedYear);
        yearWheel.setWrapSelectorWheel(false);

        final NumberPicker monthWheel = new NumberPicker(activity);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(selectedMonth);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(yearWheel, params);
        wheels.addView(monthWheel, params);

        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedYear = yearWheel.getValue();
                        selectedMonth = monthWheel.getValue();
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(selectedYear),
                                    String.format(Locale.US, "%02d", selectedMonth));
                        }
                    }
                })
                .show();
    }
}
