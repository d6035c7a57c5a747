/*
 * Loads the payable products, tracks each row's selection, amount, period and memo in four lists
 * kept parallel to the product list, and turns the selected rows into one main order. initView
 * registers for row events, wires the adapter to the shared list and starts the load. Row edits
 * arrive on the main thread as ProdOrderEvent or ProdMemoEvent, keyed by position. Submitting runs
 * verify, submit and initPay in that order, each started by the previous step's success, and ends
 * in PayActivity.
 */
package com.privoria.shipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.prod.ProdInitAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.prod.ProdListInit;
import com.privoria.shipper.eventbus.ProdMemoEvent;
import com.privoria.shipper.eventbus.ProdOrderEvent;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 缴费中心：列出可缴费的产品，勾选并填写金额(代理记账选缴费周期)和备注后合并成一个主订单提交，
 * 再取主订单的支付数据进入支付页面。每行的改动由ProdInitAdapter以ProdOrderEvent、ProdMemoEvent发来，
 * 按行号记在本页。
 */
public class PayCenterActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView payCenterRecycler;
    TextView payCenterTotal;
    TextView payCenterSubmit;

    /**
     * The adapter is given this same list object, so initData refills it in place instead of
     * replacing it.
     */
    private List<ProdListInit> list = new ArrayList<>();
    private ProdInitAdapter adapter;

    // 每行当前的勾选、金额、缴费周期和备注，下标与list相同
    private List<Boolean> selectedList = new ArrayList<>();
    /**
     * Amounts start at each product's initial price and change only through ProdOrderEvent.
     */
    private List<Double> priceList = new ArrayList<>();
    private List<String> monthsList = new ArrayList<>();
    private List<String> memoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "缴费中心", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_center;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the subscriber methods below run on the
        // main thread.
        EventBus.getDefault().register(this);
        payCenterRecycler = (RecyclerView) findViewById(R.id.pay_center_recycler);
        payCenterTotal = (TextView) findViewById(R.id.pay_center_total);
        payCenterSubmit = (TextView) findViewById(R.id.pay_center_submit);

        adapter = new ProdInitAdapter(this, list);
        payCenterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payCenterRecycler.setAdapter(adapter);
        // Every outcome of initData's request except a reload hides the dialog again.
        showLoadingDialog();
        initData();
    }

    @Override
    public void initLisener() {
        payCenterSubmit.setOnClickListener(this);
    }

    private void initData() {
        RetrofitUtil.getService().doProdListInit().enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                hideLoadingDialog();
                // Null data leaves the current rows and the total as they are.
                if (response.getData() != null) {
                    Gson gson = new Gson();
                    // data是不定类型的产品列表，转回JSON再按ProdListInit解析
                    List<ProdListInit> data = gson.fromJson(gson.toJson(response.getData()),
                            new TypeToken<List<ProdListInit>>() {
                            }.getType());
                    // All five lists are cleared and filled together, so index i means the same
                    // row in each.
                    list.clear();
                    selectedList.clear();
                    priceList.clear();
                    monthsList.clear();
                    memoList.clear();
                    if (data != null) {
                        for (ProdListInit prod : data) {
                            list.add(prod);
                            // Each row starts with the server's selection and initial price, so
                            // the first total already reflects them.
                            selectedList.add(prod.isSelected());
                            priceList.add(prod.getInitPrice());
                            monthsList.add("");
                            memoList.add("");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    showTotal();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Repeats the whole load, which clears and refills the rows again on success.
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {
                // Only hides the dialog; the rows stay as they were.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 某行勾选、金额或缴费周期改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProdOrder(ProdOrderEvent event) {
        int position = event.getPosition();
        // Events for a row outside the list are dropped, for example position 3 when the list
        // holds 3 rows (0 to 2).
        if (position < 0 || position >= list.size()) {
            return;
        }
        selectedList.set(position, event.isSelected());
        priceList.set(position, event.getPrice());
        // A null or empty period keeps the earlier one; a null memo keeps the earlier memo, but an
        // empty one clears it.
        if (!TextUtils.isEmpty(event.getMonths())) {
            monthsList.set(position, event.getMonths());
        }
        if (event.getMemo() != null) {
            memoList.set(position, event.getMemo());
        }
        // The selection or the amount may have changed, so the total is redrawn; getProdMemo skips
        // this because memos and periods don't affect it.
        showTotal();
    }

    /**
     * 某行备注改变；带缴费周期时一并记下
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProdMemo(ProdMemoEvent event) {
        int position = event.getPosition();
        if (position < 0 || position >= list.size()) {
            return;
        }
        // Unlike getProdOrder, a null memo is stored as it is.
        memoList.set(position, event.getMemo());
        if (!TextUtils.isEmpty(event.getPeroid())) {
            monthsList.set(position, event.getPeroid());
        }
    }

    // 合计勾选行的金额
    private double getTotal() {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            // For example, selected rows at 100 and 50.5 plus an unselected row at 30 give 150.5.
            if (selectedList.get(i)) {
                total += priceList.get(i);
            }
        }
        return total;
    }

    private void showTotal() {
        payCenterTotal.setText("合计：" + CommonUtils.round(getTotal()) + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_center_submit:
                verify();
                break;
        }
    }

    /**
     * 至少勾选一项，且勾选的每项金额都大于0；通过后按detailOrderList[i]逐项组成主订单提交
     */
    private void verify() {
        Map<String, Object> map = new HashMap<>();
        // Counts only selected rows, so the keys stay dense: picking rows 0 and 2 yields
        // detailOrderList[0] and detailOrderList[1].
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!selectedList.get(i)) {
                continue;
            }
            ProdListInit prod = list.get(i);
            // The first selected row with an amount of 0 or less stops the submit with a toast
            // naming it, and nothing is sent.
            if (priceList.get(i) <= 0) {
                ToastUtils.shortToast("请输入" + prod.getProdName() + "的缴费金额");
                return;
            }
            map.put("detailOrderList[" + index + "].businessType", prod.getBusinessType());
            map.put("detailOrderList[" + index + "].prodName", prod.getProdName());
            map.put("detailOrderList[" + index + "].actPrice", priceList.get(i));
            map.put("detailOrderList[" + index + "].servicePeriod", monthsList.get(i));
            map.put("detailOrderList[" + index + "].memo", memoList.get(i));
            index++;
        }
        // index 0 means no row was selected.
        if (index == 0) {
            ToastUtils.shortToast("请选择缴费项目");
            return;
        }
        // The order total is recomputed from the same lists, so it equals the sum of the detail
        // actPrice values.
        map.put("actPrice", getTotal());
        // The dialog stays up through submit and initPay and is hidden by whichever step finishes
        // or fails.
        showLoadingDialog();
        submit(map);
    }

    private void submit(final Map<String, Object> map) {
        RetrofitUtil.getService().doOrderSub(map).enqueue(new MyCallBack<BaseBean<Long>>() {
            @Override
            public void onSuccess(BaseBean<Long> response) {
                // The returned data is the new main order's id; without it the server's message is
                // shown and no payment starts.
                if (response.getData() != null) {
                    initPay(response.getData());
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.getMessage());
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Resends the same field map, so the same order content is submitted again.
                submit(map);
            }

            @Override
            public void onCertify(Response<BaseBean<Long>> response) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 取主订单的支付数据并进入支付页面；订单已生成，本页随之关闭，未支付的订单在缴费订单里可再支付
     */
    private void initPay(final Long orderId) {
        RetrofitUtil.getService().mainOrderToPay(orderId).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> response) {
                hideLoadingDialog();
                // Without payment data the page stays open, even though the order already exists.
                if (response.getData() != null) {
                    Intent intent = new Intent(PayCenterActivity.this, PayActivity.class);
                    intent.putExtra("initPay", response.getData());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                initPay(orderId);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> response) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this page once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
