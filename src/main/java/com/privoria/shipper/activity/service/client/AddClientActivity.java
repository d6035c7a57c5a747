/*
 * Screen that collects a client's name, phone and memo and sends them to the server through
 * editClient. When started with the isUpdate extra it first fetches the client named by the
 * clientId extra and fills the three fields with it. Tapping the button runs verify, which copies
 * the field text into the name, phone and memo fields, checks it, shows the loading dialog and
 * only then calls addClient. addClient reads those copied fields, so verify must run first. A
 * successful save shows the server message and closes the screen.
 */
package com.privoria.shipper.activity.service.client;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 说明： 添加意向客户
 */

public class AddClientActivity extends BaseActivity {
    @BindView(R.id.add_client_name)
    EditText addClientName;
    @BindView(R.id.add_client_phone)
    EditText addClientPhone;
    @BindView(R.id.add_client_memo)
    EditText addClientMemo;
    @BindView(R.id.add_client_button)
    Button addClientButton;

    /**
     * Snapshot of the inputs taken by verify; addClient sends these values rather than reading the
     * views again.
     */
    private String name;
    private String phone;
    private String memo;
    /**
     * Client id from the clientId extra. It is null when the extra is absent, as when
     * ClientListActivity opens this screen. It is passed unchanged to both initClient and
     * editClient.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "增加发展客户", false, 0, "", null);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("clientId");
        // The form is prefilled only in edit mode; without isUpdate the fields start empty.
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            initData();
        }
    }

    @Override
    public void initLisener() {
        addClientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    private void initData() {
        RetrofitUtil.getService().initClient(id).enqueue(new Callback<BaseBean<Client>>() {

            @Override
            public void onResponse(Call<BaseBean<Client>> call, Response<BaseBean<Client>> response) {
                if (response.body() != null) {
                    Logger.d("初始化意向客户  %s", response.body().toString());
                    Client client = response.body().getData();
                    // The fields are filled only when the status flag is set and data is present;
                    // otherwise the form stays as it is and no message is shown.
                    if (response.body().isStatus() && client != null) {
                        addClientName.setText(client.getClientName());
                        addClientPhone.setText(client.getClientPhone());
                        addClientMemo.setText(client.getMemo());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Client>> call, Throwable t) {
                Logger.d("初始化意向客户  url  %s", call.request().body().toString());
            }
        });
    }

    private void verify() {
        name = addClientName.getText().toString();
        phone = addClientPhone.getText().toString();
        memo = addClientMemo.getText().toString();
        // Checks run in order (empty name, empty phone, phone format) and stop at the first
        // failure, putting focus on the offending field so nothing is sent.
        if (TextUtils.isEmpty(name)) {
            addClientName.requestFocus();
            ToastUtils.shortToast("请填写客户名称！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            addClientPhone.requestFocus();
            ToastUtils.shortToast("请填写客户手机号码！");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            addClientPhone.requestFocus();
            ToastUtils.shortToast(R.string.verify_phone);
            return;
        }
        // The dialog opened here is hidden in every branch of addClient's callbacks.
        showLoadingDialog();
        addClient();
    }

    private void addClient() {
        RetrofitUtil.getService().editClient(id, name, phone, memo).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("添加意向客户  %s", response.body().toString());
                    hideLoadingDialog();
                    // On success the screen closes. ClientListActivity reloads page 1 in onResume,
                    // so the saved client appears there.
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        finish();
                    } else {
                        // 403 is handled elsewhere, so no toast for it
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    // A null body, which Retrofit gives for non-2xx replies, is reported with the
                    // HTTP status code instead of a server message.
                    hideLoadingDialog();
                    ToastUtils.shortToast("服务器错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("添加意向客户 url  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_client;
    }
}
