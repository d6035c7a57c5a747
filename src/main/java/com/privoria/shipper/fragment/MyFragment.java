/*
 * Shows the signed-in shipper's profile page: phone, avatar, certification badge, wallet balance,
 * assigned contacts, a grid of wallet shortcuts and links to service pages. onCreateView binds the
 * views and attaches click listeners. Each onResume then checks the stored credentials and either
 * calls loadData or points the header at the login screen. A successful loadData starts two more
 * requests, for certification details and pay-password status, and fills the header through
 * initTopView. The replies set shared fields (isPass, isSetPassword, memberType, company and
 * contact data) that onClick and gotoAnotherPage read when the user taps.
 */
package com.privoria.shipper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;
import com.privoria.shipper.activity.certification.PersonCertificationActivity;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.activity.my.SetPayPasswordActivity;
import com.privoria.shipper.activity.my.SettingActivity;
import com.privoria.shipper.activity.service.coupon.MyCouponsActivity;
import com.privoria.shipper.activity.service.insurance.InsuranceDataActivity;
import com.privoria.shipper.activity.service.invite.CommissionDataActivity;
import com.privoria.shipper.activity.service.invite.IntroduceDataActivity;
import com.privoria.shipper.activity.service.invite.InviteFriendsActivity;
import com.privoria.shipper.activity.service.loan.LoanDataActivity;
import com.privoria.shipper.activity.service.prod.PayCenterOrderActivity;
import com.privoria.shipper.activity.service.prod.ServiceOrderActivity;
import com.privoria.shipper.activity.wallet.BankActivity;
import com.privoria.shipper.activity.wallet.BillActivity;
import com.privoria.shipper.activity.wallet.RechargeActivity;
import com.privoria.shipper.activity.wallet.TransferActivity;
import com.privoria.shipper.activity.wallet.WithdrawActivity;
import com.privoria.shipper.adapter.my.MyAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.certification.CertificationData;
import com.privoria.shipper.bean.my.LogonUserBean;
import com.privoria.shipper.bean.my.PersonBean;
import com.privoria.shipper.bean.my.PersonalData;
import com.privoria.shipper.bean.my.UserServiceSalesman;
import com.privoria.shipper.bean.my.VipCenterBean;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.GlideCircleUtils;
import com.privoria.shipper.utils.LoginUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.views.MyGridView;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment instance acts as the click listener for every bound view, and onClick tells the
 * views apart by resource id.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.my_head_image)
    ImageView myHeadImage;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.my_certification_state)
    ImageView myCertificationState;
    @BindView(R.id.go_to_order_layout)
    LinearLayout goToOrderLayout;
    @BindView(R.id.my_manager_name_layout)
    LinearLayout myManagerNameLayout;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.go_to_setting)
    ImageView goToSetting;
    @BindView(R.id.my_manager_name)
    TextView myManagerName;
    @BindView(R.id.my_account_name_layout)
    LinearLayout myAccountNameLayout;
    @BindView(R.id.my_account_name)
    TextView myAccountName;
    @BindView(R.id.my_safety_officer_layout)
    LinearLayout mySafetyOfficerLayout;
    @BindView(R.id.my_safety_officer)
    TextView mySafetyOfficer;

    /**
     * Taken from the personal-info reply and passed as extras when a wallet page opens.
     */
    private String userId;
    /**
     * acctPhone and safetyPhone are set to an empty string when no contact is assigned, so
     * onClick's isEmpty check skips dialing.
     */
    private String logonName, acctPhone, safetyPhone;
    @BindView(R.id.go_to_loan_data)
    TextView goToLoanData;
    @BindView(R.id.go_to_insure_data)
    TextView goToInsureData;
    @BindView(R.id.go_to_service_data)
    TextView goToServiceData;
    @BindView(R.id.go_to_introduce_data)
    TextView goToIntroduceData;

    private String mParam1;
    private String mParam2;

    /**
     * Set only by initTopView; true only when the verify status is "A". It stays false until the
     * personal-info reply arrives, so wallet and certification clicks act as uncertified before
     * then.
     */
    private boolean isPass;
    private MyAdapter adapter;
    private List<Map<String, Object>> dataList;
    /**
     * Re-read from shared preferences on every onResume rather than taken from a server reply.
     */
    private String principalName, principalId;

    @BindView(R.id.wallet_grid_view)
    MyGridView walletGridView;
    @BindView(R.id.go_to_invite_friends)
    TextView goToInviteFriends;
    @BindView(R.id.go_to_reward_data)
    TextView goToRewardData;
    @BindView(R.id.go_to_my_coupons)
    TextView goToMyCoupons;
    @BindView(R.id.go_to_pay_center_order)
    TextView goToPayCenterOrder;

    private List<Map<String, Object>> walletList;
    private SimpleAdapter simpleAdapter;
    private String sumMoney;
    private boolean isSetPassword;
    /**
     * walletIconList and walletTitleList are parallel arrays. Index i supplies both the icon and
     * the title of grid cell i, and onItemClick maps positions 0 to 3 in the same order.
     */
    private int[] walletIconList = new int[]{R.mipmap.wallet_recharge, R.mipmap.wallet_withdraw, R.mipmap.wallet_transfer, R.mipmap.wallet_bank};
    private String[] walletTitleList = new String[]{"充值", "提现", "转账", "银行卡"};
    private String companyName;
    private String companyId;
    /**
     * Starts as an empty string, so the "company".equals check in onClick chooses the personal
     * certification page until loadState has filled it.
     */
    private String memberType = "";
    public MyFragment() {

    }

    /**
     * No arguments bundle is attached, so on this path onCreate finds getArguments() null and
     * mParam1 and mParam2 stay null.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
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
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to come before initView and initGridView, because both dereference the
        // @BindView fields.
        ButterKnife.bind(this, view);

        // The dialog opened here is closed either by onResume's logged-out branch or by a loadData
        // callback.
        showLoadingDialog();

        initView();

        initGridView();

        return view;
    }

    /**
     * The loop bound comes from the icon array, so the title array must be at least as long or
     * walletTitleList[i] throws. SimpleAdapter copies the "icon" value into R.id.wallet_icon and
     * the "name" value into R.id.wallet_title.
     */
    private void initGridView() {
        walletList = new ArrayList<>();

        for (int i = 0; i < walletIconList.length; i++) {
            Map<String, Object> wallet = new HashMap<>();

            wallet.put("icon", walletIconList[i]);
            wallet.put("name", walletTitleList[i]);
            walletList.add(wallet);
        }

        simpleAdapter = new SimpleAdapter(getContext(), walletList, R.layout.item_wallet,
                new String[]{"icon", "name"}, new int[]{R.id.wallet_icon, R.id.wallet_title});

        walletGridView.setAdapter(simpleAdapter);

        walletGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position opens its page through gotoAnotherPage, so every wallet cell has
                // the same certification and pay-password checks. Any position beyond 3 does
                // nothing.
                switch (position) {
                    case 0:
                        gotoAnotherPage(RechargeActivity.class);
                        break;

                    case 1:
                        gotoAnotherPage(WithdrawActivity.class);
                        break;

                    case 2:
                        gotoAnotherPage(TransferActivity.class);
                        break;

                    case 3:
                        gotoAnotherPage(BankActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A user counts as logged in only when both stored values are non-empty. If either is null
        // or empty, no request is sent.
        String shipperUsername = ShipperApplication.mSharedPreferences.getString("shipperUsername", null);
        String shipperPassword = ShipperApplication.mSharedPreferences.getString("shipperPassword", null);

        if (!TextUtils.isEmpty(shipperUsername) && !TextUtils.isEmpty(shipperPassword)) {
            // 如果用户登录了请求网络
            loadData();
        } else {
            // 如果用户没有登录则不请求网路
            hideLoadingDialog();
            // 设置监听事件
            headLayout.setOnClickListener(this);
            // These two listeners are attached only on the logged-out path, and they send both
            // views to LoginActivity.
            myPhone.setOnClickListener(this);
        }

        principalName = ShipperApplication.mSharedPreferences.getString("principalName", null);
        principalId = ShipperApplication.mSharedPreferences.getString("principalId", null);

        // An empty or missing name shows the fixed placeholder text. Dialing the manager depends
        // on principalId, which is checked on its own in onClick.
        if (TextUtils.isEmpty(principalName)) {
            myManagerName.setText("未设置");
        } else {
            myManagerName.setText(principalName);
        }
    }

    private void initView() {
        // 设置监听事件
        myManagerNameLayout.setOnClickListener(this);
        myAccountNameLayout.setOnClickListener(this);
        mySafetyOfficerLayout.setOnClickListener(this);
        myCertificationState.setOnClickListener(this);
        goToOrderLayout.setOnClickListener(this);
        goToSetting.setOnClickListener(this);
        goToLoanData.setOnClickListener(this);
        goToInsureData.setOnClickListener(this);
        goToServiceData.setOnClickListener(this);
        goToIntroduceData.setOnClickListener(this);
        goToInviteFriends.setOnClickListener(this);
        goToRewardData.setOnClickListener(this);
        goToMyCoupons.setOnClickListener(this);
        goToPayCenterOrder.setOnClickListener(this);
    }

    /**
     * The intent declared in the first case is in scope for the whole switch, so later cases
     * assign to it instead of declaring it again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_layout:
            case R.id.my_phone:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                break;

            case R.id.my_certification_state:
                // Once isPass is true, tapping the badge does nothing. Company members get the
                // stored company name and id as extras, and everyone else goes to personal
                // certification.
                if (!isPass) {

                    if ("company".equals(memberType)) {
                        Intent intent1 = new Intent(getContext(), CompanyCertificationActivity.class);
                        intent1.putExtra("isHidden", true);
                        intent1.putExtra("companyName", companyName);
                        intent1.putExtra("companyID", companyId);
                        startActivity(intent1);
                    } else {
                        // 跳转到个人认证的界面
                        intent = new Intent(getContext(), PersonCertificationActivity.class);
                        intent.putExtra("isNeedInit", true);
                        startActivity(intent);
                    }

                }
                break;

            case R.id.go_to_setting:
                // 跳转到设置界面
                intent = new Intent(getContext(), SettingActivity.class);
                // Passes the current isPass and memberType, which may still be their defaults if
                // the replies have not arrived yet.
                intent.putExtra("isPass", isPass);
                intent.putExtra("memberType", memberType);
                startActivity(intent);
                break;
            // 我的优惠券
            case R.id.go_to_my_coupons:
                // These service entries all go through LoginUtils.goToActivity with a Bundle of
                // extras. Only the introduce page gets a filled bundle, with isHidden set to
                // false.
                LoginUtils.goToActivity(getActivity(), MyCouponsActivity.class, new Bundle());
                break;
            // 金融管家
            case R.id.go_to_loan_data:
                LoginUtils.goToActivity(getActivity(), LoanDataActivity.class, new Bundle());
                break;
            // 保险管家
            case R.id.go_to_insure_data:
                LoginUtils.goToActivity(getActivity(), InsuranceDataActivity.class, new Bundle());
                break;
            case R.id.go_to_pay_center_order:
                LoginUtils.goToActivity(getActivity(), PayCenterOrderActivity.class, new Bundle());
                break;
            case R.id.go_to_service_data:
                LoginUtils.goToActivity(getActivity(), ServiceOrderActivity.class, new Bundle());
                break;
            // 邀请管家
            case R.id.go_to_introduce_data:
                Bundle introduceBundle = new Bundle();
                introduceBundle.putBoolean("isHidden", false);
                LoginUtils.goToActivity(getActivity(), IntroduceDataActivity.class, introduceBundle);
                break;
            // 邀请好友
            case R.id.go_to_invite_friends:
                LoginUtils.goToActivity(getActivity(), InviteFriendsActivity.class, new Bundle());
                break;
            // 门店佣金
            case R.id.go_to_reward_data:
                LoginUtils.goToActivity(getActivity(), CommissionDataActivity.class, new Bundle());
                break;
            // 账户经理
            case R.id.my_manager_name_layout:
                // The manager's number is not kept locally. It is fetched on each tap by getPhone,
                // and only when an id is stored.
                if (!TextUtils.isEmpty(principalId)) {
                    getPhone();
                }
                break;

            case R.id.my_account_name_layout:
                // The account and safety numbers were cached by initTopView, and an empty value
                // means no one is assigned.
                if (!TextUtils.isEmpty(acctPhone)) {
                    CommonUtils.callPhone(getActivity(), acctPhone);
                }
                break;

            case R.id.my_safety_officer_layout:

                if (!TextUtils.isEmpty(safetyPhone)) {
                    CommonUtils.callPhone(getActivity(), safetyPhone);
                }

                break;

            case R.id.go_to_order_layout:
                // The bill page uses the same certification and pay-password checks as the wallet
                // grid.
                gotoAnotherPage(BillActivity.class);
                break;
        }
    }

    /**
     * 请求账户经理的电话
     */
    private void getPhone() {
        // Dials the returned number only when it is non-null and the fragment is still attached,
        // since getActivity() is needed for the call. A failure shows the message as a toast, and
        // onReloadData sends the same request again.
        RetrofitUtil.getService().getPrincipalPhone(principalId).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.getData() != null && isAdded()) {
                    CommonUtils.callPhone(getActivity(), bean.getData());
                }
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                getPhone();
            }
        });
    }

    /**
     * The two follow-up requests start inside onSuccess, so they run only after the personal info
     * has loaded. Their replies come back independently and in no fixed order.
     */
    private void loadData() {

        RetrofitUtil.getService().getPersonalInfo()
                .enqueue(new MyCallBack<BaseBean<PersonalData>>() {
                    @Override
                    public void onSuccess(BaseBean<PersonalData> bean) {
                        loadState();
                        hasSetPayPassword();
                        initTopView(bean.getData());
                        // The isAdded check keeps the dialog from being touched after the fragment
                        // has been detached while the request was in flight.
                        if (isAdded()) {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (isAdded()) {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the whole load, including the follow-up requests on success.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PersonalData>> response) {

                    }
                });


    }

    /**
     * 请求是否实名认证
     */
    private void loadState() {
        // Uses a plain Retrofit Callback rather than MyCallBack. A null body is ignored without
        // notice, a false status shows the server message, and a network failure shows the
        // throwable's message.
        RetrofitUtil.getService().getCertificationState().enqueue(new Callback<BaseBean<CertificationData>>() {
            @Override
            public void onResponse(Call<BaseBean<CertificationData>> call, Response<BaseBean<CertificationData>> response) {
                if (response.body() != null) {
                    Logger.d("实名认证的状态  %s", response.body().toString());
                    if (response.body().isStatus()) {

                        LogonUserBean logonUser = response.body().getData().getLogonUser();
                        // Only a non-null logonUser updates the company and member-type fields, so
                        // a missing user keeps the earlier values.
                        if (logonUser != null) {
                            companyId = logonUser.getCompanyId();
                            memberType = logonUser.getMemberType();
                            companyName = logonUser.getCompanyName();
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<CertificationData>> call, Throwable throwable) {
                Logger.d("实名认证的状态  url   %s", call.request().url().toString());
                ToastUtils.shortToast(throwable.getMessage());
            }
        });
    }

    /**
     * A null data object leaves every view and field unchanged. Each section below is filled only
     * when its part of the reply is present.
     */
    private void initTopView(PersonalData data) {
        if (data != null) {

            LogonUserBean logonUser = data.getLogonUser();
            VipCenterBean vipCenter = data.getVipCenter();
            UserServiceSalesman accountant = data.getAccountant();
            UserServiceSalesman manager = data.getManager();
            if (logonUser != null) {
                // Stores the member name in shared preferences under "shipperName" so other
                // screens can read it.
                ShipperApplication.saveSharedPreferences("shipperName", logonUser.getMemberName());
                userId = data.getLogonUser().getUserId();
                logonName = data.getLogonUser().getLogonName();

                myPhone.setText(logonUser.getLogonName());
                // Only "A" marks the user as certified. "W" and every other status, including
                // null, clear isPass and show the uncertified icon.
                if ("A".equals(logonUser.getVerifyStatus())) {
                    isPass = true;
                    myCertificationState.setImageResource(R.mipmap.icon_certification);
                } else if ("W".equals(data.getLogonUser().getVerifyStatus())) {
                    isPass = false;
                    myCertificationState.setImageResource(R.mipmap.icon_un_certification);
                } else {
                    isPass = false;
                    myCertificationState.setImageResource(R.mipmap.icon_un_certification);
                }
            }

            if (vipCenter != null) {

                PersonBean person = vipCenter.getPerson();
                if (person != null) {
                    //初始化头像
                    Glide.with(ShipperApplication.mApplcationContext).load(BaseUrlApi.SERVICE + "/sharedata/import/images" + person.getPersonImage())
                            .centerCrop()
                            .placeholder(R.mipmap.default_head)
                            .transform(new GlideCircleUtils(ShipperApplication.mApplcationContext))
                            .into(myHeadImage);
                }
                //初始化钱包中金额
                if (vipCenter.getBalanceNum() == 0) {
                    //显示0.00
                    myMoney.setText("0.00");
                } else {
                    //设置显示金额,精确两位小数
                    sumMoney = String.valueOf(new DecimalFormat("#.00").format(vipCenter.getBalanceNum()));
                    myMoney.setText(sumMoney);
                }
            }

            // Without an accountant or manager the view shows the placeholder and the phone is
            // cleared, so a contact removed on the server cannot be dialed.
            if (accountant != null) {
                myAccountName.setText(accountant.getSalesmanUserName());
                acctPhone = accountant.getSalesmanUserPhone();
            } else {
                myAccountName.setText("未设置");
                acctPhone = "";
            }
            if (manager != null) {
                mySafetyOfficer.setText(manager.getSalesmanUserName());
                safetyPhone = manager.getSalesmanUserPhone();
            } else {
                mySafetyOfficer.setText("未设置");
                safetyPhone = "";
            }
        }
    }

    /**
     * A true status sets the flag and a false status clears it. A null body or a network failure
     * leaves the previous value, which is false on a fresh fragment.
     */
    private void hasSetPayPassword() {
        RetrofitUtil.getService().hasSetPayPassword().enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("是否已经设置支付密码  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        isSetPassword = true;
                    } else {
                        isSetPassword = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                Logger.d("是否已经设置支付密码  url  %s", call.request().url().toString());
            }
        });
    }

    /**
     * 进入钱包的各个活动，需要实名认证与支付密码
     *
     * @param targetActivity:目标活动
     */
    private void gotoAnotherPage(Class<?> targetActivity) {
        // Both flags are read at click time, so the outcome depends on whichever replies have
        // arrived. Uncertified users only get a toast. Certified users without a pay password get
        // a toast and the password-setup page instead of the target.
        if (isPass) {
            //已经实名认证
            Intent intent;

            if (isSetPassword) {
                //已经设置了支付密码，跳转到对应activity
                intent = new Intent(getContext(), targetActivity);
                //传值
                intent.putExtra("sumMoney", sumMoney);
                intent.putExtra("userId", userId);
                intent.putExtra("shipperUsername", logonName);
                intent.putExtra("memberType", memberType);
            } else {
                ToastUtils.shortToast("请先设置支付密码!");
                //跳转到设置密码的界面
                intent = new Intent(getContext(), SetPayPasswordActivity.class);
            }
            startActivity(intent);
        } else {
            //提示请先实名认证
            ToastUtils.shortToast("实名认证通过后，才能使用钱包功能!");
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
