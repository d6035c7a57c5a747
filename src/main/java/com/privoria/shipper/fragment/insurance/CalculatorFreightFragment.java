/*
 * Lets the user enter a per-vehicle freight, a per-vehicle goods value and an annual goods value,
 * validates them, and fetches a list of insurance products with fees from the backend service.
 * verify() checks the three fields and starts getResult(), whose success callback refills feeList
 * in place, marks row 0 selected and records that row's insureClass and productId. Tapping a row
 * changes the selection and those two fields. The buy link opens AddRsBlanketActivity with the
 * annual value and chosen product only when the selected class is "RSTB". A rate-table link opens
 * a WebViewActivity on a fixed relative page path.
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
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity;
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

/**
 * 货运险
 */
public class CalculatorFreightFragment extends BaseFragment {
  /**
   * Argument keys read in onCreate; newInstance() attaches no arguments, so on that path
   * getArguments() is null and mParam1 and mParam2 stay null.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;
  @BindView(R.id.insure_carry_money) EditText insureCarryMoney;
  @BindView(R.id.insure_goods_value) EditText insureGoodsValue;
  @BindView(R.id.insure_year_carry_money) EditText insureYearCarryMoney;
  @BindView(R.id.insure_rate_list) LinearLayout insureRateList;
  @BindView(R.id.insure_calculator_button) Button insureCalculatorButton;
  @BindView(R.id.list_calculator_result) ListView listCalculatorResult;
  @BindView(R.id.list_title) TextView listTitle;
  @BindView(R.id.go_to_buy_insurance) TextView goToBuyInsurance;
  @BindView(R.id.activity_insure_calculator) LinearLayout activityInsureCalculator;
  /**
   * Raw text of the three inputs, captured by verify() and reused by getResult() (including on
   * reload) and by the buy click, which passes freightCost on as the insured amount.
   */
  private String everyFreight;
  private String everyInsurePay;
  private String freightCost;
  /**
   * Handed to the adapter in initListView() and refilled in place on each result.
   */
  private List<InsureCalculator> feeList = new ArrayList<>();
  private InsureCalculatorAdapter adpter;

  /**
   * Product chosen from the result list: null and 0 until a result or a tap sets them, and the buy
   * click only acts when insureClass equals "RSTB".
   */
  private String insureClass;
  private long productId;

  public CalculatorFreightFragment() {
  }

