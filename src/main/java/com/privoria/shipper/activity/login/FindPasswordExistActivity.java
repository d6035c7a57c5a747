/*
 * First step of password recovery: takes a user name or phone number, asks the server whether that
 * shipper exists, and on success opens FindPasswordSendActivity with the shipper's logon name and
 * phone. The input is checked for emptiness before the loading dialog is shown, and both onSuccess
 * and onFail hide that dialog again. A failure shows the server's error text and leaves the user
 * on this screen to try again.
 */
package com.privoria.shipper.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.FindPwdData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class FindPasswordExistActivity extends BaseActivity {

    @BindView(R.id.find_pass_exist_username)
    EditText findPassExistUsername;
    @BindView(R.id.find_pass_exist_button)
    Button findPassExistButton;
    /**
     * Set from the text field on each click and read by doFindPwdExist, so the click stores it
     * before the request starts.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "找回密码", false, 0, null, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        findPassExistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = findPassExistUsername.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    findPassExistUsername.requestFocus();
                    ToastUtils.shortToast("请输入用户名或者手机号码!");
                    return;
                }
                // The dialog shown here is hidden in the success or failure callback of
                // doFindPwdExist.
                showLoadingDialog();
                doFindPwdExist();
            }
        });
    }

    /**
     * 查询货主是否存在
     */
    private void doFindPwdExist() {
        // Runs asynchronously; the result arrives through the MyCallBack methods below.
        RetrofitUtil.getService().findPswExist(username).enqueue(new MyCallBack<BaseBean<FindPwdData>>() {
            @Override
            public void onSuccess(BaseBean<FindPwdData> findPwdDataBaseBean) {
                hideLoadingDialog();
                FindPwdData data = findPwdDataBaseBean.getData();
                Intent intent = new Intent(FindPasswordExistActivity.this, FindPasswordSendActivity.class);
                // The keys shipperUsername and shipperPhone must match the getStringExtra calls in
                // FindPasswordSendActivity.initView.
                intent.putExtra("shipperUsername", data.getLogonName());
                intent.putExtra("shipperPhone", data.getCell());
                startActivity(intent);
            }

            @Override
            public void onFail(String err) {
                hideLoadingDialog();
                ToastUtils.shortToast(err);
            }

            @Override
            public void onReloadData() {
                // Sends the same query again with the username field as it now stands.
                doFindPwdExist();
            }

            @Override
            public void onCertify(Response<BaseBean<FindPwdData>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }
}
