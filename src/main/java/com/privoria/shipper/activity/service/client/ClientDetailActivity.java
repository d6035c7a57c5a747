/*
 * Read-only client detail screen. initView reads the clientId extra and requests getClientDetail
 * at once. When a reply has its status flag set and carries data, updateView writes the creation
 * date, organisation, name, phone, memo and fee into the text views, and lists the client's
 * introduce deals through ClientDealAdapter. A reply with a failed status or no data shows the
 * server message. A reply with no body shows nothing.
 */
package com.privoria.shipper.activity.service.client;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.ClientDealAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientDetailActivity extends BaseActivity {
    @BindView(R.id.client_create_time)
    TextView clientCreateTime;
    @BindView(R.id.client_company)
    TextView clientCompany;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.client_phone)
    TextView clientPhone;
    @BindView(R.id.client_memo)
    TextView clientMemo;
    @BindView(R.id.client_fee)
    TextView clientFee;
    @BindView(R.id.client_deal_list)
    ListView clientDealList;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "客户详情", false, 0, "", null);
    }

    @Override
    public void initView() {
        // The id is null if the extra is missing, and the request is still sent with it.
        id = getIntent().getStringExtra("clientId");
        loadData();
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {
        RetrofitUtil.getService().getClientDetail(id).enqueue(new Callback<BaseBean<Client>>() {

            @Override
            public void onResponse(Call<BaseBean<Client>> call, Response<BaseBean<Client>> response) {
                // A null body, as Retrofit gives for non-2xx replies, is ignored without any
                // message.
                if (response.body() != null) {
                    Logger.d("意向客户详情  %s", response.body().toString());
                    Client client = response.body().getData();
                    if (response.body().isStatus() && client != null) {
                        updateView(client);
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Client>> call, Throwable t) {
                Logger.d("意向客户详情  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void updateView(Client client) {
        // The creation time is passed through DateUtils.formatDate before display rather than
        // shown raw.
        clientCreateTime.setText(DateUtils.formatDate(client.getGmtCreate()));
        clientCompany.setText(client.getOrgName());
        clientName.setText(client.getClientName());
        clientPhone.setText(client.getClientPhone());
        clientMemo.setText(client.getMemo());
        // setText's only numeric overload takes a resource id, so the fee is turned into a string
        // first.
        clientFee.setText(String.valueOf(client.getFee()));
        // Each load builds a new adapter over the client's deal list and replaces whatever the
        // ListView held before.
        ClientDealAdapter adapter = new ClientDealAdapter(this, client.getIntroduceDealList());
        clientDealList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_detail;
    }
}
