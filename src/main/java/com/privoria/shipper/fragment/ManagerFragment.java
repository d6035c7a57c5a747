/*
 * Drives the home screen for a manager account: a banner carousel, a five-entry menu grid, a
 * three-entry promotion grid, a two-column product grid, a two-line notice preview, a message
 * indicator and a sub-user switcher. onCreateView binds the views, starts the banner and product
 * requests and builds the adapters. onResume re-reads the login flags from shared preferences and,
 * only when login is done and certification is not required, loads notices, the message state and
 * the sub-user list; pull-to-refresh repeats the product load and the same gated loads. Picking a
 * sub-user calls a switch-login endpoint, rewrites the stored session values and opens
 * MainActivity2.
 */
package com.privoria.shipper.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.activity.PayCenterActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.message.MyMessageActivity;
import com.privoria.shipper.activity.message.NoticeActivity;
import com.privoria.shipper.activity.service.ImageDetailActivity;
import com.privoria.shipper.activity.service.applyservice.WfMatterDetailActivity;
import com.privoria.shipper.activity.service.bill.OpenBillActivity;
import com.privoria.shipper.activity.service.contract.ContractActivity;
import com.privoria.shipper.activity.service.invite.IntroduceClientActivity;
import com.privoria.shipper.activity.service.invite.IntroduceRulesActivity;
import com.privoria.shipper.activity.service.invite.InviteFriendsActivity;
import com.privoria.shipper.activity.service.prod.CompanyServiceActivity;
import com.privoria.shipper.activity.service.prod.ParkServiceActivity;
import com.privoria.shipper.activity.service.taxplanning.TaxPlanningListActivity;
import com.privoria.shipper.adapter.BannerAdapter;
import com.privoria.shipper.adapter.SubUserAdapter;
import com.privoria.shipper.adapter.home.AdAdapter;
import com.privoria.shipper.adapter.home.MenuAdapter;
import com.privoria.shipper.adapter.home.NewsAdapter;
import com.privoria.shipper.adapter.prod.ServiceProductAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.CommonBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.app.AppBanner;
import com.privoria.shipper.bean.login.LoginData;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.bean.sys.SysOrg;
import com.privoria.shipper.bean.sys.SysRole;
import com.privoria.shipper.bean.user.Guser;
import com.privoria.shipper.myinterface.OnItemClickListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.LoginUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.SharedPreferenceUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 管理者首页
 */

public class ManagerFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnItemClickListener {


    /**
     * Pages are set only after the banner response arrives; turning starts in onResume and stops
     * in onPause.
     */
    @BindView(R.id.manager_convenientBanner)
    ConvenientBanner managerConvenientBanner;

    /**
     * The menu grid; a tapped cell's layout position picks its destination in onItemClick(View).
     */
    @BindView(R.id.manager_menu_recycler)
    RecyclerView managerMenuRecycler;
    @BindView(R.id.manager_ad_recycler)
    RecyclerView managerAdRecycler;
    /**
     * notice1 and noticeTime1 hold the first notice from loadNotice, and notice2 and noticeTime2
     * the second; when fewer than two notices come back, the second pair keeps whatever text it
     * had.
     */
    @BindView(R.id.notice1)
    TextView notice1;
    @BindView(R.id.notice2)
    TextView notice2;
    @BindView(R.id.notice_time1)
    TextView noticeTime1;
    @BindView(R.id.notice_time2)
    TextView noticeTime2;
    @BindView(R.id.manager_recyclerview)
    RecyclerView managerRecyclerview;
    /**
     * Shows the stored showName; tapping it opens the user-switch dialog, but only when userList
     * has entries.
     */
    @BindView(R.id.sub_user_list)
    TextView subUserList;
    /**
     * hasNewMessage swaps this icon between its new-message and plain images.
     */
    @BindView(R.id.go_to_message)
    ImageView goToMessage;
    /**
     * Every response handler hides this spinner, so a refresh ends once the requests it started
     * have answered.
     */
    @BindView(R.id.manger_swipe_refresh)
    SwipeRefreshLayout mangerSwipeRefresh;
    @BindView(R.id.go_to_notice)
    RelativeLayout goToNotice;

