/*
 * Shows the details of one blanket insurance record fetched from the server. initView reads a
 * record id, a hide-image flag, a company name and a type label from the launching Intent. It
 * shows the two labels at once, opens the loading dialog and calls initData. initData sends the
 * getBlanketInsure request through Retrofit; the callback closes the dialog on each path and
 * passes a successful result with data to updateView, which fills the bound views. isHideImage is
 * the state carried from the Intent read to the rendering step.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.BlanketInsureDetail;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlanketInsureDetailActivity extends BaseActivity {
    @BindView(R.id.blanket_detail_picc_image)
    ImageView blanketDetailPiccImage; // 是否体现当前是否已经正确出单
    @BindView(R.id.blanket_detail_type)
    TextView blanketDetailType; // 保险类别
    @BindView(R.id.balnket_detail_number)
    TextView blanketDetailNumber; // 编号
    @BindView(R.id.blanket_detail_has_insure)
    ImageView blanketDetailHasInsure; // 是否投保
    @BindView(R.id.blanket_detail_username)
    TextView blanketDetailUsername;
    @BindView(R.id.blanket_detail_benefit_man)
    TextView blanketDetailBenefitMan;
    @BindView(R.id.blanket_detail_moeny_title)
    TextView blanketDetailMoenyTitle;
    @BindView(R.id.blanket_detail_moeny)
    TextView blanketDetailMoeny;
    @BindView(R.id.blanket_detail_fee)
    TextView blanketDetailFee;
    @BindView(R.id.blanket_detail_invoice_title)
    TextView blanketDetailInvoiceTitle;
    @BindView(R.id.blanket_detail_invoice_info)
    TextView blanketDetailInvoiceInfo;
    @BindView(R.id.blanket_detail_link_man)
    TextView blanketDetailLinkMan;
    @BindView(R.id.blanket_detail_link_phone)
    TextView blanketDetailLinkPhone;
    @BindView(R.id.blanket_detail_link_address)
    TextView blanketDetailLinkAddress;
    @BindView(R.id.blanket_detail_insure_time)
    TextView blanketDetailInsureTime;
    @BindView(R.id.blanket_detail_start_time)
    TextView blanketDetailStartTime;
    @BindView(R.id.blanket_detail_end_time)
    TextView blanketDetailEndTime;
    @BindView(R.id.blanket_detail_salesman)
    TextView blanketDetailMan;
    @BindView(R.id.blanket_detail_date_layout)
    LinearLayout blanketDetailDateLayout;
    @BindView(R.id.blanket_insure_company)
    TextView blanketInsureCompany;
    /**
     * Set from the Intent in initView and read at the end of updateView; true forces
     * blanketDetailPiccImage hidden whatever the record's status.
     */
    private boolean isHideImage;
    @BindView(R.id.blanket_detail_has_used)
    TextView blanketDetailHasUsed;

    /**
     * Adds nothing beyond BaseActivity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险详情", false, 0, "", null);
    }

    /**
     * Left empty: this screen registers no listeners of its own.
     */
    @Override
    public void initLisener() {
    }

    @Override
    public void initView() {
        // A missing "insureInfoId" extra yields 0, and that 0 is still sent to the server as the
        // id.
        long id = getIntent().getLongExtra("insureInfoId", 0);
        isHideImage = getIntent().getBooleanExtra("isHideImage", false);
        // The sending screen must put the company name under exactly this literal key string; a
        // missing extra gives null, which setText shows as an empty label.
        String companyName = getIntent().getStringExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum");
        String type = getIntent().getStringExtra("blanket_type");
        blanketInsureCompany.setText(companyName); // 保险公司名字
        blanketDetailType.setText(type); // 保险类别
        // The dialog is closed in onFailure and in onResponse.
        showLoadingDialog();
        // 获取当前的详情
        initData(id);
    }

    /**
     * enqueue returns at once, and Retrofit delivers callbacks on the Android main thread, so
     * updateView can touch the views directly.
     */
    private void initData(long id) {
        RetrofitUtil.getService().getBlanketInsure(id).enqueue(new Callback<BaseBean<BlanketInsureDetail>>() {
            @Override
            public void onResponse(Call<BaseBean<BlanketInsureDetail>> call, Response<BaseBean<BlanketInsureDetail>> response) {
                // With a null body the dialog is closed and the HTTP status message is shown.
                if (response.body() != null) {
                    // data may be null even when a body is present, so it is checked again below.
                    BlanketInsureDetail data = response.body().getData();
                    hideLoadingDialog();
                    // Only a true status with non-null data is rendered. A body with code 403
                    // closes the dialog without a toast, and any other failed body toasts the
                    // server's message.
                    if (response.body().isStatus() && data != null) {
                        updateView(data);
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<BlanketInsureDetail>> call, Throwable t) {
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Expects getInsureInfo() and its getInsureProduct() to be non-null; otherwise these first
     * lines throw before any view is filled.
     */
    private void updateView(BlanketInsureDetail detail) {
        final UserInsureInfo info = detail.getInsureInfo();
        String insureClass = info.getInsureProduct().getInsureClass();
        // Status 1 or 5 shows both status images, the paid time and the policy number. Any other
        // status hides both images and blanks the number but leaves blanketDetailInsureTime as the
        // layout set it.
        if (info.getStatus() == 1 || info.getStatus() == 5) {
            blanketDetailPiccImage.setVisibility(View.VISIBLE);
            blanketDetailHasInsure.setVisibility(View.VISIBLE);
            blanketDetailInsureTime.setText(DateUtils.formatDate2(info.getGmtPaid()));
            blanketDetailNumber.setText(info.getInsureNumber());
        } else {
            blanketDetailPiccImage.setVisibility(View.GONE);
            blanketDetailHasInsure.setVisibility(View.GONE);
            blanketDetailNumber.setText("");
        }
        // Amounts are the value's string form followed by 元; for example, a use fee of 12.5 shows
        // "12.5元".
        blanketDetailHasUsed.setText(info.getUseFee() + "元");
        blanketDetailUsername.setText(info.getInsureUsername());
        blanketDetailBenefitMan.setText(info.getInsuredPerson());
        // Only the class "RSTB" relabels the money title; for any other class the title keeps the
        // layout's text.
        if ("RSTB".equals(insureClass)) {
            blanketDetailMoenyTitle.setText("全年运费：");
        }
        // Money is shown in units of ten thousand: 250000 becomes 250000 / 10000.0 = 25.0,
        // displayed as "25.0万元". getMoney() must be non-null here.
        blanketDetailMoeny.setText(info.getMoney().doubleValue() / 10000.0 + "万元");
        blanketDetailFee.setText(info.getFee() + "元");
        blanketDetailInvoiceTitle.setText(info.getInvoiceTitle());
        blanketDetailInvoiceInfo.setText(info.getInvoiceInfo());
        blanketDetailLinkMan.setText(info.getLinkMan());
        blanketDetailLinkPhone.setText(info.getLinkPhone());
        blanketDetailLinkAddress.setText(info.getAddress());
        blanketDetailMan.setText(info.getSalesmanUserName());
        // Both policy dates use DateUtils.formatDate2, the same formatter as the paid time.
        blanketDetailStartTime.setText(DateUtils.formatDate2(info.getInsureBeginTime()));
        blanketDetailEndTime.setText(DateUtils.formatDate2(info.getInsureEndTime()));

        // 设置图片隐藏
        if (isHideImage) {
            blanketDetailPiccImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blanket_insure_detail;
    }

}
