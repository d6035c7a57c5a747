/*
 * Collects the freight charges for an order whose route, parties and goods come in the launching
 * Intent, splits the total into pay-now, advance and fuel-card amounts, and checks the order count
 * with a Retrofit call before submitting. initView reads the PlaceOrderInfo parcel and the goods
 * extras into fields, and initData also builds the list of one-entry settlement-method maps. The
 * focus listeners set up in initLisener share the double fields sumMoney, payMoney, advanceMoney
 * and oilMoney. The three charge fields rebuild the total; when the total falls below the existing
 * split, they clear pay first, then advance, and finally set the fuel card to the whole total.
 * Each of the three split fields treats its own value as fixed and recomputes the other two from
 * the total. A settlement method is chosen through a popup whose selection arrives in handler, and
 * the submit button builds the goods parameters and then calls verifyOrder, which reaches
 * submitOrder only on a positive reply.
 */
package com.privoria.shipper.activity.deal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.order.VerifyOrder;
import com.privoria.shipper.bean.placeorder.PlaceOrderInfo;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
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
 * 废弃的下单页面
 */
@Deprecated
public class PlaceTheOrderActivity2 extends BaseActivity implements View.OnClickListener {
    //计算方式
    private List<Map<String, Object>> list = new ArrayList<>();
    /**
     * ButterKnife fills these annotated fields with the views of the given ids when the activity
     * is bound; they stay null until then, so listeners and the handler that touch them must run
     * after binding.
     */
    @BindView(R.id.place_order_trans_price)
    EditText placeOrderTransPrice;
    @BindView(R.id.place_order_carry_price)
    EditText placeOrderCarryPrice;
    @BindView(R.id.place_order_other_price)
    EditText placeOrderOtherPrice;
    @BindView(R.id.place_order_sum_money)
    TextView placeOrderSumMoney;
    @BindView(R.id.place_order_pay_money)
    TextView placeOrderPayMoney;
    @BindView(R.id.place_order_advance_money)
    EditText placeOrderAdvanceMoney;
    @BindView(R.id.place_order_calculate_type)
    TextView placeOrderCalculateType;
    @BindView(R.id.place_order_calculate_layout)
    LinearLayout placeOrderCalculateLayout;
    @BindView(R.id.place_order_oil_money)
    EditText placeOrderOilMoney;
    @BindView(R.id.place_order_memo)
    TextView placeOrderMemo;
    @BindView(R.id.place_order_agreement)
    TextView placeOrderAgreement;
    @BindView(R.id.place_order_remark)
    EditText placeOrderRemark;
    @BindView(R.id.place_order_content_layout)
    LinearLayout placeOrderContentLayout;
    @BindView(R.id.place_order_submit_order)
    Button placeOrderSubmitOrder;
    /**
     * Running amounts behind the money fields. sumMoney is trans plus carry plus other, and the
     * focus listeners keep pay, advance and oil as a split of sumMoney by recomputing whichever
     * ones the user did not just edit.
     */
    private double transMoney = 0.00;
    private double carryMoney = 0.00;
    private double otherMoney = 0.00;
    private double sumMoney = 0.00;
    private double payMoney = 0.00;
    private double advanceMoney = 0.00;
    private double oilMoney = 0.00;
    private String hostUserId;
    private String hostUserName;
    private String rendUserId;
    private String rendUserName;
    /**
     * Start and end region codes, filled from placeOrderInfo in initData.
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";
    private String carLineId;
    private String orderSource;
    private String startarea;
    private String endarea;
    private String carryDate;
    private String hint;

    // 货种
    private String goodsName;
    private String goodsType;
    private String goodsWeight;
    private String goodsVolume;
    // 备注
    private String remark;
    // 货值
    private String goodsValue;
    // 自有货物保费费用
    private String ownInsuranceCharges;
    // 自有货物保费
    private String ownInsuranceCost;
    /**
     * Settlement key for the order. It starts as payTypeKey[0] and is replaced by the key picked
     * in the popup, through handler.
     */
    private String balanceWay = "3";
    /**
     * Parallel arrays: the label at index i belongs to the key at index i, and initData walks
     * payTypeKey.length positions of both, so the two must keep the same length and order. The
     * order also matters to handler, which shows the calculation layout only for positions 0 to 2.
     */
    private String[] payTypeValue = new String[]{"现付", "货到打款", "回单付", "到付", "月结"};
    private String[] payTypeKey = new String[]{"3", "4", "5", "1", "6"};
    /**
     * Optional second goods line; onClick sends it only when goodsName2 is not empty.
     */
    private String goodsName2;
    private String goodsType2;
    private String goodsWeight2;
    private String goodsVolume2;

