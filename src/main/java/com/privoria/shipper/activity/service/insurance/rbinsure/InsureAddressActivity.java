/*
 * Lists saved insurance addresses page by page. initView builds the adapter over a list field and
 * requests page 1, and each load-more call fetches the next page while the server's page count
 * allows. Responses reporting success with data are appended and the adapter is refreshed, while
 * failures step the page number back. Any message delivered to the handler given to the adapter
 * finishes the activity.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.InsureAddressAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.InsureAddressData;
import com.privoria.shipper.bean.service.openbill.InsureAddressList;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class InsureAddressActivity extends BaseActivity {

    @BindView(R.id.insure_common_address_recycler)
    RecyclerView insureCommonAddressRecycler;
    private InsureAddressAdapter adapter;
    /**
     * Responses are appended to this list and never replace it, so it grows with each loaded page.
     */
    private List<InsureAddressList> list = new ArrayList<>();
    private int page = 1;
    /**
     * Total page count from the latest good response, used to bound load-more.
     */
    private int pages;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "常用地址", false, 0, "", null);
    }

    @Override
    public void initView() {

        adapter = new InsureAddressAdapter(this, list, handler);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Example: with pages = 3 after page 1 loads, the next calls request pages 2 and
                // 3; the call after that moves page to 4, fails the check and sends no request.
                page++;
                if (pages >= page) {
                    loadData();
                }
            }
        });
        insureCommonAddressRecycler.setAdapter(adapter);
        insureCommonAddressRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getInsureAddress(page).enqueue(new Callback<BaseBean<InsureAddressData>>() {
            @Override
            public void onResponse(Call<BaseBean<InsureAddressData>> call, Response<BaseBean<InsureAddressData>> response) {
                if (response.body() != null) {
                    Logger.d("投保常用地址  %s ", response.body().toString());
                    InsureAddressData data = response.body().getData();
                    // Rows are added only when the server reports success and includes data; pages
                    // is updated afterwards so the next load-more compares against the latest
                    // total.
                    if (response.body().isStatus() && data != null) {
                        List<InsureAddressList> list1 = data.getList();
                        list.addAll(list1);
                        adapter.notifyDataSetChanged();
                        pages = data.getPages();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<InsureAddressData>> call, Throwable t) {
                // Stepping back lets the next load-more ask for the failed page again. For
                // example, a failed page 2 returns page to 1, so the next call requests 2; page
                // never goes below 1 here.
                if (page > 1) {
                    page--;
                }
                Logger.d("投保常用地址 Url %s ", call.request().body().toString());
            }
        });
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insure_address;
    }
}
