/*
 * Lets the user name a referrer by username. The name is checked with the server, and if the
 * referrer is found, their real name and phone number are shown and their user id is submitted
 * right away. The two requests are chained: verifyReferrer's success branch is the only caller of
 * submit, and it passes the id through the userId field rather than as an argument. A successful
 * submit closes the screen, an unknown user shows a message in the referrer panel, and network
 * failures are only logged.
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

//设置推荐人
public class SetReferrerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_referrer_name)
    EditText addReferrerName;
    @BindView(R.id.add_referrer_button)
    Button addReferrerButton;
    @BindView(R.id.referrer_name)
    TextView referrerName;
    @BindView(R.id.referrer_phone)
    TextView referrerPhone;
    @BindView(R.id.referrer_layout)
    LinearLayout referrerLayout;

    /**
     * The onClick handler sets name before verifyReferrer reads it, and the verify success branch
     * sets userId before submit reads it.
     */
    private String name;
    private String userId;

    @Override
    public void initView() {

    }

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
        return R.layout.activity_set_referrer;
    }

    @Override
    public void initLisener() {
        addReferrerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_referrer_button:
                // The text is read again on each click, so a corrected name replaces the previous
                // one.
                name = addReferrerName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    addReferrerName.requestFocus();
                    ToastUtils.shortToast("请输入推荐人用户名！");
                    return;
                }
                verifyReferrer();

                break;
        }
    }


    //校验推荐人，通过后提交
    private void verifyReferrer() {


        // The request runs asynchronously; while it is pending, further clicks can start more
        // checks.
        Call<BaseBean<VerifyReferData>> call = RetrofitUtil.getService().verifyReferrer(name);
        call.enqueue(new Callback<BaseBean<VerifyReferData>>() {


            @Override
            public void onResponse(Call<BaseBean<VerifyReferData>> call, Response<BaseBean<VerifyReferData>> response) {

                // Retrofit gives a null body for unsuccessful HTTP responses, and in that case
                // nothing on screen changes.
                if (response.body() != null) {
                    Logger.d("校验推荐人  %s  ", response.body().toString());

                    VerifyReferData data = response.body().getData();

                    // A match needs both a true status and non-null data; otherwise the else
                    // branch shows the not-found text.
                    if (response.body().isStatus() && data != null) {
                        referrerLayout.setVisibility(View.VISIBLE);
                        referrerName.setText(data.getRealName());
                        // The phone number is shown only after passing through
                        // RegexUtils.dealPhone, not as the server returned it.
                        referrerPhone.setText(RegexUtils.dealPhone( data.getCell() ));
                        userId = data.getUserId();

                        submit();

                    } else {
                        // Only the name text is replaced here; the phone text keeps whatever an
                        // earlier lookup put there.
                        referrerLayout.setVisibility(View.VISIBLE);
                        referrerName.setText("用户不存在");
                    }


                }
            }

            @Override
            public void onFailure(Call<BaseBean<VerifyReferData>> call, Throwable t) {

                // A network failure is only logged, so the user sees no change.
                Logger.d("校验推荐人 url  %s  ", call.request().body().toString());
            }
        });

    }

    private void submit() {

        Call<BaseBean<Reference>> call = RetrofitUtil.getService().submitReferrer(userId);
        call.enqueue(new Callback<BaseBean<Reference>>() {


            @Override
            public void onResponse(Call<BaseBean<Reference>> call, Response<BaseBean<Reference>> response) {

                if (response.body() != null) {
                    Logger.d("提交推荐人  %s  ", response.body().toString());

                    // Only a true status closes the screen; a false status leaves it open with the
                    // verified referrer shown.
                    if (response.body().isStatus() ) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Reference>> call, Throwable t) {

                Logger.d("提交推荐人  url  %s  ", call.request().body().toString());
            }
        });

    }
}
