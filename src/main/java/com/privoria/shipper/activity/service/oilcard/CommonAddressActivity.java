/*
 * Shows a paged list of common addresses from a remote service in a RecyclerView. initView builds
 * the adapter over the list field, then requests page 1. Each successful response appends its
 * items and records the total page count in pages. The adapter's load-more callback asks for the
 * next page only while pages is greater than page, and a failed request rolls page back. A message
 * sent through the handler given to the adapter closes the screen.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.CommonAddressAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.oilcard.AddressData;
import com.privoria.shipper.bean.service.oilcard.AddressList;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class CommonAddressActivity extends BaseActivity {

    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;

    /**
     * Backs the adapter; rows are only appended, never cleared, so each loaded page adds to those
     * already shown.
     */
    private List<AddressList> list = new ArrayList<>();
    private CommonAddressAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; pages is the total from the last
     * successful response and stays 0 until one arrives.
     */
    private int page = 1;
    private int pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "常用地址", false, 0, null, null);
    }

    @Override
    public void initView() {
        // The adapter is built first so it exists when the first response calls
        // notifyDataSetChanged.
        initRecyclerView();
        loadData();
    }

    // Any message from the adapter closes this screen.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    private void loadData() {

        RetrofitUtil.getService().getCommonAddress(page).enqueue(new Callback<BaseBean<AddressData>>() {
            @Override
            public void onResponse(Call<BaseBean<AddressData>> call, Response<BaseBean<AddressData>> response) {
                // With no body, nothing is shown and neither list nor page changes.
                if (response.body() != null) {

                    Logger.d("常用地址  %s", response.body().toString());
                    AddressData data = response.body().getData();
                    // On a false status or missing data the server message is shown and page steps
                    // back. For example, a failed page 3 returns page to 2, so the next load-more
                    // asks for 3 again. Page 1 is never lowered.
                    if (!response.body().isStatus() || data == null) {
                        ToastUtils.shortToast(response.body().getMessage());
                        if (page > 1) page--;
                        return;
                    }

                    // This local list shadows the field, which is why the append names the field
                    // through CommonAddressActivity.this.
                    List<AddressList> list = data.getList();
                    if (list != null) {
                        CommonAddressActivity.this.list.addAll(list);
                        adapter.notifyDataSetChanged();

                        // pages is refreshed only when items came back, and it controls whether
                        // load-more fires again.
                        pages = data.getPages();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<AddressData>> call, Throwable t) {
                // A network failure rolls page back the same way as a failed status, so the same
                // page is retried on the next load-more.
                if (page > 1) page--;
                Logger.d("常用地址  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }


    private void initRecyclerView() {
        adapter = new CommonAddressAdapter(this, list, handler);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is bumped only when a further page exists, and rolled back if that request
                // fails.
                // Before the first response pages is 0, so a load-more at that point skips the
                // request and leaves page as it is.
                if (pages > page) {
                    page++;
                    loadData();
                }
            }
        });
        // Vertical and not reversed, so rows appear in the order they were appended.
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_address;
    }

    @Override
    public void initLisener() {

    }
}
