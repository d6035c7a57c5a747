/*
 * Shows read-only company account details, fetched once when the view is set up. loadData requests
 * CompanyInfoData and, on a body whose status is true with non-null data, passes the data to
 * updateView; a false status toasts the server message instead. updateView fills the company name
 * and work address from the company part, and the contact name and phone from the contact part.
 * Each part is skipped when it is null.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.certification.CompanyContactBean;
import com.privoria.shipper.bean.info.CompanyInfoData;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyAccountActivity extends BaseActivity {

    @BindView(R.id.account_company_name)
    TextView accountCompanyName;
    @BindView(R.id.account_manage_address)
    TextView accountManageAddress;
    @BindView(R.id.account_contact_person)
    TextView accountContactPerson;
    @BindView(R.id.account_contact_phone)
    TextView accountContactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "账户信息", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_account;
    }

    @Override
    public void initView() {
        loadData();
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {
        RetrofitUtil.getService().getCompanyInfo()
                .enqueue(new retrofit2.Callback<BaseBean<CompanyInfoData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<CompanyInfoData>> call, Response<BaseBean<CompanyInfoData>> response) {
                        if (response.body() != null) {
                            Logger.d("企业账户详情  %s", response.body().toString());
                            // A true status with null data leaves every field as the layout set it
                            // and shows no message.
                            if (response.body().isStatus()) {
                                if (response.body().getData() != null) {
                                    updateView(response.body().getData());
                                }
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<CompanyInfoData>> call, Throwable t) {
                        Logger.d("企业账户详情 url  %s", call.request().body().toString());
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }

    private void updateView(CompanyInfoData data) {
        CompanyInfoData.CompanyBean company = data.getCompany();
        CompanyContactBean companyContact = data.getCompanyContact();
        // The two parts of the response are checked separately, so a company without a contact
        // record still shows its name and address.
        if (company != null) {
            accountCompanyName.setText(company.getCompanyName());
            accountManageAddress.setText(company.getWorkAddress());
        }
        if (companyContact != null) {
            // The contact name goes through RegexUtils.dealString and the phone through dealPhone,
            // so the views show whatever those helpers return, not the raw values.
            accountContactPerson.setText(RegexUtils.dealString(companyContact.getContactPerson()));
            // TextUtils.isEmpty is true for both null and "", so a missing cell number skips
            // dealPhone and the phone view keeps its layout text.
            if (!TextUtils.isEmpty(companyContact.getCell())) {
                accountContactPhone.setText(RegexUtils.dealPhone(companyContact.getCell()));
            }
        }
    }
}
