/*
 * Beyond the creation sequence, the base class gives its subclasses a toolbar setup that works
 * with or without a toolbar in the layout, a lazily built loading dialog, list pickers in a popup
 * or bottom sheet that report the tapped row index to a Handler as the message's what, date
 * pickers that write yyyy-MM-dd into a TextView, and a pair of permission-result hooks. Subclasses
 * supply the layout id and the three init steps, and may override processToView, doYourNeedDo and
 * doFailedDo. onDestroy hides the loading dialog and unregisters the screen before the framework
 * tears it down.
 */
package com.privoria.shipper.base;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description :所有页面的基类。onCreate里依次：设置布局getLayoutId()、ButterKnife绑定控件、
 * initToolbar()、initView()、initLisener()、processToView()；页面创建和销毁时在ShipperApplication里登记和移除。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first showLoadingDialog, then reused for the life of the screen.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShipperApplication.getInstance().addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and the init steps run after binding so the bound fields are already filled.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initLisener();
        processToView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a still-showing dialog is not left attached to the
        // destroyed window.
        hideLoadingDialog();
        ShipperApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected abstract void initToolbar();

    public abstract void initView();

    public abstract void initLisener();

    // 控件和监听都设置好之后，子类需要时在这里把数据填到界面上
    protected void processToView() {
    }

    // 申请的权限全部通过
    public void doYourNeedDo() {
    }

    // 申请的权限有被拒绝的
    public void doFailedDo() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android gives when the request is interrupted, counts as
        // refused; otherwise one denied entry is enough, e.g. GRANTED, DENIED goes to doFailedDo.
        // requestCode is not looked at, so every request reaches the same two hooks.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            doYourNeedDo();
        } else {
            doFailedDo();
        }
    }

    /**
     * 设置标题栏。布局里有id为toolbar的Toolbar时用它，没有时在页面顶部加一个。
     *
     * @param isShowBack    是否显示返回(点击关闭页面)
     * @param title         标题
     * @param isShowRight   是否显示右侧按钮(id为toolbar_right_layout)
     * @param rightImageId  右侧按钮图标，0为无
     * @param rightText     右侧按钮文字，空为无
     * @param rightListener 右侧按钮点击
     */
    protected void setToolBarTitle(boolean isShowBack, String title, boolean isShowRight, int rightImageId,
                                   String rightText, View.OnClickListener rightListener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            // addToolbar gives the new toolbar the toolbar id, so a second call finds it here
            // instead of adding another.
            toolbar = addToolbar();
        }
        toolbar.setTitle(title);
        if (isShowBack) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // Clears any back icon set by an earlier call.
            toolbar.setNavigationIcon(null);
        }
        // An earlier right button is removed first, so repeated calls replace it rather than stack
        // buttons.
        View oldRight = toolbar.findViewById(R.id.toolbar_right_layout);
        if (oldRight != null) {
            toolbar.removeView(oldRight);
        }
        if (isShowRight) {
            LinearLayout right = new LinearLayout(this);
            right.setId(R.id.toolbar_right_layout);
            right.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp in pixels, e.g. density 2.0 gives 24 px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            right.setPadding(padding, 0, padding, 0);
            // Icon comes before text; with neither, the button is an empty padded area that still
            // takes clicks.
            if (rightImageId != 0) {
                ImageView image = new ImageView(this);
                image.setImageResource(rightImageId);
                right.addView(image);
            }
            if (!TextUtils.isEmpty(rightText)) {
                TextView text = new TextView(this);
                text.setText(rightText);
                text.setTextColor(Color.WHITE);
                right.addView(text);
            }
            right.setOnClickListener(rightListener);
            toolbar.addView(right, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    // 在页面内容上方加一个Toolbar，内容占其余空间
    private Toolbar addToolbar() {
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.baseColor));
        toolbar.setTitleTextColor(Color.WHITE);
        // The content frame holds the layout set by setContentView as its first child.
        ViewGroup content = findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The old root is moved under the toolbar with height 0 and weight 1, so it fills the
        // space left below the toolbar; with no root only the toolbar is shown.
        if (root != null) {
            content.removeView(root);
            wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return toolbar;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips a second show, and shows nothing once the screen is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Can be called when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 在anchor下方弹出选择列表，显示list里每一项的值；点击第几项就给handler发what为几的消息
     */
    public PopupWindow showMapPopView(View anchor, List<Map<String, Object>> list, Handler handler) {
        return showPopView(anchor, mapValues(list), handler);
    }

    /**
     * 在anchor下方弹出选择列表；点击第几项就给handler发what为几的消息
     */
    public PopupWindow showPopView(View anchor, List<String> list, final Handler handler) {
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // what is the tapped row's index; the tap does not close the popup, so the caller
                // dismisses the returned window.
                handler.sendEmptyMessage(position);
            }
        });
        // Matches the anchor's width once it has been laid out, else wraps content; true makes the
        // popup focusable.
        PopupWindow popupWindow = new PopupWindow(listView,
                anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set together with outside touch so a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * 从页面底部弹出选择列表，显示list里每一项的值；点击第几项就给handler发what为几的消息
     */
    public BottomSheetDialog showBottomView(View view, List<Map<String, Object>> list, final Handler handler) {
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mapValues(list)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // As in showPopView, the tap sends the row index and leaves the sheet open.
                handler.sendEmptyMessage(position);
            }
        });
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(listView);
        dialog.show();
        return dialog;
    }

    // 每一项(代码-名称)取名称
    private static List<String> mapValues(List<Map<String, Object>> list) {
        // Takes only the first value each map yields, turned into text, so a null value shows as
        // "null" and an empty map adds no row; e.g. maps A, empty, B give rows A, B, and tapping B
        // sends what 1, not 2.
        List<String> values = new ArrayList<>();
        for (Map<String, Object> map : list) {
            for (Object value : map.values()) {
                values.add(String.valueOf(value));
                break;
            }
        }
        return values;
    }

    // 选择日期，选中后以 yyyy-MM-dd 显示在textView上
    public void selectDate(TextView textView) {
        showDatePicker(textView, false);
    }

    // 选择今天或以后的日期，选中后以 yyyy-MM-dd 显示在textView上
    public void selectAfterCurrentDate(TextView textView) {
        showDatePicker(textView, true);
    }

    private void showDatePicker(final TextView textView, boolean afterToday) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month 0, day 5 is written as -01-05 after the
                // year.
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The calendar is moved to midnight only after its date was read for the dialog, so the
        // minimum is the start of today and today itself can be picked.
        if (afterToday) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * 页面销毁前让ImageView放开图片。图片可能来自资源缓存、被别处共用，所以只解除引用，不回收Bitmap
     */
    protected void releaseImageViewResouce(ImageView imageView) {
        // A null view is ignored.
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(null);
    }
}
