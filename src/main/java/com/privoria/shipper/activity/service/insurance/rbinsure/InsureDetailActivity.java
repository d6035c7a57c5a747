/*
 * Shows one insurance record. initView reads the record ID from the "insureId" intent extra and
 * requests its details. A response that reports success with data is written into the bound views
 * by updateView. The policy number row and its two images are shown for statuses 3 and 4 and
 * hidden for 1, 2 and 5, and goods details are filled only when the nested detail object is
 * present.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.insurance.UserInsureDetailT;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class InsureDetailActivity extends BaseActivity {

    @BindView(R.id.insure_detail_number)
    TextView insureDetailNumber;
    @BindView(R.id.insure_detail_order_number)
    TextView insureDetailOrderNumber;
    @BindView(R.id.insure_detail_policy_holder)
    TextView insureDetailPolicyHolder;
    @BindView(R.id.insure_detail_benefit_man)
    TextView insureDetailBenefitMan;
    @BindView(R.id.insure_detail_amount)
    TextView insureDetailAmount;
    @BindView(R.id.insure_detail_fee)
    TextView insureDetailFee;
    @BindView(R.id.insure_detail_goods_name)
    TextView insureDetailGoodsName;
    @BindView(R.id.insure_detail_goods_type)
    TextView insureDetailGoodsType;
    @BindView(R.id.insure_detail_goods_weight)
    TextView insureDetailGoodsWeight;
    @BindView(R.id.insure_detail_carry_money)
    TextView insureDetailCarryMoney;
    @BindView(R.id.insure_detail_carry_date)
    TextView insureDetailCarryDate;
    @BindView(R.id.insure_detail_start_area)
    TextView insureDetailStartArea;
    @BindView(R.id.insure_detail_end_area)
    TextView insureDetailEndArea;
    @BindView(R.id.insure_detail_carrier)
    TextView insureDetailCarrier;
    @BindView(R.id.insure_detail_picc_image)
    ImageView insureDetailPiccImage;
    @BindView(R.id.insure_detail_number_layout)
    LinearLayout insureDetailNumberLayout;
    @BindView(R.id.insure_detail_has_insure)
    ImageView insureDetailHasInsure;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险详情", false, 0, "", null);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        // If the intent carries no such extra, id is null and is passed to the request unchanged.
        id = intent.getStringExtra("insureId");
        loadData();
    }


    private void loadData() {
        // On Android, Retrofit delivers these callbacks on the main thread, which is why
        // updateView can set views directly.
        RetrofitUtil.getService().getInsureDetail(id).enqueue(new Callback<BaseBean<UserInsureT>>() {
            @Override
            public void onResponse(Call<BaseBean<UserInsureT>> call, Response<BaseBean<UserInsureT>> response) {

                if (response.body() != null) {
                    Logger.d("获取保险详情的数据  %s", response.body().toString());
                    if (response.body().isStatus() && response.body().getData() != null) {
                        updateView(response.body().getData());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<UserInsureT>> call, Throwable t) {
                Logger.d("获取保险详情的数据  url  %s", call.request().body().toString());
            }
        });
    }

    private void updateView(UserInsureT data) {

        // Status values outside 1 to 5 match neither branch, so the three views keep the
        // visibility the layout gives them.
        if (data.getStatus() == 3 || data.getStatus() == 4) {
            insureDetailPiccImage.setVisibility(View.VISIBLE);
            insureDetailHasInsure.setVisibility(View.VISIBLE);
            insureDetailNumberLayout.setVisibility(View.VISIBLE);
            insureDetailNumber.setText(data.getInsuernumber());
        } else if (data.getStatus() == 1 || data.getStatus() == 2 || data.getStatus() == 5) {
            insureDetailPiccImage.setVisibility(View.GONE);
            insureDetailHasInsure.setVisibility(View.GONE);
            insureDetailNumberLayout.setVisibility(View.GONE);
        }

        insureDetailOrderNumber.setText(data.getCarriagenum());
        insureDetailPolicyHolder.setText(data.getInsuerusername());
        insureDetailBenefitMan.setText(data.getInsurant());
        // The insured amount is the sum of two response values divided by 10000.0, followed by 万元.
        // For example, 150000 + 50000 = 200000, and 200000 / 10000.0 = 20.0, shown as "20.0万元";
        // the double division keeps fractions such as 2.5.
        insureDetailAmount.setText((data.getInsuerpay() + data.getFavourableInsurance()) / 10000.0 + "万元");
        insureDetailFee.setText(data.getInsuerfee() + "元");
        UserInsureDetailT userInsureDetailT = data.getUserInsureDetailT();
        if (userInsureDetailT != null) {
            insureDetailGoodsName.setText(userInsureDetailT.getGoodsname());
            String goodsunit = userInsureDetailT.getGoodsunit();
            // Comparing from the literal side means a null unit takes the else branch instead of
            // throwing. Only 吨 labels the quantity 重量, and anything else, null included, labels it
            // 体积.
            if ("吨".equals(goodsunit)) {
                insureDetailGoodsType.setText("重量");
            } else {
                insureDetailGoodsType.setText("体积");
            }
            // Quantity and unit are joined with no space, so 12 and 吨 give "12吨".
            insureDetailGoodsWeight.setText(userInsureDetailT.getGoodsunmT() + userInsureDetailT.getGoodsunit());
        }
        // These fields come from the top-level record and are set whether or not the detail object
        // was present.
        insureDetailCarryMoney.setText(data.getFreightCost() + "元");
        insureDetailCarryDate.setText(DateUtils.formatDate2(data.getStartdate()));
        insureDetailStartArea.setText(data.getFromaddress());
        insureDetailEndArea.setText(data.getEndaddress());

        insureDetailCarrier.setText(data.getCarriagetool());
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_detail;
    }
}