    //提交订单数据
    private String freightCost;
    /**
     * Texts copied from the money views when submit is tapped; a cleared zero amount gives an
     * empty string.
     */
    private String deliveryAmount;
    private String otherAmount;
    private String totalAmount;
    private String balanceWayPhase1;
    private String advanceCost;
    private String fuelCardAmount;
    /**
     * Form-style keys such as details[0].goodsName, rebuilt as a new map on each submit tap.
     */
    private Map<String, Object> param;
    private PlaceOrderInfo placeOrderInfo;
    private PopupWindow popView;
    /**
     * Receives the popup selection, and msg.what must be a valid index into list. Each list entry
     * holds exactly one key, so the loop sets balanceWay to that key and the label to its value.
     * Example: what 1 gives key "4" with label 货到打款 and shows the calculation layout; what 3 gives
     * key "1" and hides it. Last, it closes the popup that onClick stored in popView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> stringObjectMap = list.get(msg.what);
            for (String key : stringObjectMap.keySet()) {
                balanceWay = key;
                placeOrderCalculateType.setText(stringObjectMap.get(key).toString());
            }
            // Positions 0 to 2 hold keys "3", "4" and "5" in payTypeKey order; only these show the
            // calculation layout.
            if (msg.what == 0 || msg.what == 1 || msg.what == 2) {
                placeOrderCalculateLayout.setVisibility(View.VISIBLE);
            } else {
                placeOrderCalculateLayout.setVisibility(View.GONE);
            }
            popView.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新建订单", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_the_order2;
    }

    @Override
    public void initView() {
        // initData dereferences placeOrderInfo at once, so the launching Intent must carry a
        // PlaceOrderInfo under "orderInfo"; without it initData throws a NullPointerException.
        placeOrderInfo = getIntent().getParcelableExtra("orderInfo");
        Logger.d(" 传递序列化对象 placeOrderInfo %s", placeOrderInfo);

        initData();
    }

    private void initData() {
        hostUserId = placeOrderInfo.getHostUserId();
        hostUserName = placeOrderInfo.getHostUserName();
        rendUserId = placeOrderInfo.getRendUserId();
        rendUserName = placeOrderInfo.getRendUserName();
        strProvinceCode = placeOrderInfo.getStrProvince();
        strCityCode = placeOrderInfo.getStrCity();
        strCountyCode = placeOrderInfo.getEndCounty();
        endProvinceCode = placeOrderInfo.getEndProvince();
        endCityCode = placeOrderInfo.getEndCity();
        endCountyCode = placeOrderInfo.getEndCounty();
        carLineId = placeOrderInfo.getCarLineId();
        orderSource = placeOrderInfo.getOrderSource();
        startarea = placeOrderInfo.getStartArea();
        endarea = placeOrderInfo.getEndArea();
        carryDate = placeOrderInfo.getTransportStartDate();
        // Goods details come as separate string extras, not from placeOrderInfo, and any extra
        // that is missing leaves its field null.
        goodsName = getIntent().getStringExtra("goodsName1");
        goodsType = getIntent().getStringExtra("goodsType1");
        goodsWeight = getIntent().getStringExtra("goodsWeight1");
        goodsVolume = getIntent().getStringExtra("goodsVolume1");
        goodsName2 = getIntent().getStringExtra("goodsName2");
        goodsType2 = getIntent().getStringExtra("goodsType2");
        goodsWeight2 = getIntent().getStringExtra("goodsWeight2");
        goodsVolume2 = getIntent().getStringExtra("goodsVolume2");
        ownInsuranceCost = placeOrderInfo.getOwnInsuranceCost();
        ownInsuranceCharges = placeOrderInfo.getOwnInsuranceCharges();
        goodsValue = placeOrderInfo.getGoodsValue();
        // Appends one single-entry map per payment key, in payTypeKey order, so a list position
        // identifies both the key and its label. Each call adds five more maps, so this must run
        // only once per activity.
        for (int i = 0; i < payTypeKey.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(payTypeKey[i], payTypeValue[i]);
            list.add(map);
        }
    }

    @Override
    public void initLisener() {
        // The same Filter.lengthfilter limits every money field; its rule is defined in Filter.
        placeOrderTransPrice.setFilters(new InputFilter[]{Filter.lengthfilter});
        placeOrderCarryPrice.setFilters(new InputFilter[]{Filter.lengthfilter});
        placeOrderOtherPrice.setFilters(new InputFilter[]{Filter.lengthfilter});
        placeOrderPayMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
        placeOrderAdvanceMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
        placeOrderOilMoney.setFilters(new InputFilter[]{Filter.lengthfilter});

        // On focus loss the freight text becomes transMoney, with empty or unparsable text counted
        // as 0. The total is then rebuilt, and anything the existing split exceeds is taken back
        // in the order pay, advance, fuel card. Example: with advance 30 and fuel 20, freight 40
        // gives pay 40-30-20 = -10, so pay is cleared and advance becomes 40-20 = 20. With freight
        // 10, advance would be -10, so it is also cleared and fuel becomes the whole 10.
        placeOrderTransPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(placeOrderTransPrice.getText().toString())) {
                        transMoney = 0.00;
                    } else {
                        try {
                            transMoney = Double.valueOf(placeOrderTransPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            transMoney = 0.00;
                        }
                    }
                    // The other two charges come from their fields, not from their texts, so each
                    // counts as of its own last focus loss.
                    sumMoney = transMoney + carryMoney + otherMoney;
                    // This only warns above 40000; the total is still shown and used.
                    verifySumMoney(sumMoney);
                    placeOrderSumMoney.setText("￥" + new DecimalFormat("0.00").format(sumMoney));
                    // Pay takes what advance and fuel leave; for example, total 100 with advance
                    // 30 and fuel 20 shows pay 50.00.
                    payMoney = sumMoney - advanceMoney - oilMoney;
                    if (payMoney <= 0.00) {
                        payMoney = 0.00;
                        placeOrderPayMoney.setText("");
                        advanceMoney = sumMoney - oilMoney;
                        if (advanceMoney <= 0.00) {
                            advanceMoney = 0.00;
                            placeOrderAdvanceMoney.setText("");
                            oilMoney = sumMoney;
                            if (oilMoney <= 0.00) {
                                oilMoney = 0.00;
                                placeOrderOilMoney.setText("");
                            } else {
                                placeOrderOilMoney.setText(new DecimalFormat("0.00").format(oilMoney));
                            }
                        } else {
                            placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                        }
                    } else {
                        placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                    }
                }
            }
        });

        // Same recompute as the freight listener, driven by the carry charge.
        placeOrderCarryPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(placeOrderCarryPrice.getText().toString())) {
                        carryMoney = 0.00;
                    } else {
                        try {
                            carryMoney = Double.valueOf(placeOrderCarryPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            carryMoney = 0.00;
                        }
                    }
                    sumMoney = transMoney + carryMoney + otherMoney;
                    verifySumMoney(sumMoney);
                    placeOrderSumMoney.setText("￥" + new DecimalFormat("0.00").format(sumMoney));
                    payMoney = sumMoney - advanceMoney - oilMoney;
                    if (payMoney <= 0.00) {
                        payMoney = 0.00;
                        placeOrderPayMoney.setText("");
                        advanceMoney = sumMoney - oilMoney;
                        if (advanceMoney <= 0.00) {
                            advanceMoney = 0.00;
                            placeOrderAdvanceMoney.setText("");
                            oilMoney = sumMoney;
                            if (oilMoney <= 0.00) {
                                oilMoney = 0.00;
                                placeOrderOilMoney.setText("");
                            } else {
                                placeOrderOilMoney.setText(new DecimalFormat("0.00").format(oilMoney));
                            }
                        } else {
                            placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                        }
                    } else {
                        placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                    }
                }
            }
        });

        // Same recompute as the freight listener, driven by the other charges.
        placeOrderOtherPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(placeOrderOtherPrice.getText().toString())) {
                        otherMoney = 0.00;
                    } else {
                        try {
                            otherMoney = Double.valueOf(placeOrderOtherPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            otherMoney = 0.00;
                        }
                    }
                    sumMoney = transMoney + carryMoney + otherMoney;
                    verifySumMoney(sumMoney);
                    placeOrderSumMoney.setText("￥" + new DecimalFormat("0.00").format(sumMoney));
                    payMoney = sumMoney - advanceMoney - oilMoney;
                    if (payMoney <= 0.00) {
                        payMoney = 0.00;
                        placeOrderPayMoney.setText("");
                        advanceMoney = sumMoney - oilMoney;
                        if (advanceMoney <= 0.00) {
                            advanceMoney = 0.00;
                            placeOrderAdvanceMoney.setText("");
                            oilMoney = sumMoney;
                            if (oilMoney <= 0.00) {
                                oilMoney = 0.00;
                                placeOrderOilMoney.setText("");
                            } else {
                                placeOrderOilMoney.setText(new DecimalFormat("0.00").format(oilMoney));
                            }
                        } else {
                            placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                        }
                    } else {
                        placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                    }
                }
            }
        });

        // On focus gain, this field accepts no input until freight has text: it moves focus back
        // to the freight field, shows a toast and clears itself. On focus loss it treats the typed
        // pay as fixed and rebalances advance, and then the fuel card, around it.
        placeOrderPayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(placeOrderTransPrice.getText().toString())) {
                        placeOrderTransPrice.requestFocus();
                        ToastUtils.shortToast("请先输入运费!");
                        placeOrderPayMoney.setText("");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(placeOrderPayMoney.getText().toString())) {
                        payMoney = 0.00;
                        // With pay cleared, advance takes whatever part of the total the fuel
                        // amount leaves.
                        advanceMoney = sumMoney - payMoney - oilMoney;
                        if (advanceMoney == 0.00) {
                            placeOrderAdvanceMoney.setText("");
                        } else {
                            placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                        }
                        placeOrderPayMoney.setText("");
                    } else {
                        payMoney = Double.valueOf(placeOrderPayMoney.getText().toString());
                        // Paying the whole total or more caps pay at the total and clears both
                        // advance and fuel.
                        if (payMoney >= sumMoney) {
                            payMoney = sumMoney;
                            advanceMoney = 0.00;
                            oilMoney = 0.00;
                            placeOrderPayMoney.setText(new DecimalFormat("0.00").format(sumMoney));
                            placeOrderAdvanceMoney.setText("");
                            placeOrderOilMoney.setText("");
                        } else {
                            advanceMoney = sumMoney - payMoney - oilMoney;
                            // When advance would go negative, the fuel card shrinks instead: total
                            // 100, fuel 50 and pay 70 give advance -20, so fuel becomes 30 and
                            // advance 0.
                            if (advanceMoney < 0.00) {
                                oilMoney = sumMoney - payMoney;
                                advanceMoney = 0.00;
                                placeOrderAdvanceMoney.setText("");
                                if (oilMoney == 0.00) {
                                    placeOrderOilMoney.setText("");
                                } else {
                                    placeOrderOilMoney.setText(new DecimalFormat("0.00").format(oilMoney));
                                }
                            } else {
                                if (advanceMoney == 0.00) {
                                    placeOrderAdvanceMoney.setText("");
                                } else {
                                    placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                                }
                            }
                        }
                    }
                }
            }
        });

        // Mirror of the pay listener with advance as the fixed amount. Pay is recomputed first,
        // and fuel shrinks only when pay would go negative. This field has no focus-gain check.
        placeOrderAdvanceMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(placeOrderAdvanceMoney.getText().toString())) {
                        advanceMoney = 0.00;
                        payMoney = sumMoney - advanceMoney - oilMoney;
                        if (payMoney == 0.00) {
                            placeOrderPayMoney.setText("");
                        } else {
                            placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                        }
                        placeOrderAdvanceMoney.setText("");
                    } else {
                        try {
                            advanceMoney = Double.valueOf(placeOrderAdvanceMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            advanceMoney = 0.00;
                        }
                        // An advance at or above the total is capped at the total, and pay and
                        // fuel are cleared.
                        if (advanceMoney >= sumMoney) {
                            payMoney = 0.00;
                            advanceMoney = sumMoney;
                            oilMoney = 0.00;
                            placeOrderPayMoney.setText("");
                            placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(sumMoney));
                            placeOrderOilMoney.setText("");
                        } else {
                            payMoney = sumMoney - advanceMoney - oilMoney;
                            // Example: total 100, fuel 40 and advance 80 give pay -20, so pay is
                            // cleared and fuel becomes 20.
                            if (payMoney < 0.00) {
                                placeOrderPayMoney.setText("");
                                payMoney = 0.00;
                                oilMoney = sumMoney - advanceMoney;
                                if (oilMoney == 0.00) {
                                    placeOrderOilMoney.setText("");
                                } else {
                                    placeOrderOilMoney.setText(new DecimalFormat("0.00").format(oilMoney));
                                }
                            } else {
                                if (payMoney == 0.00) {
                                    placeOrderPayMoney.setText("");
                                } else {
                                    placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                                }
                            }
                        }
                    }
                }
            }
        });

        // Mirror of the pay listener with the fuel card as the fixed amount. Pay absorbs the
        // difference, and advance gives way when pay would go negative.
        placeOrderOilMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(placeOrderOilMoney.getText().toString())) {
                        oilMoney = 0.00;
                        placeOrderOilMoney.setText("");
                        payMoney = sumMoney - advanceMoney - oilMoney;
                        if (payMoney == 0.00) {
                            placeOrderPayMoney.setText("");
                        } else {
                            placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                        }
                    } else {
                        try {
                            oilMoney = Double.valueOf(placeOrderOilMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            oilMoney = 0.00;
                        }
                        if (oilMoney >= sumMoney) {
                            payMoney = 0.00;
                            advanceMoney = 0.00;
                            oilMoney = sumMoney;
                            placeOrderPayMoney.setText("");
                            placeOrderAdvanceMoney.setText("");
                            placeOrderOilMoney.setText(new DecimalFormat("0.00").format(sumMoney));
                        } else {
                            payMoney = sumMoney - advanceMoney - oilMoney;
                            // Example: total 100, advance 60 and fuel 70 give pay -30, so pay is
                            // cleared and advance becomes 30.
                            if (payMoney < 0.00) {
                                placeOrderPayMoney.setText("");
                                payMoney = 0.00;
                                advanceMoney = sumMoney - oilMoney;
                                if (advanceMoney == 0.00) {
                                    placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                                } else {
                                    placeOrderAdvanceMoney.setText(new DecimalFormat("0.00").format(advanceMoney));
                                }
                            } else {
                                if (payMoney == 0.00) {
                                    placeOrderPayMoney.setText("");
                                } else {
                                    placeOrderPayMoney.setText(new DecimalFormat("0.00").format(payMoney));
                                }
                            }
                        }
                    }
                }
            }
        });
        // The remaining three views are routed to onClick.
        placeOrderCalculateType.setOnClickListener(this);
        placeOrderContentLayout.setOnClickListener(this);
        placeOrderSubmitOrder.setOnClickListener(this);
    }

    /**
     * Shows a toast only when the total exceeds 40000. It changes nothing, and because the return
     * ends only this method, each caller carries on either way.
     */
    private void verifySumMoney(double sumMoney) {
        if (sumMoney > 40000) {
            ToastUtils.shortToast("订单总运费不符合行业规范！");
            return;
        }
    }

