/*
 * Edits the goods lines of an invoice and hands them back to the caller. initView reads the tax
 * rate, invoice type, any existing goods list and the starting totals from the launching Intent,
 * and seeds one blank row when no list arrives. The adapter shares viewList and gets a Handler
 * whose messages call updateMoney, so row edits can refresh the gross sum and tax shown below the
 * list. Product name and model/unit choices made on other screens arrive as EventBus events keyed
 * by row position. Confirm checks every row, then posts a GoodsAllEvent with the list and the
 * displayed totals and finishes; the bus registration made in initView is released in onDestroy.
 */
package com.privoria.shipper.activity.service.bill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BillContentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.bill.BillContentBean;
import com.privoria.shipper.eventbus.GoodsAllEvent;
import com.privoria.shipper.eventbus.GoodsInfoEvent;
import com.privoria.shipper.eventbus.GoodsOtherInfoEvent;
import com.privoria.shipper.myinterface.OnChildClickListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.bill_content_delete_layout)
    TextView billContentDeleteLayout;
    @BindView(R.id.bill_content_add_layout)
    TextView billContentAddLayout;
    @BindView(R.id.bill_content_recycler_view)
    RecyclerView billContentRecyclerView;
    @BindView(R.id.bill_content_sum_amount)
    TextView billContentSumAmount;
    @BindView(R.id.bill_content_tax_money)
    TextView billContentTaxMoney;
    @BindView(R.id.bill_content_cancel_button)
    Button billContentCancelButton;
    @BindView(R.id.bill_content_confirm_button)
    Button billContentConfirmButton;
    @BindView(R.id.bill_content_button_layout)
    LinearLayout billContentButtonLayout;
    @BindView(R.id.bill_content_layout)
    LinearLayout billContentLayout;


    /**
     * Rows being edited; the same list object is handed to BillContentAdapter, so changes made
     * here and followed by notifyDataSetChanged are what the screen shows, and the event handlers
     * index it by position.
     */
    private List<BillContentBean> viewList = new ArrayList<>();
    private String type;
    private String taxRate;
    private BillContentAdapter adapter;
    /**
     * Any message, whatever its fields, triggers updateMoney; the handler is passed to the adapter
     * so rows can ask for the totals to be recomputed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateMoney();

        }
    };
    /**
     * Starts true so that confirm recomputes the totals at least once; updateMoney clears it,
     * after which confirm posts the displayed totals as they stand.
     */
    private boolean isNeedReset = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "开具发票", false, 0, null, null);
    }

    @Override
    public void initView() {
        // Registered before the rows are built so name and model/unit events from pushed screens
        // reach this instance; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Read before the rows are seeded because loadData copies taxRate into the blank row.
        taxRate = getIntent().getStringExtra("taxRate");
        type = getIntent().getStringExtra("openBillType");
        viewList.clear();
        // Null when the extra is absent; a missing or empty list falls through to loadData so
        // there is always at least one row.
        ArrayList<BillContentBean> bean = (ArrayList<BillContentBean>) getIntent().getSerializableExtra("goodsInfo");
        if (null != bean && bean.size() != 0) {

            viewList.addAll(bean);
            // The delete control only appears with two or more rows, so deleting never goes below
            // one row.
            if (viewList.size() > 1) {
                billContentDeleteLayout.setVisibility(View.VISIBLE);
            }

        } else {
            loadData();
        }
        // The totals passed in are shown unchanged until updateMoney runs.
        String amount = getIntent().getStringExtra("invoiceAmountTotal");
        String money = getIntent().getStringExtra("invoiceTaxTotal");
        billContentSumAmount.setText(amount);
        billContentTaxMoney.setText(money);

        // Built after viewList is filled, because the adapter is given that list.
        initRecyclerView();
    }

    @Override
    public void initLisener() {
        billContentDeleteLayout.setOnClickListener(this);
        billContentAddLayout.setOnClickListener(this);
        billContentCancelButton.setOnClickListener(this);
        billContentConfirmButton.setOnClickListener(this);
        // Tapping the background moves focus to the outer layout, taking it off any row field, and
        // hides the soft keyboard; returning false leaves the touch for other handlers.
        billContentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                billContentLayout.setFocusable(true);
                billContentLayout.setFocusableInTouchMode(true);
                billContentLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(billContentLayout.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Adds one empty row carrying the current tax rate; no request is made.
     */
    private void loadData() {
        BillContentBean bean = new BillContentBean();
        bean.setTaxRate(taxRate);
        viewList.add(bean);
    }

    private void initRecyclerView() {
        adapter = new BillContentAdapter(this, viewList, type, taxRate, handler);
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(final int pos) {
                // Opens a dialog pre-filled with the row's current name; a blank entry shows a
                // toast and leaves the name unchanged, otherwise the row is renamed and the list
                // redrawn.
                final EditText et = new EditText(GoodsInfoActivity.this);
                et.setHint("请输入商品名称");
                et.setText(viewList.get(pos).getName());
                new android.app.AlertDialog.Builder(GoodsInfoActivity.this).setTitle("编辑商品名称").setView
                        (et).setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(et.getText())) {
                            ToastUtils.shortToast("请输入商品名称！");
                            return;
                        }
                        viewList.get(pos).setName(et.getText().toString());
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        billContentRecyclerView.setAdapter(adapter);
        billContentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_content_delete_layout:
                // Always removes the last row; the totals are recomputed afterwards because that
                // row's money leaves the sum.
                viewList.remove(viewList.size() - 1);
                Logger.d("删除 viewList  %s", viewList);
                adapter.notifyDataSetChanged();
                // Back at one row the delete control is hidden again.
                if (viewList.size() == 1) {
                    billContentDeleteLayout.setVisibility(View.GONE);
                } else {
                    billContentDeleteLayout.setVisibility(View.VISIBLE);
                    billContentAddLayout.setVisibility(View.VISIBLE);
                }
                updateMoney();
                break;
            case R.id.bill_content_add_layout:
                // A new row has no money, so it adds nothing to the sum and the totals are left as
                // they are.
                BillContentBean goodsBean = new BillContentBean();
                goodsBean.setTaxRate(taxRate);
                viewList.add(goodsBean);
                Logger.d(" 增加  viewList  %s", viewList);
                adapter.notifyDataSetChanged();
                if (viewList.size() > 1) {
                    billContentDeleteLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bill_content_cancel_button:
                finish();
                break;
            case R.id.bill_content_confirm_button:
                boolean isFinish = false;
                // Moving focus to the button takes it off any row field before the beans are read.
                billContentConfirmButton.setFocusableInTouchMode(true);
                billContentConfirmButton.setFocusable(true);
                billContentConfirmButton.requestFocus();
                // Checks rows in order; the first failing row shows a dialog or toast and returns,
                // so nothing is posted. An empty list skips the loop and leaves isFinish false.
                for (int i = 0; i < viewList.size(); i++) {
                    BillContentBean viewBean = viewList.get(i);
                    isFinish = false;

                    // Count and price both empty skips this check; only one of them filled counts
                    // as a mismatch; both filled compares the rounded product with the money as
                    // parsed numbers, so "7.50" and "7.5" for money count as the same value.
                    if (!TextUtils.isEmpty(viewBean.getCount()) || !TextUtils.isEmpty(viewBean
                            .getPrice())) {
                        if (!TextUtils.isEmpty(viewBean.getCount()) && !TextUtils.isEmpty
                                (viewBean.getPrice())) {
                            String countPrice = CommonUtils.round(Double.valueOf(viewBean
                                    .getCount()) * Double.valueOf(viewBean.getPrice()));
                            // A line with count and price but no money skips this comparison and
                            // is caught by the money check below.
                            if (!TextUtils.isEmpty(viewBean.getMoney()) && Double.parseDouble
                                    (viewBean.getMoney()) != Double.parseDouble(countPrice)) {
                                DialogUtils.showAlertDialog(this, "",
                                        "第" + (i + 1) + "项数量乘以单价不等于金额，请检查！",
                                        0, "", "确定", null).show();
                                return;
                            }
                        } else {
                            DialogUtils.showAlertDialog(this, "",
                                    "第" + (i + 1) + "项数量乘以单价不等于" +
                                            "金额，请检查！",
                                    0, "", "确定", null).show();
                            return;
                        }
                    }
                    // Name and money are required for every row, checked after the count and price
                    // rule.
                    if (TextUtils.isEmpty(viewBean.getName())) {
                        ToastUtils.shortToast("请选择名称！");
                        return;
                    }
                    if (TextUtils.isEmpty(viewBean.getMoney())) {
                        ToastUtils.shortToast("请填写金额！");
                        return;
                    }
                    isFinish = true;
                }

                // Any failing row has already returned, so true here means every row passed.
                if (isFinish) {
                    if (isNeedReset) {
                        updateMoney();
                    }
                    // Totals are read from the TextViews, so the posted values are the ones on
                    // screen.
                    String amount = billContentSumAmount.getText().toString();
                    String money = billContentTaxMoney.getText().toString();
                    // The event carries this same viewList object, not a copy.
                    EventBus.getDefault().post(new GoodsAllEvent(viewList, amount,
                            money));
                    finish();
                }
                break;
        }
    }


    /**
     * Runs on the main thread; the event's position indexes viewList and sets that row's name and
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoodsInfo(GoodsInfoEvent event) {
        String name = event.getProductName();
        String code = event.getProductCode();
        int pos = event.getPosition();
        BillContentBean viewBean = viewList.get(pos);
        viewBean.setName(name);
        viewBean.setCode(code);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as updateGoodsInfo, but sets model and unit on the row at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoodsOtherInfo(GoodsOtherInfoEvent event) {
        int pos = event.getPosition();
        String model = event.getModel();
        String unit = event.getUnit();
        BillContentBean viewBean = viewList.get(pos);
        viewBean.setModel(model);
        viewBean.setUnit(unit);
        adapter.notifyDataSetChanged();

    }

    /**
     * Sums every row's money, counting null or empty as 0, and shows that gross sum; the tax is
     * gross / (1 + rate) × rate. For rows of 100 and 13 with rate "0.13": sum 113, net 113 / 1.13
     * = 100, tax 13. taxRate must parse as a decimal.
     */
    public void updateMoney() {
        DecimalFormat df = new DecimalFormat("0.00");
        double amount = 0;
        for (int i = 0; i < viewList.size(); i++) {
            BillContentBean viewBean = viewList.get(i);
            amount = amount + ((null != viewBean.getMoney()) && !TextUtils.isEmpty(viewBean
                    .getMoney()) ? Double.valueOf(viewBean.getMoney()) : 0);
        }
        billContentSumAmount.setText((CommonUtils.round(amount)));
        amount = amount / (Double.valueOf(taxRate) + 1);
        double money = amount * Double.valueOf(taxRate);
        billContentTaxMoney.setText(CommonUtils.round(money));
        // Tells confirm the totals are current.
        isNeedReset = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the registration made in initView so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }


}
