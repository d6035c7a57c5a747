/*
 * Lists service applications in three tabs of ApplyServiceFragment and offers a side drawer for
 * filtering them by start date, end date and event type. initView starts fetching event types from
 * the server into eventList and then builds the tabs. onClick either opens the application form,
 * fills a filter field, or posts an ApplyServiceEvent with the current filter on the default
 * EventBus. Picking an event goes through a popup and then the handler, which writes the chosen
 * name to the label and its key to type.
 */
package com.privoria.shipper.activity.service.applyservice;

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
import com.privoria.shipper.bean.sys.SystemConfig;
import com.privoria.shipper.eventbus.ApplyServiceEvent;
import com.privoria.shipper.fragment.applyservice.ApplyServiceFragment;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ServiceListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each entry is a one-pair map from an event's value to its display name, added in server
     * order. It stays empty until getMatterEvent's response arrives.
     */
    private List<Map<String, Object>> eventList = new ArrayList<>();
    @BindView(R.id.service_search_view)
    LinearLayout serviceSearchView;
    @BindView(R.id.service_start_time)
    TextView serviceStartTime;
    @BindView(R.id.service_end_time)
    TextView serviceEndTime;
    @BindView(R.id.service_event)
    TextView serviceEvent;
    @BindView(R.id.service_reset_button)
    Button serviceResetButton;
    @BindView(R.id.service_search_button)
    Button serviceSearchButton;
    @BindView(R.id.service_drawer_layout)
    DrawerLayout serviceDrawerLayout;
    private PopupWindow popupWindow;
    /**
     * Created during construction on the main thread, so it handles messages there. msg.what is
     * used as an index into eventList, so it must lie in 0 to size-1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> e = eventList.get(msg.what);
            // Each map holds one pair, so this loop runs once. For example, a map {"3": "Repair"}
            // puts Repair on the label and 3 into type.
            for (String s : e.keySet()) {
                serviceEvent.setText(e.get(s).toString());
                type = s;
            }
            // popupWindow is assigned in onClick when the popup opens, so this expects messages
            // only after that.
            popupWindow.dismiss();
        }
    };
    @BindView(R.id.add_service_tablayout)
    TabLayout addServiceTablayout;
    @BindView(R.id.add_service_viewpager)
    ViewPager addServiceViewpager;
    @BindView(R.id.add_service)
    Button addService;

    private ApplyServiceFragment fragment0, fragment1, fragment2;
    /**
     * type stays null until an event is picked or reset is pressed, so a search before either
     * posts null for it.
     */
    private String type, startDate, endDate, statusStr;

    /**
     * Matched in onActivityResult to recognise the return from ApplyServiceActivity.
     */
    private int REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        serviceSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));

        setToolBarTitle(true,"\u670d\u52a1\u7533\u8bf7",true, R.mipmap.icon_search,null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开抽屉
                serviceDrawerLayout.openDrawer(serviceSearchView);
                serviceDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {

                        // A clickable open drawer takes the taps on its empty areas instead of
                        // letting them reach the content beneath.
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
            getMatterEvent();

            MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
            // Each fragment gets its own argument, "0", "1" or "2", and the tab order follows the
            // order of the addFragment calls.
            fragment0 = ApplyServiceFragment.newInstance("0");
            fragment1 = ApplyServiceFragment.newInstance("1");
            fragment2 = ApplyServiceFragment.newInstance("2");
            adapter.addFragment(fragment0, "\u5904\u7406\u4e2d");
            adapter.addFragment(fragment1, "\u5df2\u5b8c\u7ed3");
            adapter.addFragment(fragment2, "\u5168\u90e8");
            addServiceViewpager.setAdapter(adapter);
            // A limit of 2 keeps all three pages alive at once, so every fragment exists to
            // receive filter events even when it is off screen.
            addServiceViewpager.setOffscreenPageLimit(2);
            addServiceTablayout.setupWithViewPager(addServiceViewpager);
        }

        @Override
        public void initLisener() {
            addService.setOnClickListener(this);
            serviceStartTime.setOnClickListener(this);
            serviceEndTime.setOnClickListener(this);
            serviceEvent.setOnClickListener(this);
            serviceResetButton.setOnClickListener(this);
            serviceSearchButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_service:
                    Intent intent = new Intent(this, ApplyServiceActivity.class);
                    intent.putExtra("toolbar_title", "\u670d\u52a1\u7533\u8bf7");
                    startActivityForResult(intent, REQUEST_CODE);
                    break;
                case R.id.service_start_time:
                    selectDate(serviceStartTime);
                    break;
                case R.id.service_end_time:
                    selectDate(serviceEndTime);
                    break;
                case R.id.service_event:
                    // The returned window is kept so that the handler can dismiss it after a
                    // choice.
                    popupWindow = showMapPopView(v, eventList, handler);
                    break;
                case R.id.service_reset_button:
                    serviceStartTime.setText("");
                    serviceEndTime.setText("");
                    serviceEvent.setText("");
                    // Empty strings for all three values are posted so that subscribers drop every
                    // filter.
                    startDate = "";
                    endDate = "";
                    type = "";
                    EventBus.getDefault().post(new ApplyServiceEvent(startDate, endDate, type));
                    break;
                case R.id.service_search_button:
                    // The dates come from the label text, but type is the key chosen through the
                    // popup, not the visible label.
                    startDate = serviceStartTime.getText().toString();
                    endDate = serviceEndTime.getText().toString();
                    EventBus.getDefault().post(new ApplyServiceEvent(startDate, endDate, type));
                    serviceDrawerLayout.closeDrawers();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a result code of 0 on this request triggers a refresh, and only the first tab
            // refetches; the other two keep their data.
            if (resultCode == 0 && requestCode == REQUEST_CODE) {
                fragment0.fetchData();
            }
        }

        private void getMatterEvent() {
            RetrofitUtil.getService().getMatterItem().enqueue(new MyCallBack<BaseBean<List<SystemConfig>>>() {

                @Override
                public void onSuccess(BaseBean<List<SystemConfig>> bean) {
                    if (bean.getData() != null) {
                        List<SystemConfig> items = bean.getData();
                        for (int i = 0; i < items.size(); i++) {
                            Map<String, Object> map = new LinkedHashMap<>();
                            // The value is the key and the name is the display text; the handler
                            // relies on this order when it sets the label and type.
                            map.put(items.get(i).getValue(), items.get(i).getName());
                            eventList.add(map);
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils.shortToast(msg);
                }

                @Override
                public void onCertify(Response<BaseBean<List<SystemConfig>>> response) {

                }

                @Override
                public void onReloadData() {
                    // Sends the same request again; entries already in eventList stay, and new
                    // ones are appended after them.
                    getMatterEvent();
                }
            });
        }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list;
    }
}
