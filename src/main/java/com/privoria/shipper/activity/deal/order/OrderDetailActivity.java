/*
 * Shows the details of one order, fetched by the id passed in the "goodsId" extra. initView reads
 * the id and starts the request. On success with data, updateView fills the text views, maps the
 * order source code and the goods type code to fixed labels, and chooses between weight and
 * volume. A failure shows the server message; onReloadData repeats the same request.
 */
package com.privoria.shipper.activity.deal.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.order.OrderDetail;
import com.privoria.shipper.bean.order.OrderDetailData;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity{
    @BindView(R.id.order_detail_id_num)
    TextView orderDetailIdNum;
    @BindView(R.id.order_detail_type)
    TextView orderDetailType;
    @BindView(R.id.order_detail_date)
    TextView orderDetailDate;
    @BindView(R.id.order_detail_host_name)
    TextView orderDetailHostName;
    @BindView(R.id.order_detail_render_name)
    TextView orderDetailRenderName;
    @BindView(R.id.order_detail_start_area)
    TextView orderDetailStartArea;
    @BindView(R.id.order_detail_end_area)
    TextView orderDetailEndArea;
    @BindView(R.id.order_detail_carry_date)
    TextView orderDetailCarryDate;
    @BindView(R.id.order_detail_goods_name)
    TextView orderDetailGoodsName;
    @BindView(R.id.order_detail_goods_weight)
    TextView orderDetailGoodsWeight;
    @BindView(R.id.order_detail_goods_type)
    TextView orderDetailGoodsType;
    @BindView(R.id.order_detail_goods_unit)
    TextView orderDetailGoodsUnit;
    @BindView(R.id.order_detail_goods_value)
    TextView orderDetailGoodsValue;
    @BindView(R.id.order_detail_trans_price)
    TextView orderDetailTransPrice;
    @BindView(R.id.order_detail_memo)
    TextView orderDetailMemo;
    /**
     * Null when the "goodsId" extra is absent; it is passed to getOrderDetail unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "运单详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("goodsId");
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getOrderDetail(id).enqueue(new
                MyCallBack<BaseBean<OrderDetailData>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderDetailData> bean) {
                        // A null data field leaves every view showing its layout text.
                        if(bean.getData() != null){
                            updateView(bean.getData());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<OrderDetailData>> response) {

                    }
                });
    }

    /**
     * Fills every field from one response object. It must run on the UI thread because it sets
     * view text.
     */
    private void updateView(OrderDetailData data) {
        orderDetailIdNum.setText(data.getWaybillNumber());
        String type = data.getOrderSource();
        // Codes "1" to "5" each map to a fixed label, and any other value, including null, gets
        // the unknown label. Calling equals on the literal keeps a null source from throwing.
        if("1".equals(type)){
            orderDetailType.setText("专线");
        }else if("2".equals(type)){
            orderDetailType.setText("车辆");
        }else if("3".equals(type)){
            orderDetailType.setText("货源");
        }else if("4".equals(type)){
            orderDetailType.setText("自投保");
        }else if("5".equals(type)){
            orderDetailType.setText("新建");
        }else {
            orderDetailType.setText("未知");
        }
        // Both dates go through DateUtils.formatDate2; the second one is the carry date.
        orderDetailDate.setText(DateUtils.formatDate2(data.getOrderSubmitTime()));
        orderDetailHostName.setText(data.getHostUserName());
        orderDetailRenderName.setText(data.getRendUserName());
        orderDetailStartArea.setText(data.getStartArea());
        orderDetailEndArea.setText(data.getEndArea());
        orderDetailCarryDate.setText(DateUtils.formatDate2(data.getTransportStartDate()));
        String type2;
        // Only the first detail entry is shown, so the details list needs at least one element.
        OrderDetail orderDetail = data.getDetails().get(0);
        orderDetailGoodsName.setText(orderDetail.getGoodsName());
        type2 = orderDetail.getGoodsType();
        // "PW" and "HF" both show the weight label and the ton unit with getGoodsWeight; "LF"
        // shows the volume label with getGoodsVolume. For example, "LF" with a volume of 12.5
        // displays "12.5". Any other code leaves the type, unit and amount views unchanged.
        if("PW".equals(type2) || "HF".equals(type2)){
            orderDetailGoodsType.setText("重        量：");
            orderDetailGoodsUnit.setText("吨");
            orderDetailGoodsWeight.setText(String.valueOf(orderDetail.getGoodsWeight()));
        }else if("LF".equals(type2)){
            orderDetailGoodsType.setText("体        积：");
            orderDetailGoodsUnit.setText("方");
            orderDetailGoodsWeight.setText(String.valueOf(orderDetail.getGoodsVolume()));
        }
        // Goods value, freight cost and memo are set directly from the response with no
        // formatting.
        orderDetailGoodsValue.setText(data.getGoodsValue());
        orderDetailTransPrice.setText(data.getFreightCost());
        orderDetailMemo.setText(data.getMemo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initLisener() {

    }
}
