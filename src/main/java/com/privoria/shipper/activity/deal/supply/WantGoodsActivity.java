/*
 * Loads the freight listings that match the "customizeId" intent extra into a vertical
 * RecyclerView. Its header shows the start and end area of the first listing, taken from the
 * second "-" separated part when there is one.
 */
package com.privoria.shipper.activity.deal.supply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.AllSupplyAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.supply.AllSupplyData;
import com.privoria.shipper.bean.wantsupply.WantSupplyData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WantGoodsActivity extends BaseActivity {

    @BindView(R.id.want_goods_start)
    TextView wantGoodsStart;
    @BindView(R.id.want_goods_end)
    TextView wantGoodsEnd;
    @BindView(R.id.want_goods_recycler)
    RecyclerView wantGoodsRecycler;
    private String id;
    private AllSupplyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so results are appended to it and the
     * adapter is then notified instead of being replaced.
     */
    private List<AllSupplyData> list;
    private String[] areaArr = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "想要的货", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_goods;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("customizeId");
        list = new ArrayList<>();
        // Vertical layout with items in normal order.
        wantGoodsRecycler.setLayoutManager(new LinearLayoutManager(WantGoodsActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new AllSupplyAdapter(this, list);
        wantGoodsRecycler.setAdapter(adapter);
        loadData();
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {

        RetrofitUtil.getService().getWantSupply(id).enqueue(new MyCallBack<BaseBean<WantSupplyData>>() {
            @Override
            public void onSuccess(BaseBean<WantSupplyData> response) {
                if (response.getData() != null) {
                    // The header is taken only from the first listing, and an empty page leaves
                    // both header labels unchanged.
                    if (!response.getData().getFreightPage().getList().isEmpty()) {
                        AllSupplyData data = response.getData().getFreightPage().getList().get(0);
                        wantGoodsStart.setText(spliteArea(data.getStrArea()));
                        wantGoodsEnd.setText(spliteArea(data.getEndArea()));
                    }
                    // Appends the whole page, including when it is empty, then redraws the list.
                    list.addAll(response.getData().getFreightPage().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<WantSupplyData>> response) {

            }
        });
    }

    /**
     * 截取区域
     */
    private String spliteArea(String str) {
        // "A-B-C" returns "B", and "A" with no dash returns "A" itself.
        areaArr = str.split("-");
        return areaArr.length == 1 ? areaArr[0] : areaArr[1];
    }


}