  public static CalculatorFreightFragment newInstance() {
    CalculatorFreightFragment fragment = new CalculatorFreightFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_calculator_freight, container, false);
    // Binding must precede the filter calls because the annotated fields are null until
    // ButterKnife fills them.
    ButterKnife.bind(this, view);
    insureYearCarryMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
    insureGoodsValue.setFilters(new InputFilter[]{Filter.lengthfilter});
    insureCarryMoney.setFilters(new InputFilter[] { Filter.lengthfilter });
    // This must come after bind(): the binding installs click listeners, and
    // View.setOnClickListener makes a view clickable, so disabling earlier would be undone.
    // onSuccess re-enables it.
    goToBuyInsurance.setClickable(false);
    initListView();
    return view;
  }

  private void initListView() {
    adpter = new InsureCalculatorAdapter(getActivity(), feeList);
    listCalculatorResult.setAdapter(adpter);
    // A tap moves the highlighted row and redraws, then takes insureClass and productId from that
    // row's product; this overrides the row-0 default set in onSuccess.
    listCalculatorResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adpter.setSelected(i);
        adpter.notifyDataSetChanged();
        insureClass = feeList.get(i).getInsureProduct().getInsureClass();
        productId = feeList.get(i).getInsureProduct().getId();
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @OnClick({
      R.id.insure_calculator_button, R.id.go_to_buy_insurance, R.id.insure_rate_list
  }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.insure_calculator_button:
        verify();
        break;
      case R.id.go_to_buy_insurance:
        // Calling equals on the literal handles a null insureClass, so before any result the buy
        // link does nothing.
        if ("RSTB".equals(insureClass)) {
          Intent intent = new Intent(getActivity(), AddRsBlanketActivity.class);
          intent.putExtra("insureMoney", freightCost);
          intent.putExtra("productId", productId);
          startActivity(intent);
        }
        break;
      case R.id.insure_rate_list:
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("toolbar_title", "保险费率");
        intent.putExtra("webviewUrl", "/m/server/serverCenter/mobileinsurerate.page");
        startActivity(intent);
        break;
    }
  }

  /**
   * 校验输入框格式
   */
  private void verify() {
    everyFreight = insureCarryMoney.getText().toString();
    everyInsurePay = insureGoodsValue.getText().toString();
    freightCost = insureYearCarryMoney.getText().toString();

    // Checks stop at the first empty field, in screen order; for example, if the first two are
    // empty, only the first gets focus and its message.
    if (TextUtils.isEmpty(everyFreight)) {
      insureCarryMoney.requestFocus();
      ToastUtils.shortToast("请输入单车运费");
      return;
    }
    if (TextUtils.isEmpty(everyInsurePay)) {
      insureGoodsValue.requestFocus();
      ToastUtils.shortToast("请输入单车货值");
      return;
    }
    if (TextUtils.isEmpty(freightCost)) {
      insureYearCarryMoney.requestFocus();
      ToastUtils.shortToast("请输入拟投全年货值");
      return;
    }
    // Parsing here only validates; the values are discarded and parsed again in getResult(). For
    // example, "12.5" passes, while "1,000" throws NumberFormatException and shows the amount
    // error.
    try {
      Double.parseDouble(everyFreight);
      Double.parseDouble(everyInsurePay);
      Double.parseDouble(freightCost);
    } catch (NumberFormatException e) {
      ToastUtils.shortToast("请输入正确的金额");
      return;
    }
    // The dialog is shown before the request and hidden in onSuccess or onFail.
    showLoadingDialog();
    getResult();
  }

  /**
   * 获取操作结果
   */
  private void getResult() {
    // The call passes 2 and 0.0 first, then the three amounts in reverse field order: annual
    // value, goods value, per-vehicle freight.
    RetrofitUtil.getService()
        .insureCalculator(2, 0.0, Double.parseDouble(freightCost), Double.parseDouble(everyInsurePay),
            Double.parseDouble(everyFreight))
        .enqueue(new MyCallBack<BaseBean<ArrayList<InsureCalculator>>>() {
          @Override public void onSuccess(BaseBean<ArrayList<InsureCalculator>> data) {
            hideLoadingDialog();
            final List<InsureCalculator> insureCalculatorList = data.getData();
            // A null data list leaves the previous rows, selection and button state as they were;
            // the dialog is still hidden above.
            if (insureCalculatorList != null) {
              goToBuyInsurance.setClickable(true);
              goToBuyInsurance.setBackgroundColor(getResources().getColor(R.color.orange_button));
              Logger.d("计算器结果：" + insureCalculatorList);
              listTitle.setVisibility(View.VISIBLE);
              feeList.clear();
              feeList.addAll(insureCalculatorList);
              // Row 0 is marked selected even for an empty list, but insureClass and productId are
              // replaced only when the list is non-empty, so an empty result keeps the earlier
              // product.
              adpter.setSelected(0);
              adpter.notifyDataSetChanged();
              if (feeList.size() > 0) {
                insureClass = feeList.get(0).getInsureProduct().getInsureClass();
                productId = feeList.get(0).getInsureProduct().getId();
              }
            }
          }

          @Override public void onFail(String message) {
            hideLoadingDialog();
            ToastUtils.shortToast(message);
          }

          @Override public void onCertify(Response<BaseBean<ArrayList<InsureCalculator>>> response) {

          }

          // Reissues the same request from the stored strings, without re-running verify().
          @Override public void onReloadData() {
            getResult();
          }
        });
  }
}
