/*
 * Estimates insurance premiums from two goods values that the user types, then lets the user pick
 * one quoted product to buy. Tapping calculate runs verify(), which checks both fields;
 * getResult() then posts the values to the calculator service, and the reply fills feeList, which
 * the list adapter shows with one row selected. insureClass and productId track the selected row:
 * the reply sets them first, and later row taps replace them. The buy tap reads them together with
 * insurePay, and the rate entry opens a web page instead.
 */
package com.privoria.shipper.fragment.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.adapter.InsureCalculatorAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.InsureCalculator;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CalculatorValueFragment extends BaseFragment {

    @BindView(R.id.insure_goods_value)
    EditText insureGoodsValue;
    @BindView(R.id.insure_year_goods_value)
    EditText insureYearGoodsValue;
    @BindView(R.id.insure_rate_list)
    LinearLayout insureRateList;
    @BindView(R.id.insure_calculator_button)
    Button insureCalculatorButton;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_calculator_result)
    ListView listCalculatorResult;
    @BindView(R.id.go_to_buy_insurance)
    TextView goToBuyInsurance;
    /**
     * Handed to the adapter once in initListView(); onSuccess refills this same instance and then
     * notifies the adapter.
     */
    private List<InsureCalculator> feeList = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private InsureCalculatorAdapter adpter;
    /**
     * Raw texts of the per-vehicle and yearly value fields, as read at the last calculate tap;
     * insurePay is also the amount passed on to the purchase screen.
     */
    private String everyInsurePay;
    private String insurePay;
    /**
     * Class and id of the selected quote; they stay null and 0 until a reply or a row tap sets
     * them.
     */
    private String insureClass;
    private long productId;

    public static CalculatorValueFragment newInstance() {
        CalculatorValueFragment fragment = new CalculatorValueFragment();
        return fragment;
    }

    public CalculatorValueFragment() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calculator_value, container, false);
        ButterKnife.bind(this, view);
        // Both value fields get the same input filter from Filter; whether the text is a number is
        // checked only later, in verify().
        insureYearGoodsValue.setFilters(new InputFilter[]{Filter.lengthfilter});
        insureGoodsValue.setFilters(new InputFilter[]{Filter.lengthfilter});
        // Runs after ButterKnife.bind, because attaching a click listener makes a view clickable;
        // switching it off here keeps the buy button from reacting to touches until onSuccess
        // turns it back on.
        goToBuyInsurance.setClickable(false);
        initListView();
        return view;
    }

    private void initListView() {
        adpter = new InsureCalculatorAdapter(getActivity(), feeList);
        listCalculatorResult.setAdapter(adpter);
        listCalculatorResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight and records the tapped quote's class and id, replacing the
                // ones preselected from the reply.
                adpter.setSelected(position);
                adpter.notifyDataSetChanged();
                insureClass = feeList.get(position).getInsureProduct().getInsureClass();
                productId = feeList.get(position).getInsureProduct().getId();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.insure_calculator_button, R.id.go_to_buy_insurance, R.id.insure_rate_list})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.insure_calculator_button:
                verify();
                break;
            case R.id.go_to_buy_insurance: // 保险计算器的 购买保险按钮
                // Only a product whose class equals "ZSTB" opens the purchase form; for any other
                // class, or before any quote is chosen (insureClass still null), the tap does
                // nothing.
                if ("ZSTB".equals(insureClass)) {
                    Intent intent = new Intent(getActivity(), AddZsBlanketActivity.class);
                    intent.putExtra("insureMoney", insurePay);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }
                break;
            case R.id.insure_rate_list:
                // Opens the rate table as a web page; the path is passed as given, without a host.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险费率");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/mobileinsurerate.page");
                startActivity(intent);
                break;
        }
    }

    private void verify() {
        everyInsurePay = insureGoodsValue.getText().toString();
        insurePay = insureYearGoodsValue.getText().toString();

        // Checks run in order and stop at the first problem: an empty per-vehicle value, then an
        // empty yearly value, then either text that Double.parseDouble rejects. For example "12a"
        // in either field shows the format toast and sends nothing, while "1e3" passes as 1000.
        if (TextUtils.isEmpty(everyInsurePay)) {
            insureGoodsValue.requestFocus();
            ToastUtils.shortToast("请输入单车货值");
        } else if (TextUtils.isEmpty(insurePay)) {
            insureYearGoodsValue.requestFocus();
            ToastUtils.shortToast("请输入拟投全年货值");
        } else {
            try {
                // The parsed values are dropped; getResult() parses the same strings again.
                Double.parseDouble(everyInsurePay);
                Double.parseDouble(insurePay);
            } catch (NumberFormatException e) {
                ToastUtils.shortToast("请输入正确的货值");
                return;
            }
            // The dialog is hidden again in onSuccess or onFail.
            showLoadingDialog();
            getResult();
        }
    }

    /**
     * Sends the yearly value and the per-vehicle value with the other numeric arguments fixed at 1
     * and 0.0. verify() only calls this once both texts parse as numbers.
     */
    private void getResult() {
        RetrofitUtil.getService().insureCalculator(1, Double.parseDouble(insurePay), 0.0,
                Double.parseDouble(everyInsurePay), 0.0)
                .enqueue(new MyCallBack<BaseBean<ArrayList<InsureCalculator>>>() {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<InsureCalculator>> bean) {
                        hideLoadingDialog();
                        ArrayList<InsureCalculator> list = bean.getData();
                        // A null data list leaves the button, title and previous rows unchanged;
                        // an empty but non-null list still enables the buy button and clears the
                        // rows, while keeping the earlier insureClass and productId.
                        if (list != null) {
                            goToBuyInsurance.setClickable(true);
                            goToBuyInsurance.setBackgroundColor(getResources().getColor(R.color.orange_button));
                            Logger.d("计算器结果：" + list);
                            listTitle.setVisibility(View.VISIBLE);
                            feeList.clear();
                            feeList.addAll(list);
                            adpter.setSelected(0);
                            adpter.notifyDataSetChanged();
                            // Preselects the first result so buying works without a row tap; the
                            // adapter's highlight moves to it as well.
                            if (feeList.size() > 0) {
                                insureClass = feeList.get(0).getInsureProduct().getInsureClass();
                                productId = feeList.get(0).getInsureProduct().getId();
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
                        // Sends the request again using the texts stored by the latest verify()
                        // call, without checking them again.
                        getResult();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<ArrayList<InsureCalculator>>> response) {

                    }
                });
    }


}
