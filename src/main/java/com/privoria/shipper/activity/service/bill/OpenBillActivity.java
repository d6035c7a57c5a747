/*
 * Lists invoices on four tabbed pages and offers a side drawer for filtering them. initView copies
 * the type, tax-rate and state option lists from ShipperApplication, routes the drawer's controls
 * to onClick and fills the pager. Picking an option in a popup goes through a Handler built by
 * getHandler, which writes the chosen row's key into type, taxRate or state and its value into the
 * matching label. The search button then posts a BillSearchEvent that combines the typed text
 * fields with those keys, and reset posts one with every filter blank.
 */
package com.privoria.shipper.activity.service.bill;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.eventbus.BillSearchEvent;
import com.privoria.shipper.fragment.bill.OpenBillFragment;
import com.privoria.shipper.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class OpenBillActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.open_bill_tablayout)
    TabLayout openBillTablayout;
    @BindView(R.id.open_bill_viewpager)
    ViewPager openBillViewpager;
    @BindView(R.id.add_bill_button)
    Button addBillButton;
    @BindView(R.id.bill_search_view)
    LinearLayout billSearchView;
    @BindView(R.id.bill_drawerLayout)
    DrawerLayout billDrawerLayout;
    @BindView(R.id.bill_receiver)
    TextView billReceiver;// 收票人名称
    @BindView(R.id.bill_start_time)
    TextView billStartTime;//创建开始时间
    @BindView(R.id.bill_end_time)
    TextView billEndTime;//创建结束时间
    @BindView(R.id.bill_type)
    TextView billType;
    @BindView(R.id.bill_type_layout)
    LinearLayout billTypeLayout;
    @BindView(R.id.bill_tax_rate)
    TextView billTaxRate;
    @BindView(R.id.bill_tax_rate_layout)
    LinearLayout billTaxRateLayout;
    @BindView(R.id.bill_state)
    TextView billState;
    @BindView(R.id.bill_state_layout)
    LinearLayout billStateLayout;
    @BindView(R.id.bill_reset_button)
    Button billResetButton;
    @BindView(R.id.bill_search_button)
    Button billSearchButton;

    /**
     * Holds the popup open for one of the three pickers; the picker Handler dismisses it, so it
     * must be set before that Handler handles its message.
     */
    private PopupWindow popView;
    /**
     * Each map pairs a key, stored into type, taxRate or state when picked, with the text shown in
     * the label.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();
    private List<Map<String, Object>> taxList = new ArrayList<>();
    private List<Map<String, Object>> stateList = new ArrayList<>();
    private Handler handler;

    /**
     * msg.what is read as the index of the chosen row, so it must lie between 0 and list.size() -
     * 1 or get throws. For each entry of that row, the label shows the value and, chosen by the
     * label's id, type, taxRate or state takes the key. For example, a row {k: v} picked in the
     * type popup makes billType show v and sets type to k, after which the popup is dismissed.
     */
    public Handler getHandler(final TextView tx, final List<Map<String, Object>> list) {
        // The no-argument constructor ties the Handler to the calling thread's looper, which is
        // the UI thread when called from onClick, so handleMessage may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Map<String, Object> map = list.get(msg.what);
                Set<String> key = map.keySet();
                for (String value : key) {
                    tx.setText(map.get(value).toString());
                    switch (tx.getId()) {
                        case R.id.bill_type://获取发票类型
                            type = value;
                            break;
                        case R.id.bill_tax_rate://获取票税点
                            taxRate = value;
                            break;
                        case R.id.bill_state://获取发票状态
                            state = value;
                            break;
                    }

                }
                popView.dismiss();
            }
        };
        return handler;
    }


    /**
     * These are the filter values sent with each BillSearchEvent; all start null, so a search
     * before any pick or reset sends null for every unset one.
     */
    private String companyName;
    private String beginDate;
    private String endDate;
    private String type;
    private String taxRate;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try{
            super.onRestoreInstanceState(savedInstanceState);
        }catch(Exception e){
        }
        // state is cleared after restoring, so a search right after recreation sends no state
        // filter until one is picked again.
        state = null;
    }

    @Override
    protected void initToolbar() {
        billSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        setToolBarTitle(true, "开具发票", true,
                R.mipmap.icon_search, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        billDrawerLayout.openDrawer(billSearchView);
                        billDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                            @Override
                            public void onDrawerSlide(View view, float v) {

                            }

                            @Override
                            public void onDrawerOpened(View view) {
                                // Marking the opened drawer clickable makes it consume taps so
                                // they do not fall through to the pages behind it.
                                view.setClickable(true);
                            }

                            @Override
                            public void onDrawerClosed(View view) {

                            }

                            @Override
                            public void onDrawerStateChanged(int i) {

                            }
                        });
                    }
                });
    }

    @Override
    public void initView() {
        loadInvoiceType();
        loadTaxRate();
        loadState();
        initSearchView();
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        // Each page is an OpenBillFragment for one status code: "0" to "2" for pending submission,
        // pending invoicing and invoiced, and "3" for all. Tab order follows the order of
        // addFragment.
        adapter.addFragment(OpenBillFragment.newInstance("0"), "待提交");
        adapter.addFragment(OpenBillFragment.newInstance("1"), "待开票");
        adapter.addFragment(OpenBillFragment.newInstance("2"), "已开票");
        adapter.addFragment(OpenBillFragment.newInstance("3"), "全部");
        openBillViewpager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page alive from any tab; from tab 0,
        // pages 1 to 3 are all within range, so switching tabs never destroys a fragment.
        openBillViewpager.setOffscreenPageLimit(3);
        openBillTablayout.setupWithViewPager(openBillViewpager);
    }

    @Override
    public void initLisener() {
        addBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OpenBillActivity.this, AddBillActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取发票状态
     */
    private void loadState() {
        // Clearing before copying keeps repeated loads from duplicating entries; the list holds
        // the same map objects as ShipperApplication.billStateList.
        stateList.clear();
        stateList.addAll(ShipperApplication.billStateList);
    }

    /**
     * 获取票税点
     */
    private void loadTaxRate() {
        taxList.clear();
        taxList.addAll(ShipperApplication.billTaxRateList);
    }

    /**
     * 获取开具发票类型
     */
    private void loadInvoiceType() {
        typeList.clear();
        typeList.addAll(ShipperApplication.billTypeList);
    }

    /**
     * 初始化搜索视图
     */
    private void initSearchView() {
        // Every control routes to this activity's onClick, which tells them apart by view id.
        billStartTime.setOnClickListener(this);
        billEndTime.setOnClickListener(this);
        billTypeLayout.setOnClickListener(this);
        billTaxRateLayout.setOnClickListener(this);
        billStateLayout.setOnClickListener(this);
        billResetButton.setOnClickListener(this);
        billSearchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_start_time ://获取开始时间
                selectDate(billStartTime);
                break;
            case R.id.bill_end_time ://获取结束时间
                selectDate(billEndTime);
                break;
            case R.id.bill_type_layout ://获取发票类型
                // showMapPopView gets the options and a Handler bound to billType, and its result
                // becomes popView, which that Handler later dismisses; the tax-rate and state
                // cases follow the same pattern with their own label and list.
                popView = showMapPopView(v, typeList, getHandler(billType, typeList));
                break;
            case R.id.bill_tax_rate_layout://获取票税点
                popView = showMapPopView(v, taxList, getHandler(billTaxRate, taxList));
                break;
            case R.id.bill_state_layout://获取票状态
                popView = showMapPopView(v, stateList, getHandler(billState, stateList));
                break;
            case R.id.bill_reset_button:
                // Reset blanks every label and filter and posts the empty filters at once instead
                // of waiting for search; unlike search, it leaves the drawer open.
                billReceiver.setText("");
                billStartTime.setText("");
                billEndTime.setText("");
                billType.setText("");
                billTaxRate.setText("");
                billState.setText("");
                companyName = "";
                beginDate = "";
                endDate = "";
                type = "";
                taxRate = "";
                state = "";
                EventBus.getDefault().post(new BillSearchEvent(companyName, beginDate, endDate, type, taxRate, state));
                break;
            case R.id.bill_search_button:
                // Only the three text fields are read here; type, taxRate and state keep whatever
                // the pickers or a reset last set, or null if neither ran.
                companyName = billReceiver.getText().toString();
                beginDate = billStartTime.getText().toString();
                endDate = billEndTime.getText().toString();
                EventBus.getDefault().post(new BillSearchEvent(companyName, beginDate, endDate, type, taxRate, state));
                billDrawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_bill;
    }

}
