/*
 * Shows the order-management screen: a toolbar, three order-list tabs in a ViewPager, and a
 * drop-down popup of order totals. onCreateView binds the views, wires every toolbar view to the
 * single onClick handler, builds the tabs and starts one asynchronous request for the totals. That
 * request stores its result in the shared field data, which showData reads later when the title is
 * tapped. Back and search taps are handed to host listeners set from outside, and the close and
 * add actions start other activities.
 */
package com.privoria.shipper.fragment.deal;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.deal.PlaceTheOrderActivity;
import com.privoria.shipper.activity.deal.order.OrderCloseActivity;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.bean.order.ManageData;
import com.privoria.shipper.myinterface.OnFinishListener;
import com.privoria.shipper.myinterface.OnOpenSearchViewListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单：订单管理
 */
public class OrderFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys read in onCreate; newInstance puts no arguments on the fragments it builds, so
     * nothing is read for them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled only when the fragment carries arguments with these keys; for fragments made by
     * newInstance both stay null.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.order_close_layout)
    LinearLayout orderCloseLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.order_tablayout)
    TabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.order_add_button)
    Button orderAddButton;

    /**
     * Both host callbacks are optional: onClick checks each for null, so a tap does nothing until
     * a host sets one.
     */
    private OnFinishListener listener;
    private OnOpenSearchViewListener searchViewListener;

    /**
     * Totals from the last successful getManageData response; null until one arrives, and showData
     * leaves the popup fields alone in that case.
     */
    private ManageData.DataBean data;

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void setOnOpenSearchViewListener(OnOpenSearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * No Bundle is attached here, unlike OrderListFragment.newInstance, so getArguments() is null
     * in onCreate.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because the toolbar fields are null until the binding
        // fills them.
        initToolbar();

        initView();
        // Requested once per view creation; the result lands in data later, so a title tap before
        // the response shows no figures.
        getManageData();

        return view;
    }

    private void initView() {
        // Each tab gets a status code that OrderListFragment.loadData turns into a request type:
        // "0" all, "1" in progress, "2" finished.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(OrderListFragment.newInstance("0"), "全部");
        adapter.addFragment(OrderListFragment.newInstance("1"), "进行中");
        adapter.addFragment(OrderListFragment.newInstance("2"), "已完成");

        orderViewpager.setAdapter(adapter);
        // Links the tab strip to the pager so selecting a tab switches the page and swiping moves
        // the tab indicator.
        orderTablayout.setupWithViewPager(orderViewpager);
    }

    /**
     * One click handler serves all toolbar views; a tap on titleLayout shows the waybill
     * statistics.
     */
    private void initToolbar() {
        backLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        orderCloseLayout.setOnClickListener(this);
        orderAddButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The views registered in initToolbar are told apart by view id; a click from any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.back_layout:
                if (listener != null)
                    listener.onFinish();
                break;
            case R.id.title_layout:
                showData();
                break;
            case R.id.order_close_layout:
                startActivity(new Intent(getContext(), OrderCloseActivity.class));
                break;
            case R.id.search_layout:
                if (searchViewListener != null)
                    searchViewListener.openSearchView(4);
                break;
            case R.id.order_add_button:     //跳转添加订单界面
                Intent intent = new Intent(getContext(), PlaceTheOrderActivity.class);
                // Tells PlaceTheOrderActivity to open in new-order mode.
                intent.putExtra("isNewOrder", true);
                startActivity(intent);
                break;
        }

    }

    //显示订单经营数据
    private void showData() {
        // Inflated without a parent, so the popup layout's root layout_ attributes are ignored and
        // the popup's own width and height apply.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_order_data, null);
        // The popup is shown before its text views are filled; setting text afterwards still
        // updates the visible content.
        showPopupWindow(toolbar, contentView);
        final TextView money = (TextView) contentView.findViewById(R.id.order_all_money);
        TextView num = (TextView) contentView.findViewById(R.id.order_all_num);
        TextView finishMoney = (TextView) contentView.findViewById(R.id.order_finish_money);
        TextView unfinishMoney = (TextView) contentView.findViewById(R.id.order_unfinish_money);

        // With no response yet, or after a failed or non-success response, the fields keep
        // whatever text the layout defines.
        if (data != null) {
            money.setText(String.valueOf(data.getOrderAllMoney()));
            num.setText(String.valueOf(data.getOrderAllCount()));
            finishMoney.setText(String.valueOf(data.getOrderFinishMoney()));
            unfinishMoney.setText(String.valueOf(data.getOrderUnfinishMoney()));
        }
    }

    // popupwindow
    private void showPopupWindow(View view, View contentView) {
        // The width passed here is replaced below by the anchor's measured width.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 点击其他地方消失
        popupWindow.setWidth(view.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup with a background drawable closes on a touch outside it or on the back
        // key.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);   // 设置动画
        Drawable drawable = getResources().getDrawable(R.color.gray);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false; // 这里如果返回true的话，touch事件将被拦截
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Anchored to the toolbar, so the popup opens directly below it.
        popupWindow.showAsDropDown(view);
    }

    //订单经营数据
    private void getManageData() {
        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // the main thread on Android, so assigning data there needs no locking.
        Call<ManageData> call = RetrofitUtil.getService().getOrderManageData();
        call.enqueue(new Callback<ManageData>() {
            @Override
            public void onResponse(Call<ManageData> call, Response<ManageData> response) {
                if (response.body() != null) {
                    Logger.d("订单经营数据  %s",response.body().toString());
                    // Only a response whose status flag is true replaces data; otherwise the
                    // previous totals stay.
                    if (response.body().isStatus()) {
                        data = response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageData> call, Throwable t) {
                // A failed request only writes a log entry; data keeps its last value.
                Logger.d("订单经营数据  url  %s",call.request().body().toString());
            }
        });
    }


}
