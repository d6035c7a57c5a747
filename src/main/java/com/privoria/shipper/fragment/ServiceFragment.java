/*
 * Shows a set of service tiles and opens a screen for each tile that is tapped. onCreateView
 * inflates the layout, binds the tile fields through ButterKnife and then calls initView, which
 * must run after binding because it uses those fields. initView decides from a shared preference
 * whether the client tile is visible, and it registers the fragment as the single click listener
 * for the tiles. onClick then chooses what to do from the tapped view's id. Most tiles start an
 * activity, and three show a toast instead.
 */
package com.privoria.shipper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.accounting.AccountingServiceActivity;
import com.privoria.shipper.activity.service.bill.OpenBillActivity;
import com.privoria.shipper.activity.service.client.ClientListActivity;
import com.privoria.shipper.activity.service.contract.ContractActivity;
import com.privoria.shipper.activity.service.insurance.InsuranceProductActivity;
import com.privoria.shipper.activity.service.line.LineListActivity;
import com.privoria.shipper.activity.service.oilcard.OilCardActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.activity.service.statistics.StatisticsActivity;
import com.privoria.shipper.activity.service.supply.SupplyListActivity;
import com.privoria.shipper.utils.ToastUtils;

/**
 * 服务窗口
 */
@Deprecated
public class ServiceFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys that onCreate reads. newInstance sets no arguments bundle, so for instances
     * made there getArguments() is null and both fields stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * ServiceFragment_ViewBinding fills each field from the view with the matching id. That has to
     * happen before initView dereferences the field.
     */
    @BindView(R.id.go_to_open_bill)
    LinearLayout goToOpenBill;
    @BindView(R.id.go_to_statistics)
    LinearLayout goToStatistics;
    @BindView(R.id.go_to_contract)
    LinearLayout goToContract;
    @BindView(R.id.go_to_oil_card)
    LinearLayout goToOilCard;
    @BindView(R.id.go_to_repayment)
    LinearLayout goToRepayment;
    @BindView(R.id.go_to_loan)
    LinearLayout goToLoan;
    @BindView(R.id.go_to_the_use)
    LinearLayout goToTheUse;
    @BindView(R.id.go_to_insurance)
    LinearLayout goToInsurance;
    @BindView(R.id.go_to_add_client)
    LinearLayout goToAddClient;
    /**
     * This field is bound with the others, but initView gives it no click listener, so onClick
     * never receives its id.
     */
    @BindView(R.id.go_to_service_window)
    LinearLayout goToServiceWindow;
    @BindView(R.id.go_to_verify_identity)
    LinearLayout goToVerifyIdentity;
    @BindView(R.id.go_to_publish_supply)
    LinearLayout goToPublishSupply;
    @BindView(R.id.go_to_publish_line)
    LinearLayout goToPublishLine;
    @BindView(R.id.go_to_acct_service)
    LinearLayout goToAcctService;

    private String mParam1;
    private String mParam2;


    /**
     * Returns a fragment with no arguments bundle, so onCreate skips reading mParam1 and mParam2.
     */
    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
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
        // attachToRoot is false, so the fragment manager adds the view to container and the
        // inflater does not.
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Binding has to come first because initView dereferences the bound fields. Without it
        // they are null and initView throws NullPointerException.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //是否是介绍人
        if (ShipperApplication.mSharedPreferences.getBoolean("isIntroduceRole", false)) {
            goToAddClient.setVisibility(View.VISIBLE);
        } else {
            goToAddClient.setVisibility(View.INVISIBLE);
        }
        // The same listener serves every tile, and onClick tells the tiles apart only by view id.
        goToOpenBill.setOnClickListener(this);
        goToStatistics.setOnClickListener(this);
        goToContract.setOnClickListener(this);
        goToOilCard.setOnClickListener(this);
        goToRepayment.setOnClickListener(this);
        goToLoan.setOnClickListener(this);
        goToTheUse.setOnClickListener(this);
        goToInsurance.setOnClickListener(this);
        goToVerifyIdentity.setOnClickListener(this);
        goToPublishSupply.setOnClickListener(this);
        goToPublishLine.setOnClickListener(this);
        goToAddClient.setOnClickListener(this);
        goToAcctService.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every case compares against a resource id. A view with any other id falls to default,
        // and nothing happens.
        switch (v.getId()) {
            case R.id.go_to_open_bill:
                startActivity(new Intent(getContext(), OpenBillActivity.class));
                break;
            case R.id.go_to_statistics:
                startActivity(new Intent(getContext(), StatisticsActivity.class));
                break;
            case R.id.go_to_contract:
                startActivity(new Intent(getContext(), ContractActivity.class));
                break;
            case R.id.go_to_oil_card:
                startActivity(new Intent(getContext(), OilCardActivity.class));
                break;
            case R.id.go_to_repayment:
                startActivity(new Intent(getContext(), RepaymentListActivity.class));
                break;
            // The loan, use and verify-identity tiles all show the same short toast and start no
            // activity.
            case R.id.go_to_loan:
                ToastUtils.shortToast("洪荒之力 有待蓄发 还请大侠耐心等待~~~");
                break;
            case R.id.go_to_the_use:
                ToastUtils.shortToast("洪荒之力 有待蓄发 还请大侠耐心等待~~~");
                break;
            case R.id.go_to_insurance:
                startActivity(new Intent(getContext(), InsuranceProductActivity.class));
                break;
            case R.id.go_to_verify_identity:
                ToastUtils.shortToast("洪荒之力 有待蓄发 还请大侠耐心等待~~~");
                break;
            case R.id.go_to_publish_supply:
                startActivity(new Intent(getContext(), SupplyListActivity.class));
                break;
            case R.id.go_to_acct_service:
                    startActivity(new Intent(getContext(), AccountingServiceActivity.class));
                break;
            case R.id.go_to_add_client:
                startActivity(new Intent(getContext(), ClientListActivity.class));
                break;
            case R.id.go_to_publish_line:
                startActivity(new Intent(getContext(), LineListActivity.class));
                break;
            default:
                break;
        }
    }
}
