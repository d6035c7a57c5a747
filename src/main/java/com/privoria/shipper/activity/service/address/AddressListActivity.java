/*
 * Shows the user's saved addresses as a paged list with pull-to-refresh, and lets each row be
 * deleted, edited or made the default. When opened with the "isNeedBack" extra, tapping a row
 * sends that address back over EventBus and closes the screen. Every read goes through loadData,
 * which fetches whatever page number the shared `page` counter holds. Refresh, onResume, delete
 * and set-default reset `page` to 1 so the reply replaces the rows, while load-more raises it so
 * the reply is appended. The adapter is built over the same `addressList` object that loadData
 * clears and fills, so each reply only needs a notify afterwards.
 */
package com.privoria.shipper.activity.service.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.address.AddressAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.address.UserAddress;
import com.privoria.shipper.eventbus.UserAddressEvent;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;
    @BindView(R.id.address_swipe_refresh)
    SwipeRefreshLayout addressSwipeRefresh;
    @BindView(R.id.address_add_button)
    TextView addressAddButton;
    /**
     * The adapter is built over this exact list object. loadData changes it in place (clear,
     * addAll), so giving this field a new list would leave the adapter showing the old one.
     */
    private List<UserAddress> addressList = new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * The 1-based number of the page most recently requested. Pick-list flows move it like this:
     * refresh and reload go to 1, a scroll to the end goes up by 1, and a failed load-more goes
     * back down by 1.
     */
    private int page = 1;
    /**
     * Read from the launching intent in initView. When it is true, a row tap posts the address and
     * finishes the screen; when it is false, a row tap does nothing.
     */
    private boolean isBack = false;//是否是选择地址之后的返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"地址管理",false,0,null,null);
    }

    @Override
    public void initView() {
        isBack = getIntent().getBooleanExtra("isNeedBack",false);
        initRecycler();
        addressSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        addressSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes loadData clear the list before adding, so the
                // refreshed rows replace the old ones instead of being appended.
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycler(){
        adapter = new AddressAdapter(R.layout.item_address,addressList);
        addressRecyclerView.setAdapter(adapter);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        // The listener is attached to addressRecyclerView and runs only while load-more is
        // enabled. loadData turns it on or off by comparing the server's page count with `page`.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request and rolled back on failure, so a
                // failed load-more asks for the same page again.
                page++;
                loadData();
            }
        },addressRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into addressList, the list the adapter
                // displays.
                final UserAddress data = addressList.get(position);
                switch (view.getId()){
                    case R.id.address_delete:
                        //删除
                        DialogUtils.showAlertDialog(AddressListActivity.this, null, "确定要删除该地址吗？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showLoadingDialog();
                                delete(String.valueOf(data.getId()));
                            }
                        }).show();

                        break;
                    case R.id.address_edit:
                        //编辑
                        Intent intent = new Intent(AddressListActivity.this,AddAddressActivity.class);
                        intent.putExtra("isUpdate",true);
                        intent.putExtra("addressId",String.valueOf(data.getId()));
                        startActivity(intent);

                        break;
                    case R.id.address_set_default:
                        //设置默认
                        showLoadingDialog();
                        setDefaultAddress(String.valueOf(data.getId()));
                        break;
                }
            }
        });
        //Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(isBack){
                    // The text sent combines area name and detail address with no separator: area
                    // "A" and address "B" become "AB".
                    UserAddress userAddress = addressList.get(position);
                    EventBus.getDefault().post(new UserAddressEvent(userAddress.getId(),
                            userAddress.getName(),
                            userAddress.getMobile(),
                            userAddress.getAreaName() + userAddress.getAddress()));
                    finish();
                }
            }
        });
    }

    /**
     * Sends the delete request. On success it shows the server's message and reloads; on failure
     * it only shows the error text. onReloadData repeats the same delete with the same id, and
     * onCertify takes no action.
     */
    private void delete(final String id){
        RetrofitUtil.getService().deleteAddress(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                hideLoadingDialog();
                ToastUtils.shortToast(response.getMessage());
                // Reloads from page 1, whose reply rebuilds the whole list.
                page = 1;
                loadData();
            }

            @Override
            public void onFail(String desc) {
                hideLoadingDialog();
                ToastUtils.shortToast(desc);
            }

            @Override
            public void onReloadData() {
                delete(id);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    /**
     * Follows the same pattern as delete. On success it reloads from page 1 so the list shows the
     * server's updated default flag.
     */
    private void setDefaultAddress(final String id){
        RetrofitUtil.getService().setDefaultAddress(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                hideLoadingDialog();
                ToastUtils.shortToast(response.getMessage());
                page = 1;
                loadData();
            }

            @Override
            public void onFail(String desc) {
                hideLoadingDialog();
                ToastUtils.shortToast(desc);
            }

            @Override
            public void onReloadData() {
                setDefaultAddress(id);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the add or edit screen,
        // refetches from page 1 and shows the spinner.
        addressSwipeRefresh.setRefreshing(true);
        page = 1;
        loadData();
    }

    /**
     * Requests the page number currently held in `page`. The callbacks either replace the list
     * (page 1) or append to it (later pages), and then set the load-more footer. A reply with null
     * data changes neither the rows nor the footer.
     */
    private void loadData(){
        RetrofitUtil.getService().getAddressList(page).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserAddress>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserAddress>> response) {
                // The null check covers a reply that arrives after the bound views have been
                // cleared.
                if(addressSwipeRefresh != null && addressSwipeRefresh.isRefreshing()){
                    addressSwipeRefresh.setRefreshing(false);
                }
                PageInfoBean<UserAddress> pageInfoBean = response.getData();
                if(pageInfoBean != null){
                    List<UserAddress> list = pageInfoBean.getList();
                    if(page == 1){
                        addressList.clear();
                    }
                    addressList.addAll(list);
                    // The footer's loading state is reset first, then load-more is switched on or
                    // off. For example, with pages=3: after loading page 2, 3 > 2 keeps load-more
                    // on; after loading page 3, load-more is switched off and the end footer is
                    // shown.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    if(pageInfoBean.getPages() > page){
                        adapter.setEnableLoadMore(true);
                    }
                    else{
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String desc) {
                if(addressSwipeRefresh != null && addressSwipeRefresh.isRefreshing()){
                    addressSwipeRefresh.setRefreshing(false);
                }
                // Only a failed load-more rolls the counter back. A failed page-1 load keeps page
                // at 1 and leaves the current rows on screen.
                if(page > 1){
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(desc);
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserAddress>>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initLisener() {
        addressAddButton.setOnClickListener(AddressListActivity.this);
    }

    @Override
    public void onClick(View view) {
        // The add button is the only view this listener handles. It opens AddAddressActivity
        // without the isUpdate or addressId extras.
        switch (view.getId()){
            case R.id.address_add_button:
                Intent intent = new Intent(AddressListActivity.this,AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }
}
