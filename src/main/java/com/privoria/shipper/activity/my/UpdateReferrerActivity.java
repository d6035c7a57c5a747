/*
 * Lets the user change their referrer. A click reads the referrer username and a reason and
 * rejects empty input. It then asks the server to verify the username, shows the real name and the
 * phone formatted by RegexUtils.dealPhone, and sends the update with the verified userId, the
 * businessId from the intent, the name and the reason. The screen closes if the update succeeds.
 * The two calls always run in that order because submit is called only from the verify success
 * branch, which supplies userId.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.referrer.Reference;
import com.privoria.shipper.bean.referrer.VerifyReferData;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改推荐人
 */
public class UpdateReferrerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.update_referrer_name)
    EditText updateReferrerName;
    @BindView(R.id.update_referrer_reason)
    EditText updateReferrerReason;
    @BindView(R.id.update_referrer_button)
    Button updateReferrerButton;
    @BindView(R.id.referrer_name)
    TextView referrerName;
    @BindView(R.id.referrer_phone)
    TextView referrerPhone;
    @BindView(R.id.referrer_layout)
    LinearLayout referrerLayout;
    /**
     * Set only by a successful verification and read by submit, so it is always the id for the
     * name that was just checked.
     */
    private String userId;
    /**
     * Read from the "businessId" intent extra, so it is null when the starting intent lacks that
     * extra.
     */
    private String businessID;
    private String currentName;
    /**
     * The name and reason are copied from the inputs on each click, and both network callbacks
     * read these fields rather than the views.
     */
    private String name;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "推荐人设置", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_referrer;
    }

    @Override
    public void initView() {
        // The only setup done here is reading the business id; the views themselves are bound
        // through the generated view binding.
        businessID = getIntent().getStringExtra("businessId");

    }

    @Override
    public void initLisener() {
        updateReferrerButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_referrer_button:
                name = updateReferrerName.getText().toString();
                reason = updateReferrerReason.getText().toString();
                // TextUtils.isEmpty only rejects empty text, so input made only of spaces passes
                // both checks and is sent as-is.
                if (TextUtils.isEmpty(name)) {
                    updateReferrerName.requestFocus();
                    ToastUtils.shortToast("请输入推荐人用户名！");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    updateReferrerReason.requestFocus();
                    ToastUtils.shortToast("请输入更改理由！");
                    return;
                }

                // The dialog stays up across both requests: every verify outcome hides it except
                // success, which hands off to submit, and submit hides it on every path.
                showLoadingDialog();
                verifyReferrer();

                break;
        }
    }

    private void verifyReferrer() {
        // The Retrofit call is queued asynchronously, so this method returns at once and the
        // result arrives in the callbacks below.
        RetrofitUtil.getService().verifyReferrer(name).enqueue(new Callback<BaseBean<VerifyReferData>>() {
            @Override
            public void onResponse(Call<BaseBean<VerifyReferData>> call, Response<BaseBean<VerifyReferData>> response) {
                // body() is null when the HTTP response has no parsed body, such as a non-success
                // status code; that case only shows a retry toast.
                if (response.body() != null) {
                    Logger.d("校验推荐人  %s  ", response.body().toString());
                    VerifyReferData data = response.body().getData();
                    // The referrer counts as valid only when the server reports success and also
                    // returns data; either one failing shows the not-found text instead.
                    if (response.body().isStatus() && data != null) {
                        referrerLayout.setVisibility(View.VISIBLE);
                        referrerName.setText(data.getRealName());
                        referrerPhone.setText(RegexUtils.dealPhone(data.getCell()));
                        userId = data.getUserId();
                        // Calling submit here without hiding the dialog chains the update directly
                        // onto a successful verification.
                        submit();
                    } else {
                        hideLoadingDialog();
                        referrerLayout.setVisibility(View.VISIBLE);
                        referrerName.setText("用户不存在");
                    }

                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VerifyReferData>> call, Throwable t) {
                hideLoadingDialog();
                Logger.d("校验推荐人 url  %s  ", call.request().url().toString());
                ToastUtils.shortToast("网络异常，请稍后重试");
            }
        });
    }

    private void submit() {
        RetrofitUtil.getService().updateReferrer(userId, name, businessID, reason).enqueue(new Callback<BaseBean<Reference>>() {
            @Override
            public void onResponse(Call<BaseBean<Reference>> call, Response<BaseBean<Reference>> response) {

                if (response.body() != null) {
                    Logger.d("更改推荐人  %s  ", response.body().toString());
                    hideLoadingDialog();
                    // On a failed status the dialog is hidden but the screen stays open with the
                    // entered values.
                    if (response.body().isStatus()) {
                        finish();
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Reference>> call, Throwable t) {
                hideLoadingDialog();
                Logger.d("更改推荐人  url  %s  ", call.request().body().toString());
            }
        });
    }

}
