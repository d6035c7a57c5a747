/*
 * Shows the account information screen. initView first fills the name label from the saved
 * "shipperName" preference, masked by RegexUtils.dealString, and then calls loadData to request
 * the person record. When the server reports success and sends a person, the reply overwrites the
 * name and fills the masked ID number and the live address. When the server status is false, its
 * message is shown as a toast.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.info.PersonInfoData;
import com.privoria.shipper.bean.my.PersonBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonAccountActivity extends BaseActivity{

    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account_id_number)
    TextView accountIdNumber;
    @BindView(R.id.account_manage_address)
    TextView accountManageAddress;
    private String username;
    /**
     * Shipper name read from preferences in initView; when it is null, the name label keeps its
     * layout text until the request returns.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "账户信息", false, 0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        name = ShipperApplication.mSharedPreferences.getString("shipperName", null);
        if (name != null) {
            accountName.setText(RegexUtils.dealString(name));
        }
        // The request starts after the local name is set, so a successful reply replaces the
        // masked local name with the server's name.
        loadData();
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {
        RetrofitUtil.getService()
                .getPersonInfo()
                .enqueue(new Callback<BaseBean<PersonInfoData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<PersonInfoData>> call, Response<BaseBean<PersonInfoData>> response) {
                        // Retrofit gives a null body for an unsuccessful HTTP status or an empty
                        // reply, and then nothing on screen changes and no toast is shown.
                        if (response.body() != null) {
                            Logger.d("个人信息 %s",response.body().toString());
                            if (response.body().isStatus()) {
                                PersonInfoData data = response.body().getData();
                                // Missing data or a missing person object is ignored without a
                                // message, so the labels keep whatever initView put there.
                                if (data != null) {
                                    PersonBean person = data.getPerson();
                                    if (person != null) {
                                        // The server name is shown as it arrives, without the
                                        // masking applied to the stored name in initView.
                                        accountName.setText(person.getPersonName());
                                        accountIdNumber.setText(RegexUtils.dealIdNumber(person.getIdNumber()));
                                        accountManageAddress.setText(person.getLiveAddress());
                                    }
                                }
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<PersonInfoData>> call, Throwable t) {
                        Logger.d("个人信息 url %s",call.request().body().toString());
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }
}
