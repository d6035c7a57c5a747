/*
 * Runs the order form for one service product. initView builds the car rows and calls the
 * inherited initData with the product id. setMapData gathers type-3 attributes into attrList, and
 * dealAttr takes the unit price, id and name from the first of them. carList is the same list
 * instance the adapter displays, so every change to it is followed by a notify call, and by
 * showPrice whenever the checked set may change. Submitting clears focus, checks the checked rows
 * in verify, then passes a parameter map to doSubmit; a failure dialog closes the screen.
 */
package com.privoria.shipper.activity.service.prod;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.prod.TransportAdapter;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdDetialTransportList;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运输服务下单：按车辆购买，每辆车填车牌号和服务开始日期，服务期一年。勾选的车辆(flag)可编辑并计入订单，
 * 价格为产品属性的单价乘以勾选的车辆数。车辆列表以JSON数组放在paramInfo里提交。
 */
public class TransportServiceActivity extends BaseOrderActivity implements View.OnClickListener {

    ImageView orderIcon;
    TextView orderName;
    TextView orderSummany;
    RecyclerView transRecycler;
    TextView transAddCar;
    EditText orderMemo;
    TextView orderPrice;
    TextView orderSubmit;

    /**
     * The product from the serviceProduct extra. It stays null when the extra is missing, and
     * verify then refuses to submit.
     */
    private ProdInfo data;
    /**
     * The adapter is given this list itself. Rows are replaced with new objects rather than edited
     * when a date or check state changes, and each change must be followed by a notify call.
     */
    private List<ProdDetialTransportList> carList = new ArrayList<>();
    private TransportAdapter adapter;
    /**
     * Filled by setMapData and never cleared here. dealAttr reads only its first entry.
     */
    private List<ProdAttrProce> attrList = new ArrayList<>();
    /**
     * 每辆车一年服务的单价，取第一个type为3的属性；取到之前为null
     */
    private Double unitPrice;
    /**
     * Sent as prodAttrId and prodAttrMemo. Both stay null until dealAttr finds an attribute.
     */
    private Long attrId;
    private String attrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "确认订单", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_service;
    }

    @Override
    public void initView() {
        orderIcon = (ImageView) findViewById(R.id.order_icon);
        orderName = (TextView) findViewById(R.id.order_name);
        orderSummany = (TextView) findViewById(R.id.order_summany);
        transRecycler = (RecyclerView) findViewById(R.id.trans_recycler);
        transAddCar = (TextView) findViewById(R.id.trans_add_car);
        orderMemo = (EditText) findViewById(R.id.order_memo);
        orderPrice = (TextView) findViewById(R.id.order_price);
        orderSubmit = (TextView) findViewById(R.id.order_submit);

        // The form opens with one empty, checked row. Begin and end dates of 0 mean no date has
        // been picked, which verify tests for.
        carList.add(newCar("", 0, 0, true));
        adapter = new TransportAdapter(R.layout.item_transport, carList);
        transRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        transRecycler.setAdapter(adapter);
        // The date, delete and checkbox controls inside each row all reach onCarClick together
        // with the row position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onCarClick(view, position);
            }
        });

        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null) {
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
                Map<String, List<SysAttachment>> map = data.getSysAttachments();
                // Only the first attachment under prodIcon is loaded. Its URL is the service base,
                // the attachment url and the attachment id joined as text.
                for (String key : map.keySet()) {
                    if ("prodIcon".equals(key)) {
                        List<SysAttachment> attList = map.get(key);
                        Glide.with(this)
                                .load(BaseUrlApi.SERVICE + attList.get(0).getUrl() + attList.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon)
                                .into(orderIcon);
                        break;
                    }
                }
            }
            orderName.setText(data.getName());
            orderSummany.setText(data.getSummary());
            // Without the extra, no request is made and unitPrice stays null, so the price stays
            // blank and submit is refused.
            showLoadingDialog();
            initData(data.getId());
        }
    }

    @Override
    public void initLisener() {
        transAddCar.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);
    }

    /**
     * 车牌号由TransportAdapter在失去焦点时写回
     */
    private ProdDetialTransportList newCar(String carNumber, long beginDate, long endDate, boolean flag) {
        return new ProdDetialTransportList(carNumber, beginDate, endDate, flag);
    }

    private void onCarClick(View view, final int position) {
        // Positions outside carList are ignored, so a click on a row index that no longer exists
        // does nothing.
        if (position < 0 || position >= carList.size()) {
            return;
        }
        // 先让正在输入的车牌号写回当前行
        View focus = getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        // The date callback later copies the car number and flag from this row as it was when the
        // picker opened.
        final ProdDetialTransportList car = carList.get(position);
        switch (view.getId()) {
            case R.id.trans_start_date:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        Calendar begin = Calendar.getInstance();
                        // clear() drops the current time of day, so begin is midnight of the
                        // chosen date in the default time zone.
                        begin.clear();
                        begin.set(year, month, dayOfMonth);
                        // 服务期一年，例如2020-01-02至2021-01-01
                        Calendar end = (Calendar) begin.clone();
                        end.add(Calendar.YEAR, 1);
                        end.add(Calendar.DAY_OF_MONTH, -1);
                        // The price is not recomputed, because dates do not affect it; only this
                        // row is redrawn.
                        carList.set(position, newCar(car.getCarNumber(), begin.getTimeInMillis(), end.getTimeInMillis(), car.isFlag()));
                        adapter.notifyItemChanged(position);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // These fields are set after the dialog already has its year, month and day. The
                // minimum is therefore midnight today: today stays selectable and earlier days are
                // blocked.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
                break;
            case R.id.trans_delete_layout:
                // Removing a row shifts the rows after it, so the whole list is redrawn. The total
                // is recomputed because a checked car may be gone.
                carList.remove(position);
                adapter.notifyDataSetChanged();
                showPrice();
                break;
            case R.id.trans_checkbox:
                // The checkbox is set from the toggled flag explicitly, so the view matches the
                // new row object.
                boolean flag = !car.isFlag();
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(flag);
                }
                carList.set(position, newCar(car.getCarNumber(), car.getBeginDate(), car.getEndDate(), flag));
                adapter.notifyItemChanged(position);
                showPrice();
                break;
        }
    }

    // 勾选的车辆数
    private int getCarCount() {
        // For example, rows flagged true, false, true give 2.
        int count = 0;
        for (ProdDetialTransportList car : carList) {
            if (car.isFlag()) {
                count++;
            }
        }
        return count;
    }

    private void showPrice() {
        // The price is blank until dealAttr has found a unit price. For example, a unit price of
        // 300.0 with 2 checked cars shows CommonUtils.round(600.0).
        if (unitPrice == null) {
            orderPrice.setText("");
        } else {
            orderPrice.setText(CommonUtils.round(unitPrice * getCarCount()));
        }
    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> bean) {
        // Type 1 and 2 entries that have children descend into them, and that result is returned
        // at once, so later entries on that level are not visited. Type 3 entries are appended to
        // attrList, and other types are skipped.
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getType() == 1 || bean.get(i).getType() == 2) {
                if (bean.get(i).getChild() != null) {
                    return setMapData(bean.get(i).getChild());
                }
            } else if (bean.get(i).getType() == 3) {
                attrList.add(bean.get(i));
            }
        }
        return attrList;
    }

    @Override
    protected void dealAttr() {
        // With no collected attribute, unitPrice, attrId and attrName keep their earlier values
        // (null at first), and showPrice leaves the price blank.
        if (attrList.size() > 0) {
            ProdAttrProce attr = attrList.get(0);
            unitPrice = attr.getActPrice();
            attrId = attr.getId();
            attrName = attr.getAttrName();
        }
        showPrice();
    }

    @Override
    public void dealDetails(Map<String, Object> details) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trans_add_car:
                // A new row starts checked, so adding a car raises the total by one unit price at
                // once.
                carList.add(newCar("", 0, 0, true));
                adapter.notifyDataSetChanged();
                showPrice();
                break;
            case R.id.order_submit:
                // Clearing focus lets the adapter write back a car number still being typed before
                // verify reads carList.
                View focus = getCurrentFocus();
                if (focus != null) {
                    focus.clearFocus();
                }
                verify();
                break;
        }
    }

    /**
     * 至少勾选一辆车，勾选的每辆车都要有车牌号和开始日期
     */
    private void verify() {
        if (data == null || unitPrice == null) {
            ToastUtils.shortToast("产品信息为空，请重新操作！");
            return;
        }
        // Unchecked rows are skipped, so they may stay incomplete. Messages number cars by their
        // 1-based row position, which counts unchecked rows too.
        int count = getCarCount();
        if (count == 0) {
            ToastUtils.shortToast("请添加车辆");
            return;
        }
        JSONArray cars = new JSONArray();
        for (int i = 0; i < carList.size(); i++) {
            ProdDetialTransportList car = carList.get(i);
            if (!car.isFlag()) {
                continue;
            }
            if (TextUtils.isEmpty(car.getCarNumber())) {
                ToastUtils.shortToast("请输入车辆" + (i + 1) + "的车牌号");
                return;
            }
            if (car.getBeginDate() == 0) {
                ToastUtils.shortToast("请选择车辆" + (i + 1) + "的服务开始日期");
                return;
            }
            // A JSONException is only printed, and the loop goes on to the next car.
            try {
                JSONObject json = new JSONObject();
                json.put("carNumber", car.getCarNumber());
                json.put("beginDate", car.getBeginDate());
                json.put("endDate", car.getEndDate());
                cars.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("prodId", data.getId());
        map.put("prodName", data.getName());
        map.put("prodAttrId", attrId);
        map.put("prodAttrMemo", attrName);
        map.put("prodMemo", "车辆" + count + "辆");
        // actPrice is the text currently shown in orderPrice, i.e. the rounded total from
        // showPrice, not a fresh calculation.
        map.put("actPrice", orderPrice.getText().toString());
        map.put("prodTotal", count);
        map.put("memo", orderMemo.getText().toString());
        // The JSONArray itself goes into the map, one object per checked car, with dates in epoch
        // milliseconds.
        map.put("paramInfo", cars);
        showLoadingDialog();
        // The loading dialog is shown before the map and this activity are handed to the inherited
        // doSubmit.
        doSubmit(map, this);
    }

    /**
     * On any submit failure the message is shown, and confirming closes the screen and drops the
     * entered cars.
     */
    @Override
    public void doFail(String message) {
        DialogUtils.showAlertDialog(this, null, message, 0, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).show();
    }
}
