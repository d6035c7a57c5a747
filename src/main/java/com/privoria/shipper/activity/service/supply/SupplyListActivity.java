/*
 * Shows a paged, pull-to-refresh list of published supply entries, with a side drawer that filters
 * by start area, end area, start date and end date. Each reload goes through autoRefresh into the
 * frame layout's refresh handler, which sets page back to 1 before calling loadData; load-more
 * raises page and appends the result. An area pick comes back through getArea, which sets the area
 * label and splits the returned code into province, city and county filter fields. The search
 * button copies the date text into the date filters. A PhoneEvent stores a number, which the
 * call-permission result later dials.
 */
package com.privoria.shipper.activity.service.supply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.SupplyAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.supply.PublishSupplyData;
import com.privoria.shipper.bean.service.supply.PublishSupplyList;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SupplyListActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {

    @BindView(R.id.supply_recyclerview)
    RecyclerView supplyRecyclerview;
    @BindView(R.id.supply_ptr_classic_framelayout)
    PtrClassicFrameLayout supplyPtrClassicFramelayout;
    @BindView(R.id.publish_supply_button)
    Button publishSupplyButton;
    @BindView(R.id.supply_search_view)
    LinearLayout supplySearchView;
    @BindView(R.id.supply_drawerlayout)
    DrawerLayout supplyDrawerlayout;
    @BindView(R.id.supply_start_area)
    TextView supplyStartArea;
    @BindView(R.id.supply_end_area)
    TextView supplyEndArea;
    @BindView(R.id.supply_start_time)
    TextView supplyStartTime;
    @BindView(R.id.supply_end_time)
    TextView supplyEndTime;
    @BindView(R.id.supply_reset_button)
    Button supplyResetButton;
    @BindView(R.id.supply_search_button)
    Button supplySearchButton;

    /**
     * Header/footer wrapper around SupplyAdapter; loadData notifies this wrapper after changing
     * list.
     */
    private RecyclerAdapterWithHF adapter;
    /**
     * Handed to SupplyAdapter at construction and only changed in place, never reassigned, so
     * loadData's clear and addAll act on the same object the adapter was given.
     */
    private List<PublishSupplyList> list = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; onRefreshBegin sets it back to 1.
     */
    private int page = 1;

    /**
     * Set by whichever path starts a request: true makes onSuccess clear list before adding the
     * new rows, false appends them.
     */
    private boolean isRefresh;

    /**
     * A value of 1 sends the next getArea result to the start filter; any other value sends it to
     * the end filter.
     */
    private int tag = 1;
    /**
     * Start-area filter codes, filled by dealCode from a picked code and sent as they are by
     * loadData; empty until a pick, and empty again after reset.
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";

    /**
     * End-area counterparts of the start codes, filled by dealCode when tag is not 1.
     */
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";
    private String type = "";
    private String strDate = "";//开始时间
    private String endDate = "";//结束时间

    /**
     * Last number received by showCallDialog; onRequestPermissionsResult dials it when the call
     * permission is granted, so it must already be set when that callback arrives.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        // Gives the drawer panel a blurred bitmap, built from this activity, as its background
        // before the search icon can open it.
        supplySearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        setToolBarTitle(true, "发布货源", true, R.mipmap.icon_search, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                supplyDrawerlayout.openDrawer(supplySearchView);
                supplyDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // A clickable view consumes the taps it receives, so touches on empty
                        // parts of the open panel do not fall through to the list behind it.
                        drawerView.setClickable(true);
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {

                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {

                    }
                });

            }
        });
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; while registered, showCallDialog receives each
        // PhoneEvent that is posted.
        EventBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    public void initLisener() {
        //发布货源
        publishSupplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplyListActivity.this, PublishSupplyActivity.class);
                // Tells PublishSupplyActivity that it is starting a new entry.
                intent.putExtra("isNewPublish", true);
                startActivity(intent);
            }
        });

        supplyStartArea.setOnClickListener(this);
        supplyEndArea.setOnClickListener(this);
        supplyStartTime.setOnClickListener(this);
        supplyEndTime.setOnClickListener(this);
        supplyResetButton.setOnClickListener(this);
        supplySearchButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1; autoRefresh starts the handler set in
        // initRecyclerView, and it runs after a 100 ms delay posted on the view.
        supplyPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                supplyPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void initRecyclerView() {
        SupplyAdapter supplyAdapter = new SupplyAdapter(this, list);
        // When the adapter reports success, the list is reloaded in the same way as in onResume,
        // so it shows the server's current state.
        supplyAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                supplyPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        supplyPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        adapter = new RecyclerAdapterWithHF(supplyAdapter);

        supplyRecyclerview.setAdapter(adapter);
        supplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Reloads started by autoRefresh land here, so page and isRefresh are reset together
        // before each of those requests.
        supplyPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        // Load-more requests the next page using the same filter fields as the last refresh.
        supplyPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number goes up before the request and is rolled back in onFail if the
                // request fails.
                page++;

                isRefresh = false;

                loadData();
            }
        });

    }

    /**
     * Reads every filter field and page at call time, so a change made between a request and its
     * retry through onReloadData changes the query that is sent.
     */
    private void loadData() {

        RetrofitUtil.getService().getPublishSupply(strProvinceCode, strCityCode, strCountyCode,
                endProvinceCode, endCityCode, endCountyCode, strDate, endDate, page)
                .enqueue(new MyCallBack<BaseBean<PublishSupplyData>>() {
                    @Override
                    public void onReloadData() {
                        // Retries with the current page and isRefresh, so a retried load-more
                        // still appends and a retried refresh still replaces.
                        loadData();
                    }

                    @Override
                    public void onSuccess(BaseBean<PublishSupplyData> body) {
                        // Stopped before the null check, so the spinner stops even when the
                        // response carries no data.
                        supplyPtrClassicFramelayout.refreshComplete();

                        PublishSupplyData data = body.getData();
                        // Null data leaves list unchanged and turns load-more off. Example: with 3
                        // pages, a load-more for page 3 passes 3 > 3, which is false, so no
                        // further page is offered; a refresh of page 1 passes true.
                        if (data != null) {
                            if (isRefresh)
                                list.clear();

                            list.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                        }
                        // Load-more is marked done only once the response arrives; it stays on while
                        // pages remain.
                        supplyPtrClassicFramelayout.loadMoreComplete(data != null && data.getPages() > page);
                    }

                    @Override
                    public void onFail(String msg) {
                        supplyPtrClassicFramelayout.refreshComplete();
                        // Load-more is turned back on after a failure, so the same page can be
                        // requested again.
                        supplyPtrClassicFramelayout.loadMoreComplete(true);
                        // Example: a failed load-more of page 3 sets page back to 2, so the next
                        // load-more asks for 3 again; a failed refresh leaves page at 1.
                        if (!isRefresh && page > 1) page -= 1;
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PublishSupplyData>> response) {

                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Area clicks set tag before selectCity so getArea knows which filter to fill; date clicks
        // pass selectDate the text view that should show the chosen date.
        switch (v.getId()) {
            case R.id.supply_start_area:
                tag = 1;
                selectCity();
                break;

            case R.id.supply_end_area:
                tag = 2;
                selectCity();
                break;

            case R.id.supply_start_time:
                selectDate(supplyStartTime);
                break;

            case R.id.supply_end_time:
                selectDate(supplyEndTime);
                break;

            case R.id.supply_reset_button://重置
                // Clears every label and every area and date filter, then reloads the list with no
                // filters while leaving the drawer open.
                supplyStartArea.setText("");
                supplyEndArea.setText("");
                supplyStartTime.setText("");
                supplyEndTime.setText("");
                strProvinceCode = "";
                strCityCode = "";
                strCountyCode = "";
                strDate = "";
                endProvinceCode = "";
                endCityCode = "";
                endCountyCode = "";
                endDate = "";


                supplyPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        supplyPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);

                break;

            case R.id.supply_search_button://搜索
                // Area codes were already stored by dealCode when each area was picked, so only
                // the two date texts need copying before the reload.
                strDate = supplyStartTime.getText().toString();
                endDate = supplyEndTime.getText().toString();

                supplyDrawerlayout.closeDrawers();
                supplyPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        supplyPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);


                break;


            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCallDialog(PhoneEvent phoneEvent) {

        // Runs on the main thread because of the subscription mode; the number is stored even when
        // it is empty.
        phone = phoneEvent.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.shortToast("暂无联系电话！");
        } else {
            CommonUtils.showPhoneDialog(this, phoneEvent.getPhone());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code reaches the else branch and opens the settings prompt.
        if (requestCode == RequestCode.CALL_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Dials the number kept by the most recent showCallDialog.
            CommonUtils.callPhone(this, phone);
        } else {
            new AlertDialog.Builder(this).setMessage("需要开启权限才能使用此功能").
                    setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens this app's system details page, found by its fixed package
                            // name, where the permission can be granted.
                            Uri uri = Uri.fromParts("package", "com.privoria.shipper", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, PhoneEvent posts no longer reach showCallDialog.
        EventBus.getDefault().unregister(this);
    }

    //选择省市区
    private void selectCity() {
        // Starts the picker preset to 北京 with city and county set to 不限; this activity, as the
        // AreaCallback, gets the result through getArea.
        new AddressInitTask(this, ShipperApplication.provincelist, this).execute("北京", "不限", "不限");
    }

    //省市区选择回调
    @Override
    public void getArea(String province, String city, String county, String cityCode) {
        Logger.d("回调成功 Code is %s", cityCode);

        // The label stops at the first level equal to 不限. Example: province P with city 不限 shows
        // "P"; city C with county 不限 shows "PC".
        if (tag == 1) {
            if ("不限".equals(city)) {
                supplyStartArea.setText(province);
            } else if ("不限".equals(county)) {
                supplyStartArea.setText(province + city);
            } else {
                supplyStartArea.setText(province + city + county);
            }

            // Stores the codes after the label is set, using the same tag test that chose the
            // label.
            dealCode(1, cityCode);

        } else {
            if ("不限".equals(city)) {
                supplyEndArea.setText(province);
            } else if ("不限".equals(county)) {
                supplyEndArea.setText(province + city);
            } else {
                supplyEndArea.setText(province + city + county);
            }

            dealCode(2, cityCode);
        }

    }

    //对省市区code进行处理
    private void dealCode(int type, String cityCode) {

        // The type parameter, not the field of the same name, chooses start (1) or end. Each
        // branch also clears the finer levels, so an earlier, deeper pick does not linger.
        // Example: a 12-character code sets province to its first 5 characters, city to its first
        // 9 and county to all 12; a 9-character code sets province to its first 5, city to the
        // whole code and county to empty; any shorter code becomes the province alone.
        if (type == 1) {
            if (cityCode.length() < 9) {
                strProvinceCode = cityCode;
                strCityCode = "";
                strCountyCode = "";
            } else if (cityCode.length() == 9) {
                strProvinceCode = cityCode.substring(0, 5);
                strCityCode = cityCode;
                strCountyCode = "";
            } else if (cityCode.length() > 9) {
                strProvinceCode = cityCode.substring(0, 5);
                strCityCode = cityCode.substring(0, 9);
                strCountyCode = cityCode;
            }
        } else {
            if (cityCode.length() < 9) {
                endProvinceCode = cityCode;
                endCityCode = "";
                endCountyCode = "";
            } else if (cityCode.length() == 9) {
                endProvinceCode = cityCode.substring(0, 5);
                endCityCode = cityCode;
                endCountyCode = "";
            } else if (cityCode.length() > 9) {
                endProvinceCode = cityCode.substring(0, 5);
                endCityCode = cityCode.substring(0, 9);
                endCountyCode = cityCode;
            }
        }

    }
}
