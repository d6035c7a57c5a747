/*
 * Shows the details of one oil card application. initView reads a record id and an apply-type
 * string list from the launching Intent, then calls loadData. loadData requests the record and
 * passes it to updateView, which copies its fields into eight text views. If the response has a
 * false status or no data, the server message is toasted instead.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.oilcard.OilCardList;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 油卡详情
 */
@Deprecated
public class OilCardDetailActivity extends BaseActivity {
    @BindView(R.id.oil_detail_time) TextView oilDetailTime;
    @BindView(R.id.oil_detail_company_name) TextView oilDetailCompanyName;
    @BindView(R.id.oil_detail_type) TextView oilDetailType;
    @BindView(R.id.oil_detail_num) TextView oilDetailNum;
    @BindView(R.id.oil_detail_money) TextView oilDetailMoney;
    @BindView(R.id.oil_detail_name) TextView oilDetailName;
    @BindView(R.id.oil_detail_phone) TextView oilDetailPhone;
    @BindView(R.id.oil_detail_address) TextView oilDetailAddress;
    /**
     * Record id taken from the "oilCard" extra and sent unchanged to getOilCardDetail.
     */
    private String id;
    /**
     * Read from the Intent extra keyed by the enum class name; null if the launching Intent did
     * not include it.
     */
    private ArrayList<String>typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "申办油卡详情", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_card_detail;
    }

    @Override
    public void initLisener() {
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("oilCard");
        typeList = getIntent().getStringArrayListExtra("com.privoria.plantform.ecommercebase.enums.OilCardApplyTypeEnum");
        loadData();

    }

    private void loadData() {
        RetrofitUtil.getService().getOilCardDetail(id).enqueue(new Callback<BaseBean<OilCardList>>() {
            @Override
            public void onResponse(Call<BaseBean<OilCardList>> call, Response<BaseBean<OilCardList>> response) {
                // A response with no body shows nothing and no message.
                if (response.body() != null) {
                    Logger.d("油卡详情 %s", response.body().toString());
                    // The view is filled only when the status is true and data is non-null;
                    // otherwise the body's message is toasted.
                    if (response.body().isStatus() && response.body().getData() != null) {
                        updateView(response.body().getData());
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OilCardList>> call, Throwable t) {
                Logger.d("油卡详情 url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void updateView(OilCardList oilCardList) {
        // The creation time is formatted with DateUtils.formatDate2 before display.
        oilDetailTime.setText(DateUtils.formatDate2(oilCardList.getGmtCreate()));
        oilDetailCompanyName.setText(oilCardList.getCompanyName());
        // Apply type 1 and 2 get fixed labels; any other code leaves the text from the layout
        // unchanged.
        if (oilCardList.getApplyType() == 1){
            oilDetailType.setText("新办主卡");
        }else if (oilCardList.getApplyType() == 2){
            oilDetailType.setText("续办副卡");
        }
        // Card number and deposit are turned into text with String.valueOf before setText.
        oilDetailNum.setText(String.valueOf(oilCardList.getOilCardNumber()));
        oilDetailMoney.setText(String.valueOf(oilCardList.getOilCardDeposit()));
        oilDetailName.setText(oilCardList.getExprRec());
        oilDetailPhone.setText(oilCardList.getExprPhone());
        oilDetailAddress.setText(oilCardList.getAddress());
    }
}