    /**
     * A calculate-type tap opens the settlement popup, whose pick reaches handler. A
     * content-layout tap asks focus for the layout, and a submit tap gathers the goods parameters
     * before calling verifyOrder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.place_order_calculate_type:
                placeOrderCalculateLayout.requestFocus();
                // showMapPopView is given list and handler; the popup it returns is kept in
                // popView so handler can dismiss it.
                popView = showMapPopView(placeOrderCalculateType, list, handler);
                break;
            case R.id.place_order_content_layout:
                // The layout is made focusable before asking for focus. Typed money values reach
                // the amount fields only when their own field loses focus.
                placeOrderContentLayout.setFocusable(true);
                placeOrderContentLayout.requestFocus();
                break;
            case R.id.place_order_submit_order:
                //提交订单
                //校验数据
                verifySumMoney(sumMoney);

                freightCost = placeOrderTransPrice.getText().toString();
                deliveryAmount = placeOrderCarryPrice.getText().toString();
                otherAmount = placeOrderOtherPrice.getText().toString();
                // substring(1) drops the "￥" that the charge listeners put in front of the total.
                totalAmount = placeOrderSumMoney.getText().toString().substring(1);
                balanceWayPhase1 = placeOrderPayMoney.getText().toString();
                advanceCost = placeOrderAdvanceMoney.getText().toString();
                fuelCardAmount = placeOrderOilMoney.getText().toString();
                param = new HashMap<>();
                param.put("details[0].goodsName", goodsName);
                param.put("details[0].goodsType", goodsType);
                // Weight is sent when present and volume otherwise, never both for one goods line.
                if (!TextUtils.isEmpty(goodsWeight)) {
                    param.put("details[0].goodsWeight", goodsWeight);
                } else {
                    param.put("details[0].goodsVolume", goodsVolume);
                }
                // The second goods line goes in only when goodsName2 is not empty, and it uses the
                // same weight-or-volume rule.
                if (!TextUtils.isEmpty(goodsName2)) {
                    param.put("details[1].goodsName", goodsName2);
                    param.put("details[1].goodsType", goodsType2);
                    if (!TextUtils.isEmpty(goodsWeight2)) {
                        param.put("details[1].goodsWeight", goodsWeight2);
                    } else {
                        param.put("details[1].goodsVolume", goodsVolume2);
                    }
                }

                // What happens next depends on the server reply handled in verifyOrder.
                verifyOrder();
                break;
        }
    }

    /**
     * 订单数量校验
     */
    private void verifyOrder() {
        // Sends the host user id, the receiving party name and the carry date to the server.
        // submitOrder runs only when the body has status true and data true. Status false shows
        // Response.message(), which Retrofit takes from the HTTP status line, and a null body does
        // nothing.
        RetrofitUtil.getService().verifyOrder(hostUserId, rendUserName, carryDate).enqueue(new Callback<VerifyOrder>() {
            @Override
            public void onResponse(Call<VerifyOrder> call, Response<VerifyOrder> response) {
                if (response.body() != null) {
                    Logger.d("订单数量校验  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        if (response.body().isData()) {
                            submitOrder();
                        }
                    } else {
                        ToastUtils.shortToast(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyOrder> call, Throwable t) {
                // A failed call is only logged, and the user sees no message.
                Logger.d("订单数量校验  url %s", call.request().body().toString());
            }
        });
    }

    /**
     * Reached only from verifyOrder's callback, after both status and data came back true.
     */
    private void submitOrder() {
    }
}
