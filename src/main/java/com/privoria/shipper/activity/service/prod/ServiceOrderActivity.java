/*
 * Lists service orders in two tabs, awaiting payment and paid, each one a ServiceOrderFragment,
 * with a side drawer for filtering by product. initView starts loading the product list into
 * prodList and sets up the tabs. Tapping the product field opens a popup over prodList, and the
 * selection comes back through the handler, which sets prodId. Reset and search post a
 * ServiceOrderEvent carrying prodId on the default EventBus. A result with request code 4 and
 * result code 0 makes both fragments reload.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.eventbus.ServiceOrderEvent;
import com.privoria.shipper.fragment.prod.ServiceOrderFragment;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ServiceOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.service_order_tablayout)
    TabLayout serviceOrderTablayout;
    @BindView(R.id.service_order_viewpager)
    ViewPager serviceOrderViewpager;
    @BindView(R.id.service_order_product)
    TextView serviceOrderProduct;
    @BindView(R.id.service_order_reset_button)
    Button serviceOrderResetButton;
    @BindView(R.id.service_order_search_button)
    Button serviceOrderSearchButton;
    @BindView(R.id.service_order_search_view)
    LinearLayout serviceOrderSearchView;
    @BindView(R.id.service_order_drawerLayout)
    DrawerLayout serviceOrderDrawerLayout;
    /**
     * Each entry is a one-key map from a product id, as text, to its name, so the popup can show
     * names while the handler recovers ids. The list grows only in getProduct's success callback.
     */
    private List<Map<String, Object>> prodList = new ArrayList<>();
    private PopupWindow popView;
    /**
     * Kept as fields so onActivityResult can ask both tabs to fetch again.
     */
    private ServiceOrderFragment fragment1, fragment2;
    /**
     * Product filter sent with each ServiceOrderEvent. It is null until a product is picked, and
     * reset sets it to an empty string.
     */
    private String prodId;
    private String startTime, endTime;

    /**
     * Uses msg.what as an index into prodList. For example, what 2 selects the third map; its
     * single key becomes prodId and its value becomes the shown text, and then the popup is
     * dismissed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = prodList.get(msg.what);
            Set<String> set = map.keySet();
            // Each map holds one entry, so this loop runs once per message.
            for (String key : set) {
                prodId = key;
                serviceOrderProduct.setText(map.get(key).toString());
            }
            // popView is assigned in onClick when the popup is shown, so a message is expected
            // only after that point.
            popView.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The filter drawer's background is a blurred bitmap produced by ImageUtils.getBlurBitmap
        // for this activity.
        serviceOrderSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        // The toolbar gets a search icon, and clicking it opens the filter drawer.
        setToolBarTitle(true, "服务订单", true, R.mipmap.icon_search, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceOrderDrawerLayout.openDrawer(serviceOrderSearchView);
                        // A new listener is added on each click of the icon; of its callbacks,
                        // only onDrawerOpened does anything.
                        serviceOrderDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                            @Override
                            public void onDrawerSlide(View drawerView, float slideOffset) {
                            }

                            @Override
                            public void onDrawerOpened(View drawerView) {
                                drawerView.setClickable(true);    // 防止点击事件透下去
                            }

                            @Override
                            public void onDrawerClosed(View drawerView) {

                            }

                            @Override
                            public void onDrawerStateChanged(int newState) {

                            }
                        });
                    }
                }
        );
    }

    @Override
    public void initView() {
        // The product request is asynchronous, so prodList may still be empty when the user first
        // opens the popup.
        getProduct();

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        // The fragments are created with "0" and "1" and added in the same order as the titles
        // awaiting payment and paid, which fixes each tab's position.
        fragment1 = ServiceOrderFragment.newInstance("0");
        fragment2 = ServiceOrderFragment.newInstance("1");
        myFragmentAdapter.addFragment(fragment1, "待支付");
        myFragmentAdapter.addFragment(fragment2, "已支付");
        serviceOrderViewpager.setAdapter(myFragmentAdapter);
        // Tabs take their titles and count from the adapter, so the adapter must be set on the
        // pager first.
        serviceOrderTablayout.setupWithViewPager(serviceOrderViewpager);
        // A limit of 1 keeps the neighbouring page alive, so with two tabs both fragments stay
        // created while the user switches.
        serviceOrderViewpager.setOffscreenPageLimit(1);
    }

    @Override
    public void initLisener() {
        serviceOrderProduct.setOnClickListener(this);
        serviceOrderResetButton.setOnClickListener(this);
        serviceOrderSearchButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with result code 0 triggers a refresh. Since 0 is the value of
        // RESULT_CANCELED, a returning screen that finishes without setting a result also counts.
        if (requestCode == 4 && resultCode == 0) {
            fragment1.fetchData();
            fragment2.fetchData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_order_product:
                popView = showMapPopView(serviceOrderProduct, prodList, handler);
                break;
            case R.id.service_order_reset_button:
                // Reset clears the shown product and posts an event with an empty prodId right
                // away, without closing the drawer.
                serviceOrderProduct.setText("");
                prodId = "";
                EventBus.getDefault().post(new ServiceOrderEvent(prodId));
                break;
            case R.id.service_order_search_button:
                // Search posts the current prodId, which is still null if nothing was ever picked
                // or reset, and then closes the drawer.
                EventBus.getDefault().post(new ServiceOrderEvent(prodId));
                serviceOrderDrawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Fetches the product list and flattens it into prodList; on failure the server message is
     * shown in a toast.
     */
    private void getProduct() {
        RetrofitUtil.getService().getProductListJson().enqueue(new MyCallBack<BaseBean<PageInfoBean<ProdInfo>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<ProdInfo>> data) {
                hideLoadingDialog();
                PageInfoBean<ProdInfo> bean = data.getData();
                // A null page leaves prodList unchanged.
                if (bean != null) {
                    List<ProdInfo> list = bean.getList();
                    for (int i = 0; i < list.size(); i++) {
                        ProdInfo prodInfo = list.get(i);
                        Map<String, Object> map = new HashMap<>();
                        // Concatenating with "" turns the id into a String key, so id 7 becomes
                        // "7", which the handler can later assign to prodId.
                        map.put(prodInfo.getId() + "", prodInfo.getName());
                        prodList.add(map);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {

            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<ProdInfo>>> response) {

            }
        });
    }
}
