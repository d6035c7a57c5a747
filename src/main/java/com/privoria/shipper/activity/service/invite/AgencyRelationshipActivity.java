/*
 * Sets up an agency partnership for the signed-in client. On start it loads and shows the client's
 * name and phone. When the keyboard closes with a phone number entered, it looks up the person for
 * that number and shows the result. Submit checks the number, asks for confirmation and posts it,
 * then closes the screen on success. The userPhone field links these steps: it is re-read from the
 * input before each lookup or submit, and getUserInfo and doSubmit send that stored value.
 */
package com.privoria.shipper.activity.service.invite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.LoginData;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.SoftKeyBoardListener;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class AgencyRelationshipActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.agency_client)
    TextView agencyClient;
    @BindView(R.id.agency_client_phone)
    TextView agencyClientPhone;
    @BindView(R.id.agency_user)
    TextView agencyUser;
    @BindView(R.id.agency_user_phone)
    EditText agencyUserPhone;
    @BindView(R.id.introduce_rules)
    TextView introduceRules;
    @BindView(R.id.agency_submit)
    Button agencySubmit;
    @BindView(R.id.agency_content_layout)
    LinearLayout agencyContentLayout;

    /**
     * Holds the number last read from agencyUserPhone. getUserInfo and doSubmit read this field,
     * not the EditText, so it must be set before either is called.
     */
    private String userPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_agency_relationship;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"代理合作",false,0,null,null);
    }

    @Override
    public void initView() {
        // Every callback of initData hides the dialog shown here, whether the request succeeds or
        // fails.
        showLoadingDialog();
        initData();
    }

    private void initData() {
        Call<BaseBean<LoginData>> call = RetrofitUtil.getService().initAgency();
        call.enqueue(new MyCallBack<BaseBean<LoginData>>() {
            @Override
            public void onSuccess(BaseBean<LoginData> body) {
                hideLoadingDialog();
                LoginData data = body.getData();
                // If data is null, the client fields keep their layout text.
                if (data!=null){
                    agencyClient.setText(data.getRealName());
                    agencyClientPhone.setText(data.getCell());
                }
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<LoginData>> response) {

            }
        });
    }

    @Override
    public void initLisener() {
        // The lookup runs when the keyboard hides, not on each keystroke. An empty input skips
        // both the loading dialog and the request.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                userPhone = agencyUserPhone.getText().toString();
                if (!TextUtils.isEmpty(userPhone)){
                    //这里调用接口

                    showLoadingDialog();
                    getUserInfo();
                }
            }
        });

        agencySubmit.setOnClickListener(this);
        introduceRules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.introduce_rules:
                Intent in = new Intent(this,IntroduceRulesActivity.class);
                in.putExtra("isHidden",true);
                startActivity(in);
                break;
            case R.id.agency_submit:
                //点击区域失去焦点
                agencyContentLayout.setFocusable(true);
                agencyContentLayout.setFocusableInTouchMode(true);
                agencyContentLayout.requestFocus();

                // Checks run in this order: empty input gives one prompt, a number
                // RegexUtils.isPhone rejects gives another, and only a valid number opens the
                // confirmation dialog.
                userPhone = agencyUserPhone.getText().toString();
                if (TextUtils.isEmpty(userPhone)){
                    ToastUtils.shortToast("请输入物流绿页发展人手机号码");
                }else{
                    if (!RegexUtils.isPhone(userPhone)){
                        ToastUtils.shortToast("请输入正确的手机号码");
                    }else{
                        DialogUtils.showAlertDialog(this, null, "建立合作您只有一次机会，确定要提交吗？",
                                0, "是", "否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // doSubmit does not show a dialog itself, so it is shown
                                        // here; both callbacks of doSubmit hide it.
                                        showLoadingDialog();
                                        doSubmit();
                                    }
                                }).show();

                    }
                }
                break;
        }
    }

    private void getUserInfo() {
        // Sends the number stored by the last keyboard-hide.
        Call<BaseBean<String>> call = RetrofitUtil.getService().getUserInfo(userPhone);
        call.enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> body) {
                hideLoadingDialog();
                // agencyUser is made visible on the first successful lookup and shows the response
                // message, not its data.
                agencyUser.setVisibility(View.VISIBLE);
                agencyUser.setText(body.getMessage());
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                getUserInfo();
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {
            }
        });
    }

    private void doSubmit() {
        Call<BaseBean<Object>> call = RetrofitUtil.getService().doAgencyAddJSON(userPhone);
        call.enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> body) {
                // Success toasts the server message and finishes the activity. Failure only
                // toasts, so the screen stays open for another try.
                hideLoadingDialog();

                ToastUtils.shortToast(body.getMessage());
                finish();
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                doSubmit();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }
}
