/*
 * Shows the referrer entry row. Each onResume reloads the referrer info, and the reply sets a
 * state code in flag. onClick later reads that code to choose between a toast and opening the set
 * or update referrer screen. businessId, taken from the current referrer, is passed to the update
 * screen as an extra.
 */
package com.privoria.shipper.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.referrer.ReferrerData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:推荐人信息设置
 */
public class ReferrerActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.referrer_name)
    TextView referrerName;
    @BindView(R.id.go_to_referrer)
    LinearLayout goToReferrer;
    /**
     * State code set by loadData: 0 means insurance is bought and there is no review, 1 means a
     * review with status 1 is pending, 2 means there is no referrer, and 3 means a referrer is
     * set. As an int field it starts at 0, so a tap before the first reply shows the
     * already-bought toast.
     */
    private int flag;
    private String businessId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "推荐人设置", false, 0, "",null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referrer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        goToReferrer.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume, rather than once in initView, refreshes the state after returning
        // from SetReferrerActivity or UpdateReferrerActivity.
        loadData();
    }

    private void loadData(){
        RetrofitUtil.getService()
                .getReferrerInfo()
                .enqueue(new Callback<BaseBean<ReferrerData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<ReferrerData>> call, Response<BaseBean<ReferrerData>> response) {
                        if(response.body() != null){
                            Logger.d("推荐人入口  %s",response.body().toString());
                            ReferrerData data = response.body().getData();
                            // When the status is false or the data is null, flag and the label
                            // keep their values from the previous load.
                            if(response.body().isStatus() && data != null){
                                // Branch order decides the state. A positive total with no review
                                // wins first, then a review with status 1, then a missing
                                // reference, then a present reference. For example, total 0,
                                // review null and a reference present fall through to flag 3. A
                                // review with another status and no reference gives flag 2.
                                if(data.getPageInfo().getTotal() > 0 && data.getReferenceReview() == null){
                                    //已购买保险
                                    flag = 0;
                                }else if(data.getReferenceReview() != null && data.getReferenceReview().getStatus() == 1){
                                    //待审核
                                    flag = 1;
                                    referrerName.setText(data.getReference().getSalesmanName());
                                }else if(data.getReference() == null){
                                    //无推荐人
                                    flag = 2;
                                }else if(data.getReference() != null){
                                    //有推荐人
                                    flag = 3;
                                    businessId = data.getReference().getBusinessId();
                                    referrerName.setText(data.getReference().getSalesmanName());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<ReferrerData>> call, Throwable t) {
                        Logger.d("推荐人入口  url  %s",call.request().body().toString());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_to_referrer:
                // Flags 0 and 1 only show a toast, while 2 and 3 open another screen.
                if(flag == 0){
                    ToastUtils.shortToast("您已经购买过保险，无法再设置推荐人！");
                }else if(flag == 1){
                    ToastUtils.shortToast("申请已提交，请等待！");
                }else if(flag == 2){
                    //设置推荐人
                    startActivity(new Intent(this, SetReferrerActivity.class));
                }else if(flag == 3){
                    //修改推荐人
                    Intent intent  = new Intent(ReferrerActivity.this, UpdateReferrerActivity.class);
                    // businessId is assigned in the same branch that sets flag 3, so it is filled
                    // whenever this branch runs.
                    intent.putExtra("businessId", businessId);
                    startActivity(intent);
                }
                break;
                default:
                    break;
        }
    }
}
