/*
 * Shows a list of past deposit entries, fetched once when the view is set up and again on each
 * search, filtered by a begin and an end date. The dates are chosen in a search drawer through a
 * date picker dialog; tag records which of the two fields the picker fills. Each picked date is
 * kept both as shown text and, converted by DateUtils.getDate, in the two strings sent to
 * getHonestHistory. Reset clears the dates, and closing the drawer clears them too once this
 * activity is registered as the drawer listener.
 */
package com.privoria.shipper.activity.wallet;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.UnfreezeHistoryAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.Unfreeze;
import com.privoria.shipper.bean.wallet.UnfreezeData;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UnfreezeHistoryActivity extends BaseActivity implements View.OnClickListener, DrawerLayout.DrawerListener {

    @BindView(R.id.unfreeze_history_recycler)
    RecyclerView unfreezeHistoryRecycler;
    @BindView(R.id.unfreeze_search_view)
    LinearLayout unfreezeSearchView;
    @BindView(R.id.unfreeze_history_drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.search_start_date)
    TextView searchStartDate;
    @BindView(R.id.search_end_date)
    TextView searchEndDate;
    @BindView(R.id.search_reset_button)
    Button searchResetButton;
    @BindView(R.id.search_button)
    Button searchButton;
    /**
     * 保证金详情
     */
    private List<Unfreeze> list = new ArrayList<>();
    /**
     * Shares list with this activity, so every change to list is followed by notifyDataSetChanged.
     */
    private UnfreezeHistoryAdapter adapter;

    /**
     * beginDate
     */
    private String depositDateBegin_DATE = "";
    /**
     * endDate
     */
    private String depositDateEnd_DATE = "";
    /**
     * tag    1:开始日期      2:结束日期
     */
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "历史记录", true, R.mipmap.icon_search, null, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreeze_history;
    }


    @Override
    public void initView() {
        unfreezeSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(UnfreezeHistoryActivity.this)));
        initRecyclerView();
        // Loaded once here rather than in onResume, so returning to this screen does not fetch
        // again.
        loadData();
    }

    @Override
    public void initLisener() {
        searchStartDate.setOnClickListener(this);
        searchEndDate.setOnClickListener(this);
        searchResetButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        adapter = new UnfreezeHistoryAdapter(UnfreezeHistoryActivity.this, list);
        unfreezeHistoryRecycler.setAdapter(adapter);
        unfreezeHistoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadData() {
        // The date strings are read when the call is built, so changes made after loadData returns
        // do not affect this request.
        Call<BaseBean<UnfreezeData>> call = RetrofitUtil.getService().getHonestHistory(depositDateBegin_DATE, depositDateEnd_DATE);
        call.enqueue(new Callback<BaseBean<UnfreezeData>>() {
            @Override
            public void onResponse(Call<BaseBean<UnfreezeData>> call, Response<BaseBean<UnfreezeData>> response) {
                if (response.body() != null) {
                    Logger.d("保证金历史记录  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Each successful response replaces the whole list; there is no paging on
                        // this screen.
                        list.clear();
                        list.addAll(response.body().getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UnfreezeData>> call, Throwable t) {
                Logger.d("保证金历史记录  url  %s", call.request().body().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the search drawer and registers this activity as its listener, so
            // onDrawerClosed will clear the dates when the drawer closes.
            case R.id.toolbar_right_layout:
                drawerlayout.openDrawer(unfreezeSearchView);
                drawerlayout.addDrawerListener(this);
                break;
            case R.id.search_start_date:
                // tag is read when a date is picked, not when the dialog opens, so it must be set
                // before selectDate.
                tag = 1;
                selectDate();
                break;
            case R.id.search_end_date:
                tag = 2;
                selectDate();
                break;
            case R.id.search_reset_button:
                // Reset clears the shown dates and the filter dates the next search sends.
                searchStartDate.setText("");
                searchEndDate.setText("");
                depositDateBegin_DATE = "";
                depositDateEnd_DATE = "";
                break;
            case R.id.search_button:
                // loadData builds the request from the current dates before the drawer finishes
                // closing, so the clearing in onDrawerClosed does not reach this search; the texts
                // are cleared at once, while the stored dates remain until reset or close.
                drawerlayout.closeDrawers();
                loadData();
                searchStartDate.setText("");
                searchEndDate.setText("");
                break;
            default:
                break;
        }
    }

    private void selectDate() {
        // The dialog is shown first and its window content is then replaced by the picker.
        final AlertDialog dialog = new AlertDialog.Builder(UnfreezeHistoryActivity.this).create();
        dialog.show();
        Calendar now = Calendar.getInstance();
        final DatePicker datePicker = new DatePicker(UnfreezeHistoryActivity.this);
        // Calendar.MONTH counts from 0 (March gives 2), so adding 1 yields the month number 3.
        datePicker.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // Any tag other than 1 fills the end date, including the initial value 0.
                if (tag == 1) {
                    searchStartDate.setText(date);
                    depositDateBegin_DATE = DateUtils.getDate(date);
                } else {
                    searchEndDate.setText(date);
                    depositDateEnd_DATE = DateUtils.getDate(date);
                }
                // The dialog closes after one pick, matching the picker's SINGLE mode.
                dialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The picker spans the dialog width and takes only its own height.
        dialog.getWindow().setContentView(datePicker, layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // A clickable drawer consumes touches on itself, so they do not reach the list beneath.
        drawerView.setClickable(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Closing the drawer clears the shown dates and the stored filter strings with them.
        searchStartDate.setText("");
        searchEndDate.setText("");
        depositDateBegin_DATE = "";
        depositDateEnd_DATE = "";
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