    /**
     * Built in initRecycler over prodInfoList; loadServiceProd refills that list in place and
     * notifies this adapter.
     */
    private ServiceProductAdapter prodAdapter;
    private AdAdapter adAdapter;
    private NewsAdapter newsAdapter;

    private Unbinder unbinder;
    /**
     * iconList and nameList are parallel, so index i of each forms menu cell i, and
     * onItemClick(View) maps positions 0 to 4 in the same order; reorder all three together.
     */
    private int[] iconList = {R.mipmap.icon_basecolor_bill, R.mipmap.icon_basecolor_contract, R.mipmap.icon_basecolor_award
                                , R.mipmap.icon_basecolor_pay_center,R.mipmap.icon_basecolor_apply_service };
    private String[] nameList = {"开具发票","业务合同", "申请奖励","缴费中心","服务申请"};
    private String CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY";
    /**
     * loadNotice asks for page 1 with two items, one for each notice row.
     */
    private int pageNum = 1;
    private int pageSize_2 = 2;
    private int pageSize_5 = 5;
    /**
     * Re-read from preferences in each onResume. The defaults (true and false) make a missing key
     * count as logged out, which blocks the user-specific requests.
     */
    boolean isNeedLogin;
    boolean isNeedCertify;
    /**
     * The same instance is handed to prodAdapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<ProdInfo> prodInfoList = new ArrayList<>();
    private List<News> newsList = new ArrayList<>();
    private List<AppBanner> bannerList = new ArrayList<>();
    /**
     * Replaced wholesale by loadSubList; onClick checks it for null and empty before building the
     * dialog.
     */
    private List<Guser> userList = new ArrayList<>();
    /**
     * Filled in initRecycler with three entries whose type strings are matched in onItemClick.
     */
    private List<CommonBean> adList = new ArrayList<>();

