/*
 * Shows two lists matched to the goods id from the launching intent: lines and cars. Each list has
 * its own pull-to-refresh recycler inside a layout, and the radio group switches between the two
 * layouts. initView() reads the id before building both recyclers, because each schedules an
 * automatic refresh whose load method sends it. Each load replaces its backing list with the
 * server page, notifies the header/footer wrapper adapter, and ends the refresh. The line reply is
 * typed as an envelope directly, while the car reply arrives as raw JSON and is converted with
 * Gson.
 */
package com.privoria.shipper.activity.service.supply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.CarAdapter;
import com.privoria.shipper.adapter.LineAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.car.CarListBean;
import com.privoria.shipper.bean.car.CarPageInfo;
import com.privoria.shipper.bean.line.LineListBean;
import com.privoria.shipper.bean.line.LinePageInfo;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingActivity extends BaseActivity {

    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.line_recyclerview)
    RecyclerView lineRecyclerview;
    @BindView(R.id.line_ptr_classic_framelayout)
    PtrClassicFrameLayout linePtrClassicFramelayout;
    @BindView(R.id.car_recyclerview)
    RecyclerView carRecyclerview;
    @BindView(R.id.car_ptr_classic_framelayout)
    PtrClassicFrameLayout carPtrClassicFramelayout;
    @BindView(R.id.matching_line_layout)
    LinearLayout matchingLineLayout;
    @BindView(R.id.matching_car_layout)
    LinearLayout matchingCarLayout;

    /**
     * Loads change lineList and carList in place, the same list objects handed to the inner
     * adapters, and then notify these wrappers.
     */
    private RecyclerAdapterWithHF lineAdapter;
    private RecyclerAdapterWithHF carAdapter;
    /**
     * Goods id from the "goodsId" extra, sent by both matching requests.
     */
    private String id;

    private List<LineListBean> lineList = new ArrayList<>();
    private List<CarListBean> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "线路匹配", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching;
    }

    @Override
    public void initView() {
        // Must come before the recycler setup, since the delayed auto refreshes started there call
        // loads that send id.
        id = getIntent().getStringExtra("goodsId");
        initLineRecycler();
        initCarRecycler();
    }

    @Override
    public void initLisener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The left button shows the line layout and the right one the car layout; any id
                // other than the left button's takes the car branch. The checked button gets white
                // text and the other gets the base colour.
                switch (checkedId) {
                    case R.id.left_radio_button:
                        leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                        rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                        matchingLineLayout.setVisibility(View.VISIBLE);
                        matchingCarLayout.setVisibility(View.GONE);
                        break;
                    default:
                        leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                        rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                        matchingLineLayout.setVisibility(View.GONE);
                        matchingCarLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    private void initLineRecycler() {
        LineAdapter adapter = new LineAdapter(this, this, lineList);
        // Notifications go to this wrapper, not to the inner LineAdapter.
        lineAdapter = new RecyclerAdapterWithHF(adapter);
        lineRecyclerview.setAdapter(lineAdapter);
        lineRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The refresh is posted 100 ms later instead of run now, so the handler set just below is
        // already in place when autoRefresh fires onRefreshBegin and loads the lines.
        linePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                linePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        // Each pull, and the automatic one, reloads the whole list in a single request with no
        // paging.
        linePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadLineData();
            }
        });
    }

    private void initCarRecycler() {
        CarAdapter adapter = new CarAdapter(this, this, carList, false);
        carAdapter = new RecyclerAdapterWithHF(adapter);
        carRecyclerview.setAdapter(carAdapter);
        carRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Delayed for the same reason as the line list: the handler below must be set before
        // autoRefresh triggers loadCarData().
        carPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                carPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        carPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCarData();
            }
        });

    }

    /**
     * Fetches the lines matched to id, with the reply typed as BaseBean<LinePageInfo>.
     */
    private void loadLineData() {
        RetrofitUtil.getService()
                .matchingLine(id)
                .enqueue(new Callback<BaseBean<LinePageInfo>>() {
                    @Override
                    public void onResponse(Call<BaseBean<LinePageInfo>> call, Response<BaseBean<LinePageInfo>> response) {
                        // Retrofit gives a null body for a non-2xx response, so that case skips
                        // parsing and only ends the refresh.
                        if (response.body() != null) {
                            Logger.d("匹配专线  %s", response.body().toString());
                            // The list is replaced only when status is true and data is present;
                            // otherwise the envelope's message is shown as a toast.
                            if (response.body().isStatus() && response.body().getData() != null) {
                                LinePageInfo data = response.body().getData();
                                if (data != null) {
                                    // Clear followed by addAll replaces the rows inside the list
                                    // object the adapter holds; for example, 5 old rows and 3 new
                                    // ones leave 3.
                                    lineList.clear();
                                    lineList.addAll(data.getList());
                                    lineAdapter.notifyDataSetChanged();
                                    // Every outcome of the request ends the pull refresh.
                                    linePtrClassicFramelayout.refreshComplete();
                                }
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                                linePtrClassicFramelayout.refreshComplete();
                            }
                        } else {
                            linePtrClassicFramelayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<LinePageInfo>> call, Throwable t) {
                        // A network failure ends the refresh first, then logs and toasts the text
                        // of the request body.
                        linePtrClassicFramelayout.refreshComplete();
                        Logger.d("匹配专线 url   %s", call.request().body().toString());
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }

    /**
     * Fetches the cars matched to id; the reply is taken as a raw JsonObject and converted here
     * rather than by the service's typing.
     */
    private void loadCarData() {
        RetrofitUtil.getService()
                .matchingCar(id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The reply is read as the envelope of a car page and fills the shown list.
                        if (response.body() != null) {
                            Logger.d("匹配车辆  %s", response.body().toString());
                            // The anonymous TypeToken subclass keeps the generic argument
                            // CarPageInfo, which a plain BaseBean.class would lose, so Gson builds
                            // data as a CarPageInfo.
                            BaseBean<CarPageInfo> bean = new Gson().fromJson(response.body(),
                                    new TypeToken<BaseBean<CarPageInfo>>() {}.getType());
                            // Same rule as the line list: a true status with data replaces
                            // carList; otherwise the message is shown as a toast.
                            if (bean.isStatus() && bean.getData() != null) {
                                carList.clear();
                                carList.addAll(bean.getData().getList());
                                carAdapter.notifyDataSetChanged();
                                carPtrClassicFramelayout.refreshComplete();
                            } else {
                                ToastUtils.shortToast(bean.getMessage());
                                carPtrClassicFramelayout.refreshComplete();
                            }
                        } else {
                            carPtrClassicFramelayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Unlike the line failure, this one ends the refresh and logs, but shows
                        // no toast.
                        carPtrClassicFramelayout.refreshComplete();
                        Logger.d("匹配车辆 url   %s", call.request().body().toString());
                    }
                });
    }
}
