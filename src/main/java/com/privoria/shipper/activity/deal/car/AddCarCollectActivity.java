/*
 * Lets the user look up a car owner by account, request a verification code and submit both to add
 * that owner, closing the screen on success. Each button handler re-reads the account text into
 * phone before its request, and the submit handler also reads code. name is written only by
 * checkAccount's callbacks, and goToAddCarCollet sends whatever it holds at that moment, which is
 * null if no lookup has succeeded. Every request uses a MyCallBack whose onReloadData sends the
 * same request again with the current field values.
 */
package com.privoria.shipper.activity.deal.car;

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
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/**
 * 车主收藏
 */
@Deprecated
public class AddCarCollectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.car_account)
    EditText carAccount;
    @BindView(R.id.car_check_button)
    Button carCheckButton;
    @BindView(R.id.car_code)
    EditText carCode;
    @BindView(R.id.car_get_code)
    Button carGetCode;
    @BindView(R.id.car_submit_button)
    Button carSubmitButton;
    @BindView(R.id.car_owner_name)
    TextView carOwnerName;
    @BindView(R.id.car_owner_name_layout)
    LinearLayout carOwnerNameLayout;

    /**
     * Overwritten from carAccount just before each request, so requests always use the text as it
     * is at that moment.
     */
    private String phone;
    private String code;
    /**
     * Set when a lookup returns non-null data and cleared when a lookup fails; if the data is null
     * it keeps its previous value.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "增加运力", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_collect;
    }

    @Override
    public void initView() {
        // Leaving the account field runs the lookup with whatever text it holds, including empty
        // text, since this path has no emptiness check.
        carAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    phone = carAccount.getText().toString();
                    checkAccount();
                }
            }
        });
    }

    @Override
    public void initLisener() {
        carCheckButton.setOnClickListener(this);
        carGetCode.setOnClickListener(this);
        carSubmitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Every branch first re-reads the account; if it is empty, it focuses that field and shows
        // a toast instead of sending a request.
        switch (v.getId()) {
            case R.id.car_check_button:
                phone = carAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    carAccount.requestFocus();
                    ToastUtils.shortToast("请输入车主账号！");
                    return;
                }
                checkAccount();
                break;
            case R.id.car_get_code:
                phone = carAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    carAccount.requestFocus();
                    ToastUtils.shortToast("请输入车主账号！");
                    return;
                }
                sendCode();
                break;
            case R.id.car_submit_button:
                phone = carAccount.getText().toString();
                code = carCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    carAccount.requestFocus();
                    ToastUtils.shortToast("请输入车主账号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    carCode.requestFocus();
                    ToastUtils.shortToast("请输入验证码!");
                    return;
                }
                // The dialog shown here is hidden by both onSuccess and onFail in
                // goToAddCarCollet.
                showLoadingDialog();
                goToAddCarCollet();
                break;
        }

    }

    /**
     * Sends phone, name and code together, so the result depends on the last lookup having filled
     * name; a retry through onReloadData reuses the current fields.
     */
    private void goToAddCarCollet() {
        RetrofitUtil.getService().collectCar(phone, name, code).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                hideLoadingDialog();
                // On success the activity closes; nothing from the result is read.
                AddCarCollectActivity.this.finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                goToAddCarCollet();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    private void checkAccount() {
        RetrofitUtil.getService().checkCarAccount(phone).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // The name row is made visible even when data is null, in which case the previous
                // name and label stay as they were.
                carOwnerNameLayout.setVisibility(View.VISIBLE);
                if (result.getData() == null) {
                    return;
                }
                name = result.getData().toString();
                carOwnerName.setText(name);
            }

            @Override
            public void onFail(String msg) {
                // Clearing name here means a submit after a failed lookup sends null rather than
                // an earlier owner's name.
                name = null;
                carOwnerName.setText("");
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                checkAccount();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    private void sendCode() {
        RetrofitUtil.getService().sendCode(phone).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // On success only the server's message is shown; the code itself is not read here.
                ToastUtils.shortToast(result.getMessage());
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                sendCode();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }
}