    public static ManagerFragment newInstance() {
        return new ManagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        unbinder = ButterKnife.bind(this, view);

        mangerSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The product list reloads on every pull, while the user-specific loads use the flags from
        // the last onResume.
        mangerSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadServiceProd();
                if(!isNeedLogin && !isNeedCertify) {
                    loadSubList();
                    loadNotice();
                    hasNewMessage();
                }
            }
        });
        //添加控件的时候上一个控件会默认获取焦点，所以进入页面的时候要设置焦点
        scrollToTop();
        // Closed by the product or notice callbacks, whichever answers first.
        showLoadingDialog();
        initImages();
        loadServiceProd();
        initRecycler();
        setListener();

        return view;
    }

    /**
     * The flags and showName are read on every resume, so a login or user switch done in another
     * screen takes effect when this one comes back.
     */
    @Override
    public void onResume() {
        //开始轮播
        managerConvenientBanner.startTurning(5000);
        super.onResume();
        isNeedLogin = ShipperApplication.mSharedPreferences.getBoolean("isNeedLogin",true);
        isNeedCertify = ShipperApplication.mSharedPreferences.getBoolean("isNeedCertify",false);
        String showName =  ShipperApplication.mSharedPreferences.getString("showName",null);
        subUserList.setText(showName);
        // With isNeedLogin true or isNeedCertify true, the notice rows, message icon and sub-user
        // list keep their previous state.
        if(!isNeedLogin && !isNeedCertify) {
            loadNotice();
            hasNewMessage();
            loadSubList();
        }

    }

    /**
     * Column counts match the content: five for the five menu entries, two for products, and three
     * for the three promotion entries.
     */
    private void initRecycler() {
        MenuAdapter adapter = new MenuAdapter(getContext(), iconList, nameList);
        // Menu taps arrive in onItemClick(View); product and promotion taps both arrive in
        // onItemClick(BaseQuickAdapter, View, int), which tells them apart by adapter type.
        adapter.setItemClickListener(this);
        managerMenuRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        managerMenuRecycler.setAdapter(adapter);

        prodAdapter = new ServiceProductAdapter(R.layout.item_manager_list_view, prodInfoList);
        managerRecyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
        managerRecyclerview.setAdapter(prodAdapter);
        prodAdapter.setOnItemClickListener(this);

        // These type strings are the keys the AdAdapter branch of onItemClick switches on.
        adList.add(new CommonBean(R.mipmap.ad_introduce, "INTRODUCE"));
        adList.add(new CommonBean(R.mipmap.ad_invite, "INVITE"));
        adList.add(new CommonBean(R.mipmap.ad_agency, "AGENCY"));

        adAdapter = new AdAdapter(R.layout.item_ad_list_view, adList);
        managerAdRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        managerAdRecycler.setAdapter(adAdapter);
        adAdapter.setOnItemClickListener(this);
    }

    /**
     * All three views share onClick, which branches on the view id.
     */
    private void setListener() {
        subUserList.setOnClickListener(this);
        goToMessage.setOnClickListener(this);
        goToNotice.setOnClickListener(this);
    }
    private void loadSubList() {
        // onReloadData re-issues the same request, and onCertify does nothing here.
        RetrofitUtil.getService().getSubUserListJson().enqueue(new MyCallBack<BaseBean<List<Guser>>>() {
            @Override
            public void onSuccess(BaseBean<List<Guser>> bean) {
                // The dialog adapter is built at click time, so the new list is picked up on the
                // next tap.
                userList = bean.getData();
            }
            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }
            @Override
            public void onReloadData() {
                loadSubList();
            }
            @Override
            public void onCertify(Response<BaseBean<List<Guser>>> response) {
            }
        });
    }
    //添加控件的时候上一个控件会默认获取焦点，所以进入页面的时候要设置焦点
    public void scrollToTop() {
        managerConvenientBanner.setFocusable(true);
        managerConvenientBanner.setFocusableInTouchMode(true);
        managerConvenientBanner.requestFocus();
    }

    @Override
    public void onPause() {
        //停止轮播
        managerConvenientBanner.stopTurning();
        super.onPause();
    }

    private void initImages() {
        // Requests banner list 1; on success the carousel pages and click routing are rebuilt from
        // the returned list.
        RetrofitUtil.getService().getBannerList(1).enqueue(new Callback<BaseBean<List<AppBanner>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AppBanner>>> call, Response<BaseBean<List<AppBanner>>> response) {
                hideSwipeRefresh(mangerSwipeRefresh);
                // ButterKnife's unbind nulls the bound fields, so a response arriving after
                // onDestroyView stops here.
                if (managerConvenientBanner == null) return;
                if (response.body() != null && response.body().getData() != null){
                    // The same list object is given to setPages and read by the click listener, so
                    // a clicked position indexes the banner that is shown.
                    bannerList.clear();
                    bannerList.addAll(response.body().getData());
                    managerConvenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerAdapter();
                        }
                    },bannerList)
                            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator2, R.mipmap.ic_page_indicator_focused2})
                            .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    AppBanner banner = bannerList.get(position);

                                    // Type 0 opens the banner's own URL in a web view. Any other
                                    // type uses nativeType, and an empty or unmatched nativeType
                                    // does nothing.
                                    if (banner.getType() == 0) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("toolbar_title", banner.getTitle());
                                        intent.putExtra("webviewUrl", banner.getUrl());
                                        startActivity(intent);
                                    } else if (!TextUtils.isEmpty(banner.getNativeType())) {
                                        switch (banner.getNativeType()) {
                                            case "FINANCIAL":
                                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toH5Financial.page");
                                                intent.putExtra("toolbar_title", "申请政府奖励");
                                                startActivity(intent);
                                                break;
                                            case "COMPANY":
                                                Intent intent1 = new Intent(getContext(), CompanyServiceActivity.class);
                                                startActivity(intent1);
                                                break;
                                            case "INVITATION":
                                                Intent intent2 = new Intent(getContext(), InviteFriendsActivity.class);
                                                getContext().startActivity(intent2);
                                                break;
                                            case "INTRODUCE":
                                                Intent intent3 = new Intent(getContext(), IntroduceRulesActivity.class);
                                                intent3.putExtra("isHidden",false);//是否隐藏提交按钮,点击按钮是否能滑倒最下面
                                                startActivity(intent3);
                                                break;
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AppBanner>>> call, Throwable t) {
                hideSwipeRefresh(mangerSwipeRefresh);
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void loadServiceProd() {
        // On failure the previously loaded products stay on screen; both paths close the spinner
        // and the loading dialog.
        RetrofitUtil.getService().getProductListJson().enqueue(new Callback<BaseBean<PageInfoBean<ProdInfo>>>() {
            @Override
            public void onResponse(Call<BaseBean<PageInfoBean<ProdInfo>>> call, Response<BaseBean<PageInfoBean<ProdInfo>>> response) {
                hideSwipeRefresh(mangerSwipeRefresh);
                hideLoadingDialog();
                // A non-2xx response gives a null body, which leaves the grid unchanged.
                PageInfoBean<ProdInfo> data = response.body() != null ? response.body().getData() : null;
                if (data != null) {
                    prodInfoList.clear();
                    prodInfoList.addAll(data.getList());
                    prodAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<PageInfoBean<ProdInfo>>> call, Throwable t) {
                hideSwipeRefresh(mangerSwipeRefresh);
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void loadNotice() {
        // Trace: two notices fill both rows; one notice fills only row one; an empty or null list
        // puts the placeholder in row one; null data changes nothing.
        RetrofitUtil.getService().getNoticeList(pageNum, null, pageSize_2).enqueue(new MyCallBack<BaseBean<PageInfoBean<Gnotice>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<Gnotice>> bean) {
                hideLoadingDialog();
                // Returns once the view is destroyed, because the bound views are null after
                // unbind.
                if (mangerSwipeRefresh == null) return;
                hideSwipeRefresh(mangerSwipeRefresh);
                if (bean.getData() != null) {
                    List<Gnotice> list = bean.getData().getList();
                    if (list != null) {
                        if (list.size() == 2) {
                            notice1.setText(list.get(0).getTitle());
                            noticeTime1.setText(DateUtils.formatDate2(list.get(0).getGmtCreate()));
                            notice2.setText(list.get(1).getTitle());
                            noticeTime2.setText(DateUtils.formatDate2(list.get(1).getGmtCreate()));
                        } else if (list.size() == 1) {
                            notice1.setText(list.get(0).getTitle());
                            noticeTime1.setText(DateUtils.formatDate2(list.get(0).getGmtCreate()));
                        }else{
                            notice1.setText("暂无公告");
                        }
                    } else {
                        notice1.setText("暂无公告");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                if (mangerSwipeRefresh == null) return;
                hideSwipeRefresh(mangerSwipeRefresh);
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                loadNotice();
            }

            // A certification response only closes the dialog and leaves the notice rows as they
            // were.
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<Gnotice>>> response) {
                hideLoadingDialog();
            }
        });
    }
    private void hasNewMessage() {
        // The server sends the flag as a string. Only "true" shows the new-message icon, any other
        // non-null value shows the plain one, and a null body, null data or failure leaves the
        // icon unchanged.
        RetrofitUtil.getService().hasNewMessage().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (goToMessage == null) return;
                if(response.body() != null && response.body().getData() != null) {
                    if("true".equals(response.body().getData())) {
                        goToMessage.setImageResource(R.mipmap.icon_basecolor_new_message);
                    }else {
                        goToMessage.setImageResource(R.mipmap.icon_basecolor_message);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub_user_list:
                if(userList != null && userList.size() > 0) {
                    new AlertDialog.Builder(getContext()).setTitle("切换用户").setAdapter(new SubUserAdapter(getContext(), userList),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog();
                            Guser guser = userList.get(which);
                            // switchUserId is stored before the switch request is sent, so it is
                            // kept even when the request fails.
                            ShipperApplication.saveSharedPreferences("switchUserId", guser.getUserId());
                            switchToLogin(guser.getUserId());
                        }
                    }).create().show();
                }
                break;
            case R.id.go_to_message:
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.go_to_notice:
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
        }
    }
    private void switchToLogin(String userId) {
        // On success the returned login data replaces the stored session, then MainActivity2 is
        // opened; failure and certification responses only close the dialog and leave the session
        // untouched.
        RetrofitUtil.getService().doSwitchToLogin(userId).enqueue(new MyCallBack<BaseBean<LoginData>>() {
            @Override
            public void onSuccess(BaseBean<LoginData> bean) {
                hideLoadingDialog();
                LoginData data = bean.getData();
                if (data != null) {
                    SharedPreferenceUtil.putBean(getContext(), "logonUser", data);
                    ShipperApplication.saveSharedPreferences("shipperUserId", data.getUserId());
                    ShipperApplication.saveSharedPreferences("principalName", data.getPrincipalName());
                    ShipperApplication.saveSharedPreferences("principalId", data.getPrincipalId());
                    ShipperApplication.saveSharedPreferences("companyName", data.getCompanyName());
                    ShipperApplication.saveSharedPreferences("linkMan", data.getContactMan());
                    ShipperApplication.saveSharedPreferences("linkPhone", data.getCell());
                    ShipperApplication.saveSharedPreferences("contractName", data.getContactMan());
                    ShipperApplication.saveSharedPreferences("memberType", data.getMemberType());
                    // Clearing isNeedLogin lets the gated loads in onResume and onRefresh run for
                    // the new account.
                    ShipperApplication.saveSharedPreferences("isNeedLogin", false);
                    // For a person account showName is the real name plus the logon name in
                    // brackets, such as "Ann(ann01)", or "(ann01)" when the real name is empty;
                    // other member types store the real name alone.
                    if ("person".equals(data.getMemberType())) {
                        ShipperApplication.saveSharedPreferences("showName", (TextUtils.isEmpty(data.getRealName()) ? "" : data.getRealName()) + "(" + data.getLogonName() + ")");
                    } else {
                        ShipperApplication.saveSharedPreferences("showName", data.getRealName());
                    }
                    ShipperApplication.saveSharedPreferences("isIntroduceRole", false);
                    if (data.getRoles() != null) {
                        for (SysRole role : data.getRoles()) {
                            // Role id -30 is the only role that sets isIntroduceRole; it was
                            // cleared above, so an account without the role leaves it false.
                            if (role.getId() == -30) {
                                ShipperApplication.saveSharedPreferences("isIntroduceRole", true);
                                break;
                            }
                        }
                    }
                    // Only the first org's id is stored; an empty org list leaves any earlier
                    // sysOrgId in place.
                    if (data.getOrgs() != null) {
                        List<SysOrg> orgs = data.getOrgs();
                        if (orgs != null && orgs.size() > 0) {
                            ShipperApplication.saveSharedPreferences("sysOrgId", orgs.get(0).getId());
                        }
                    }
                    Intent intent = new Intent(getContext(), MainActivity2.class);
                    startActivity(intent);
                }
                // Read whether or not data was null, so isMember is updated even when no user data
                // came back.
                Map<String, Object> details = bean.getDetails();
                if (details != null) {
                    ShipperApplication.saveSharedPreferences("isMember", (Boolean) details.get("isMember"));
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
            public void onCertify(Response<BaseBean<LoginData>> response) {
                hideLoadingDialog();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Products open by prodType: four types have dedicated screens, and every other type opens
        // a web page with the type as a query parameter.
        if (adapter instanceof ServiceProductAdapter) {
            ProdInfo info = prodInfoList.get(position);
            switch (info.getProdType()) {
                case "FINANCIAL":
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    intent1.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toH5Financial.page");
                    intent1.putExtra("toolbar_title", "申请政府奖励");
                    startActivity(intent1);
                    break;
                case "PARK_INVEST":
                    // Stays null when the product has no prodHeadImg attachment, and
                    // ImageDetailActivity then receives a null imageUrl.
                    String url = null;
                    if (info.getSysAttachments() != null && info.getSysAttachments().size() > 0) {
                        Map<String, List<SysAttachment>> sysAttachments = info.getSysAttachments();
                        for (String key : sysAttachments.keySet()) {
                            if ("prodHeadImg".equals(key)) {
                                List<SysAttachment> list = sysAttachments.get(key);
                                // Only the first attachment is used; its url and id are joined
                                // onto BaseUrlApi.SERVICE, so a url of "/img/" and an id of 7 give
                                // SERVICE followed by "/img/7".
                                url = BaseUrlApi.SERVICE + list.get(0).getUrl() + list.get(0).getId();
                                break;
                            }
                        }
                    }
                    Intent intent2  = new Intent(getActivity(), ImageDetailActivity.class);
                    intent2.putExtra("toolbar_title", "园区招商");
                    intent2.putExtra("imageUrl", url);
                    startActivity(intent2);
                    break;
                case "PARK_SERVICE":
                    startActivity(new Intent(getActivity(), ParkServiceActivity.class));
                    break;
                case "TAX_PLANNING":
                    startActivity(new Intent(getActivity(), TaxPlanningListActivity.class));
                    break;
                default:
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toProject.page?type=" + info.getProdType());
                    intent.putExtra("toolbar_title", info.getName());
                    startActivity(intent);
                    break;
            }

        } else if (adapter instanceof AdAdapter) {
            // INTRODUCE and INVITE go through LoginUtils.goToActivity with an empty Bundle, while
            // AGENCY starts its web page directly.
            String type = adList.get(position).getAdType();
            switch(type){
                case "INTRODUCE":
                    LoginUtils.goToActivity(getActivity(), IntroduceClientActivity.class, new Bundle());
                    break;
                case "INVITE":
                    LoginUtils.goToActivity(getActivity(), InviteFriendsActivity.class, new Bundle());
                    break;
                case "AGENCY":
                    Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                    intent2.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toAgent.page");
                    intent2.putExtra("toolbar_title", "诚邀代理");
                    startActivity(intent2);
                    break;
            }
        }
    }

    private void loadAD() {
    }

    @Override
    public void onItemClick(View view) {
        switch (managerMenuRecycler.getChildLayoutPosition(view)) {
            case 0:
                LoginUtils.goToActivity(getActivity(), OpenBillActivity.class, new Bundle());
                break;
            case 1:
                LoginUtils.goToActivity(getActivity(), ContractActivity.class, new Bundle());
                break;
            case 2:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toH5Financial.page");
                intent.putExtra("toolbar_title", "申请政府奖励");
                startActivity(intent);
                break;
            case 3:
                LoginUtils.goToActivity(getActivity(), PayCenterActivity.class, new Bundle());
                break;
            // The fifth cell passes its page path to WfMatterDetailActivity under the webviewUrl
            // extra.
            case 4:
                Intent apinIntent = new Intent(getActivity(), WfMatterDetailActivity.class);
                apinIntent.putExtra("webviewUrl", "/h5/wf/wfMatter/toMatterDetail.page");
                startActivity(apinIntent);
                break;
        }
    }

    /**
     * Long presses on menu cells are ignored.
     */
    @Override
    public void onItemLongClick(View view) {
    }
}
