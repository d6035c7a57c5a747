/*
 * Shows the details of one cargo insurance policy. initView reads three intent extras: the policy
 * id, an isHideImage flag and a company name. It displays the company name immediately and then
 * calls loadData. loadData fetches the policy asynchronously and, on a success status with data,
 * passes it to updateView, which fills the bound TextViews. updateView also uses the policy status
 * to show or hide the policy-number block and its images. The isHideImage flag is applied last, so
 * it can hide one image even when the status would show it.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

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
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功    能:浙商保险详情
 */
public class ZsInsureDetailActivity extends BaseActivity {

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
    @BindView(R.id.insure_detail_company)
    TextView insureDetailCompany;

    /**
     * Policy id from the "insureId" extra; loadData sends it as the request key.
     */
    private String id;

    /**
     * Defaults to false when the extra is absent. It is checked only at the end of updateView,
     * after the status-based visibility has been set.
     */
    private boolean isHideImage;

    //Activity生命周期开始回调
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

    }

    //初始化toolbar
    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险详情", false, 0, "", null);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("insureId");
        isHideImage = getIntent().getBooleanExtra("isHideImage", false);
        // The extra key is this fully qualified string, so a sender must use exactly the same key.
        // A missing extra sets null text, which shows as empty.
        String company = getIntent().getStringExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum");
        insureDetailCompany.setText(company);
        // Runs after id is set; the company text above appears before the network result arrives.
        loadData();
    }

    private void loadData(){
        // Asynchronous; nothing below the call waits for the response.
        RetrofitUtil.getService().getInsureDetail(id).enqueue(new Callback<BaseBean<UserInsureT>>() {
            @Override
            public void onResponse(Call<BaseBean<UserInsureT>> call, Response<BaseBean<UserInsureT>> response) {

                if (response.body() != null){
                    Logger.d("获取保险详情的数据  %s", response.body().toString());
                    // updateView is reached only when status is true and data is non-null. Any
                    // other body shows the server message; a null body shows nothing.
                    if (response.body().isStatus() == true && response.body().getData() != null){

                        UserInsureT userInsureT = response.body().getData();
                        updateView(userInsureT);

                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<UserInsureT>> call, Throwable t) {
                // On failure, both the log and the toast show the request body's text, not the
                // Throwable.
                Logger.d("获取保险详情的数据  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Fills the screen from one policy. The insured amount shown is (insuerpay +
     * favourableInsurance) / 10000.0 followed by "万元", so 150000 and 50000 display as "20.0万元".
     * Fee and freight get "元" appended.
     */
    private void updateView(UserInsureT userInsureT){

        //按保单状态显示或隐藏保单信息
        if (userInsureT.getStatus() == 3 || userInsureT.getStatus() == 4){
            // Reached for status 3 or 4: both images and the number row become visible, and only
            // here is the policy number written.
            insureDetailPiccImage.setVisibility(View.VISIBLE);
            insureDetailHasInsure.setVisibility(View.VISIBLE);
            insureDetailNumberLayout.setVisibility(View.VISIBLE);
            insureDetailNumber.setText(userInsureT.getInsuernumber());
        }else if (userInsureT.getStatus() == 0 || userInsureT.getStatus() == 1 || userInsureT.getStatus() == 2 || userInsureT.getStatus() == 5){
            // Reached for status 0, 1, 2 or 5. Any other status leaves the three views as the
            // layout defines them.
            insureDetailPiccImage.setVisibility(View.GONE);
            insureDetailHasInsure.setVisibility(View.GONE);
            insureDetailNumberLayout.setVisibility(View.GONE);
        }

        //物流订单号
        insureDetailOrderNumber.setText(userInsureT.getCarriagenum());

        //投保人
        insureDetailPolicyHolder.setText(userInsureT.getInsuerusername());

        //被保险人
        insureDetailBenefitMan.setText(userInsureT.getInsurant());

        //保险金额
        insureDetailAmount.setText((userInsureT.getInsuerpay() + userInsureT.getFavourableInsurance()) / 10000.0 + "万元");

        //保险费
        insureDetailFee.setText(userInsureT.getInsuerfee() + "元");

        // Goods name, type label and quantity come from this nested detail object. When it is null
        // those three views keep their layout text.
        UserInsureDetailT userInsureDetailT = userInsureT.getUserInsureDetailT();
        // The quantity view shows the amount immediately followed by the unit string.
        if (userInsureDetailT != null){
            //货物名称
            insureDetailGoodsName.setText(userInsureDetailT.getGoodsname());

            //重量，体积什么的
            if ("吨".equals(userInsureDetailT.getGoodsunit())){
                insureDetailGoodsType.setText("重量");
            }else {
                insureDetailGoodsType.setText("体积");
            }

            //重量， 体积
            insureDetailGoodsWeight.setText(userInsureDetailT.getGoodsunmT() + userInsureDetailT.getGoodsunit());
        }

        //运费
        insureDetailCarryMoney.setText(userInsureT.getFreightCost() + "元");

        //保险开始时间
        insureDetailCarryDate.setText(DateUtils.formatDate2(userInsureT.getStartdate()));

        //起运地
        insureDetailStartArea.setText(userInsureT.getFromaddress());

        //目的地
        insureDetailEndArea.setText(userInsureT.getEndaddress());

        //承运人
        insureDetailCarrier.setText(userInsureT.getCarriagetool());

        // Runs after the status check, so it hides the image even for status 3 or 4. The other
        // image and the number row stay as the status set them.
        if (isHideImage){
            insureDetailPiccImage.setVisibility(View.GONE);
        }
    }

    /**
     * Required by BaseActivity; this screen registers no listeners.
     */
    @Override
    public void initLisener() {

    }

    //返回布局id
    @Override
    public int getLayoutId() {
        // This layout must contain all eighteen ids that ZsInsureDetailActivity_ViewBinding looks
        // up.
        return R.layout.activity_zs_insure_detail;
    }
}
