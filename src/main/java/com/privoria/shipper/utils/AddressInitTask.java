/*
 * Shows a three-column province, city and county picker dialog and reports the confirmed choice.
 * doInBackground runs off the main thread: it loads the area tree from AddressUtils when none was
 * passed in, then turns the name hints into starting indexes. onPostExecute builds the pickers on
 * the main thread from those indexes. The picker listeners keep the lower columns in step with the
 * upper ones, and the positive button maps the three picker values back to the area objects.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.privoria.shipper.bean.area.City;
import com.privoria.shipper.bean.area.District;
import com.privoria.shipper.bean.area.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :省市区选择。execute(省, 市, 区县)给出初始选中项(按名称匹配，找不到时选第一项)，
 * 省市区数据还没读取时先在后台读取；确定后把选中的名称和最下一级的code交给AreaCallback。
 */
public class AddressInitTask extends AsyncTask<String, Void, Boolean> {
    private final Activity activity;
    private final AreaCallback callback;
    /**
     * Replaced by the parsed tree when it is null or empty, so it may differ from the list given
     * to the constructor.
     */
    private List<Province> provinces;
    /**
     * These starting selections are written in doInBackground and read in onPostExecute, which
     * AsyncTask runs only after the background step has returned.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;

    public interface AreaCallback {
        void getArea(String province, String city, String county, String code);
    }

    public AddressInitTask(Activity activity, List<Province> provinces, AreaCallback callback) {
        this.activity = activity;
        this.provinces = provinces;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (provinces == null || provinces.isEmpty()) {
            provinces = AddressUtils.getAreaFromXML();
        }
        if (provinces == null || provinces.isEmpty()) {
            return false;
        }
        // Each lower level is searched inside the level chosen above it, so the params can be
        // dropped from the end: execute() with no arguments starts on the first province, its
        // first city and that city's first county. Every province needs at least one city and
        // every city at least one county, which is how AddressUtils builds the tree.
        provinceIndex = indexOf(provinceNames(), params.length > 0 ? params[0] : null);
        cityIndex = indexOf(cityNames(provinceIndex), params.length > 1 ? params[1] : null);
        countyIndex = indexOf(countyNames(provinceIndex, cityIndex), params.length > 2 ? params[2] : null);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The failure check comes before the activity check, so the toast appears even if the
        // activity is finishing.
        if (!result) {
            ToastUtils.shortToast("地址数据读取失败");
            return;
        }
        // A finishing activity can no longer host a dialog window, so nothing is shown and the
        // callback is never called.
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provincePicker = addPicker(layout);
        final NumberPicker cityPicker = addPicker(layout);
        final NumberPicker countyPicker = addPicker(layout);
        setValues(provincePicker, provinceNames(), provinceIndex);
        setValues(cityPicker, cityNames(provinceIndex), cityIndex);
        setValues(countyPicker, countyNames(provinceIndex, cityIndex), countyIndex);
        // Picking a province resets the city to index 0 and the county to the first county of that
        // city, because the old indexes may not exist in the new lists.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(cityPicker, cityNames(newVal), 0);
                setValues(countyPicker, countyNames(newVal, 0), 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The new city index is paired with the province picker's current value, not with
                // the starting provinceIndex.
                setValues(countyPicker, countyNames(provincePicker.getValue(), newVal), 0);
            }
        });
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the live picker values, and the code passed on is the county's.
                        // With AddressUtils data, a "不限" county carries its city's code, or its
                        // province's code under the "不限" city.
                        Province province = provinces.get(provincePicker.getValue());
                        City city = province.getCity().get(cityPicker.getValue());
                        District county = city.getDistrictList().get(countyPicker.getValue());
                        callback.getArea(province.getName(), city.getName(), county.getName(), county.getAreacode());
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocks focus on the picker's inner text field, so values change only by scrolling and no
        // keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A width of 0 with weight 1 gives each of the three pickers an equal third of the row.
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // 换数据时先清掉旧的显示值，否则新数组比最大值短会出错
    private static void setValues(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The range 0..length-1 matches the array index for index, so the picker value is also the
        // list index used on confirm.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // setValue comes after the new range is set so the chosen index falls inside it; wrapping
        // is switched off so the wheel stops at both ends.
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
    }

    private static int indexOf(String[] names, String name) {
        // With no hint, the first item is chosen.
        if (name == null) {
            return 0;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // "北京"可以匹配"北京市"
        for (int i = 0; i < names.length; i++) {
            if (names[i].startsWith(name) || name.startsWith(names[i])) {
                return i;
            }
        }
        return 0;
    }

    private String[] provinceNames() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        return names;
    }

    private String[] cityNames(int province) {
        List<City> cities = provinces.get(province).getCity();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        return names;
    }

    private String[] countyNames(int province, int city) {
        List<District> districts = provinces.get(province).getCity().get(city).getDistrictList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        return names;
    }
}
