/*
 * Second step of publishing or editing a line: it takes the route chosen earlier from the intent's
 * PublishLine, collects prices, phone numbers, arrival time, referrer and remark, and sends them
 * through RetrofitUtil's service. In copy or edit mode initView fetches the stored line with
 * initData, and updateView fills the form from the response. Text watchers keep the shown totals
 * in step with the inputs, adding each direct price to its transfer price and turning days and
 * hours into total hours. On the publish button verify reads every input, checks the required
 * ones, may verify a typed referrer first, and then picks one of six request methods by edit mode,
 * referrer state and whether an image part exists. Each request hides the loading dialog that
 * verify showed and opens LineListActivity when the server reports success.
 */
package com.privoria.shipper.activity.service.line;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.line.PricesBean;
import com.privoria.shipper.bean.localbean.PublishLine;
import com.privoria.shipper.bean.referrer.VerifyReferData;
import com.privoria.shipper.bean.service.line.PublishLineList;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks only for the publish button; all form state lives in the fields below and is
 * shared by the watchers, verify and the request methods, which read it at the moment they build a
 * request.
 */
public class PublishLine2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Going by the prompts in verify, linePrice1 to linePrice3 hold the direct-route prices and
     * linePrice4 to linePrice6 the transfer-route prices of the same three kinds of goods; each
     * linePriceN is paired with linePrice(N+3).
     */
    @BindView(R.id.line_price1)
    EditText linePrice1;
    @BindView(R.id.line_price2)
    EditText linePrice2;
    @BindView(R.id.line_price3)
    EditText linePrice3;
    /**
     * Read-only totals of each price pair, written by the watchers as "0.00"-formatted text or by
     * updateView with the server's stored sums; verify sends whatever text they show.
     */
    @BindView(R.id.line_sum_price1)
    TextView lineSumPrice1;
    @BindView(R.id.line_sum_price2)
    TextView lineSumPrice2;
    @BindView(R.id.line_sum_price3)
    TextView lineSumPrice3;
    @BindView(R.id.line_take_goods_phone)
    EditText lineTakeGoodsPhone;
    @BindView(R.id.line_check_goods_phone)
    EditText lineCheckGoodsPhone;
    @BindView(R.id.line_complain_phone)
    EditText lineComplainPhone;
    @BindView(R.id.line_day)
    EditText lineDay;
    @BindView(R.id.line_hour)
    EditText lineHour;
    @BindView(R.id.line_sum_hour)
    TextView lineSumHour;
    @BindView(R.id.line_referrer)
    EditText lineReferrer;
    @BindView(R.id.line_remark)
    EditText lineRemark;
    @BindView(R.id.line_publish_button)
    Button linePublishButton;
    /**
     * Holds the three transfer-price inputs; it is hidden for reachMode "D" and shown for "T".
     */
    @BindView(R.id.line_transfer_price_layout)
    LinearLayout lineTransferPriceLayout;
    @BindView(R.id.line_price4)
    EditText linePrice4;
    @BindView(R.id.line_price5)
    EditText linePrice5;
    @BindView(R.id.line_price6)
    EditText linePrice6;

    /**
     * Route codes and names default to empty strings, so they stay empty when the intent carries
     * no PublishLine; when one is present, its getters replace them with whatever they return.
     */
    private String startCountyNames = "";
    private String strProvinceCode = "";//发货省市县 = 始发
    private String strCityCode = "";
    private String strCountyCode = "";
    private String startArea = "";
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCounty = "";
    private String endProvinceName = "";
    private String endCityName = "";
    private String endCountyNames = "";
    private String endArea = "";
    private String transitProvinceCode = "";
    private String transitCityCode = "";
    private String transitCountyCode = "";
    private String transitArea = "";

    /**
     * Both flags come from intent extras and default to false; isEdit selects the edit requests
     * and the referrer lock, while isCopy clears the ids after loading.
     */
    private boolean isCopy;
    private boolean isEdit;

    /**
     * Used as the key of the initData fetch and sent by every edit request; copy mode blanks it
     * once the fetch has been started.
     */
    private String id;//专线Id
    private String transMethod;//运输方式
    /**
     * Only "D" and "T" are tested; any other value leaves the transfer layout as the XML sets it
     * and skips the transfer-price checks in verify.
     */
    private String reachMode;//到达方式：直达/中转
    /**
     * A non-empty path makes verify put an image part into param, which routes the send to the
     * methods that take param.
     */
    private String imagePath;
    /**
     * Null means no referrer has been resolved yet; updateView sets it in edit mode and the
     * referrer check in verify sets it after the server accepts the typed name.
     */
    private String referrer;
    private String referrerId;

    /**
     * The referrer name as typed; a non-empty value with referrer still null triggers the server
     * check before sending.
     */
    private String name;
    /**
     * Price text sent to the server; updateView fills these from the stored line, and verify
     * overwrites them with the current input text before sending.
     */
    private String np1;
    private String np2;
    private String np3;
    private String np4;
    private String np5;
    private String np6;

    /**
     * Numeric prices kept by the watchers; an empty or unparsable input counts as 0.
     */
    private double price1;
    private double price2;
    private double price3;
    private double price4;
    private double price5;
    private double price6;

    /**
     * sumMoney values only feed the displayed totals, while sumP strings are what the requests
     * send, read back from those TextViews in verify.
     */
    private double sumMoney1;
    private double sumMoney2;
    private double sumMoney3;
    private String sumP1;
    private String sumP2;
    private String sumP3;
    /**
     * Id of the stored price entry, sent only by the edit requests; updateView blanks it in copy
     * mode.
     */
    private String priceId;
    private String contactTel;
    private String goodsChkTel;
    private String complaintTel;
    private String arrivalTimeDay;
    private String arrivalTimeHour;
    private String arrivalTimeTotal;
    private String memo;

    /**
     * Rebuilt on every publish click; an empty map selects the requests without an image part.
     */
    private Map<String, RequestBody> param;//线路图片

    /**
     * Parsed day and hour inputs; sumHour is day * 24 + hour and only feeds lineSumHour.
     */
    private int day;
    private int hour;
    private int sumHour;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_line2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "发布专线", false, 0, null, null);
    }

    @Override
    public void initView() {
        // Extras are read on every initView, so the screen's mode depends solely on how the caller
        // built the intent.
        isCopy = getIntent().getBooleanExtra("isCopyLine", false);
        isEdit = getIntent().getBooleanExtra("isEditLine", false);
        PublishLine data = getIntent().getParcelableExtra("publishLineData");
        // Without the parcel the route fields keep their empty defaults, and id, transMethod and
        // reachMode stay null.
        if (data != null) {
            id = data.getId();
            transMethod = data.getTransMethod();
            reachMode = data.getReachMode();
            strProvinceCode = data.getStrProvince();
            strCityCode = data.getStrCity();
            strCountyCode = data.getStrCounty();
            startArea = data.getStartArea();
            startCountyNames = data.getStartCountyNames();
            transitProvinceCode = data.getTransitProvince();
            transitCityCode = data.getTransitCity();
            transitCountyCode = data.getTransitCounty();
            transitArea = data.getTransitArea();
            endProvinceCode = data.getEndProvince();
            endCityCode = data.getEndCity();
            endCounty = data.getEndCounty();
            endArea = data.getEndArea();
            endCountyNames = data.getEndCountyNames();
            imagePath = data.getImagePath();
        }
        // initData builds its request from the id as it is now, so clearing id afterwards still
        // loads the original line while the copy carries no id of its own.
        if (isCopy) {
            initData();
            id = "";
        }
        if (isEdit) {
            initData();
        }
        // With a null reachMode neither branch runs and the layout's own visibility stays in
        // effect.
        if ("D".equals(reachMode)) {
            lineTransferPriceLayout.setVisibility(View.GONE);
        } else if ("T".equals(reachMode)) {
            lineTransferPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initLisener() {
        // Each price input gets the shared Filter.lengthfilter; setFilters replaces any filters
        // set in XML.
        linePrice1.setFilters(new InputFilter[]{Filter.lengthfilter});
        linePrice2.setFilters(new InputFilter[]{Filter.lengthfilter});
        linePrice3.setFilters(new InputFilter[]{Filter.lengthfilter});
        linePrice4.setFilters(new InputFilter[]{Filter.lengthfilter});
        linePrice5.setFilters(new InputFilter[]{Filter.lengthfilter});
        linePrice6.setFilters(new InputFilter[]{Filter.lengthfilter});

        // Each price watcher re-parses its own field after every change, stores the number and
        // recomputes the total of its pair, so edits in either field of a pair update the same
        // TextView.
        linePrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets the price to 0, so the total falls back to the partner
                // price alone; for example, clearing linePrice1 with linePrice4 at 3 shows "3.00".
                if (TextUtils.isEmpty(linePrice1.getText().toString())) {
                    price1 = 0;
                } else {
                    price1 = parsePrice(linePrice1.getText().toString());
                }
                // Worked example: linePrice1 "12.5" and linePrice4 "3" give 12.5 + 3 = 15.5, shown
                // as "15.50"; new DecimalFormat("0.00") always prints two decimals.
                sumMoney1 = price1 + price4;
                lineSumPrice1.setText(new DecimalFormat("0.00").format(sumMoney1));
            }
        });
        linePrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(linePrice2.getText().toString())) {
                    price2 = 0;
                } else {
                    price2 = parsePrice(linePrice2.getText().toString());
                }
                // Second pair: linePrice2 plus linePrice5, shown in lineSumPrice2.
                sumMoney2 = price2 + price5;
                lineSumPrice2.setText(new DecimalFormat("0.00").format(sumMoney2));
            }
        });
        linePrice3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(linePrice3.getText().toString())) {
                    price3 = 0;
                } else {
                    price3 = parsePrice(linePrice3.getText().toString());
                }
                // Third pair: linePrice3 plus linePrice6, shown in lineSumPrice3.
                sumMoney3 = price3 + price6;
                lineSumPrice3.setText(new DecimalFormat("0.00").format(sumMoney3));
            }
        });
        // Transfer prices feed the same totals as their direct partners; while the transfer layout
        // is hidden these inputs usually stay empty and add 0.
        linePrice4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(linePrice4.getText().toString())) {
                    price4 = 0;
                } else {
                    price4 = parsePrice(linePrice4.getText().toString());
                }
                // Recomputed from the stored price1 rather than re-reading linePrice1, so it
                // relies on linePrice1's watcher having kept price1 current.
                sumMoney1 = price1 + price4;
                lineSumPrice1.setText(new DecimalFormat("0.00").format(sumMoney1));
            }
        });
        linePrice5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(linePrice5.getText().toString())) {
                    price5 = 0;
                } else {
                    price5 = parsePrice(linePrice5.getText().toString());
                }
                sumMoney2 = price2 + price5;
                lineSumPrice2.setText(new DecimalFormat("0.00").format(sumMoney2));
            }
        });
        linePrice6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(linePrice6.getText().toString())) {
                    price6 = 0;
                } else {
                    price6 = parsePrice(linePrice6.getText().toString());
                }
                sumMoney3 = price3 + price6;
                lineSumPrice3.setText(new DecimalFormat("0.00").format(sumMoney3));
            }
        });
        // Day and hour watchers share day and hour, and each recomputes the same total from both
        // fields.
        lineDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(lineDay.getText().toString())) {
                    day = 0;
                } else {
                    day = parseTime(lineDay.getText().toString());
                }
                // Worked example: day "2" and hour "5" give 2 * 24 + 5 = 53 shown in lineSumHour;
                // with the day field empty and hour "5" the total is 5.
                sumHour = day * 24 + hour;
                lineSumHour.setText(String.valueOf(sumHour));
            }
        });
        lineHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(lineHour.getText().toString())) {
                    hour = 0;
                } else {
                    hour = parseTime(lineHour.getText().toString());
                }
                sumHour = day * 24 + hour;
                lineSumHour.setText(String.valueOf(sumHour));
            }
        });
        // Only the publish button is wired to this activity's onClick.
        linePublishButton.setOnClickListener(this);
    }

    /**
     * Returns 0 instead of throwing on text such as "." or "-", which the watchers can receive
     * mid-typing; Double.parseDouble also accepts forms like "1e3", which yields 1000.0.
     */
    private static double parsePrice(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns 0 for non-integers such as "2.5" and for values outside the int range, since
     * Integer.parseInt throws NumberFormatException for both.
     */
    private static int parseTime(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 初始化专线数据
     */
    private void initData() {
        // The call is enqueued asynchronously, so the form stays as initView left it until the
        // response arrives and updateView runs on the callback.
        Call<BaseBean<PublishLineList>> call = RetrofitUtil.getService().initLineData(id);
        call.enqueue(new Callback<BaseBean<PublishLineList>>() {
            @Override
            public void onResponse(Call<BaseBean<PublishLineList>> call, Response<BaseBean<PublishLineList>> response) {
                if (response.body() != null) {
                    Logger.d("初始化发布专线数据  %s", response.body().toString());
                    PublishLineList data = response.body().getData();
                    // Only a success status with non-null data fills the form; otherwise the
                    // server's message is toasted, and a null body does nothing at all.
                    if (response.body().isStatus() && data != null) {
                        updateView(data);
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<PublishLineList>> call, Throwable t) {
                Logger.d("初始化发布专线数据  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 更新view的数据
     */
    private void updateView(PublishLineList data) {
        // Only the first entry of the price list is used to fill the form.
        PricesBean prices = data.getPrices().get(0);
        if (prices != null) {
            priceId = String.valueOf(prices.getId());
            np1 = String.valueOf(prices.getNp1());
            np2 = String.valueOf(prices.getNp2());
            np3 = String.valueOf(prices.getNp4());
            np4 = String.valueOf(prices.getNp5());
            np5 = String.valueOf(prices.getNp6());
            np6 = String.valueOf(prices.getNp8());
            sumP1 = String.valueOf(prices.getNp9());
            sumP2 = String.valueOf(prices.getNp10());
            sumP3 = String.valueOf(prices.getNp12());

            // setText fires any text watchers already registered, which re-parse price1 to price6
            // and rewrite the totals; the sum views are set afterwards so the server's stored
            // totals are what remain on screen.
            linePrice1.setText(np1);
            linePrice2.setText(np2);
            linePrice3.setText(np3);
            linePrice4.setText(np4);
            linePrice5.setText(np5);
            linePrice6.setText(np6);
            lineSumPrice1.setText(sumP1);
            lineSumPrice2.setText(sumP2);
            lineSumPrice3.setText(sumP3);
        }
        // Uses the reachMode from the intent, not from the response, so the visibility matches
        // what initView already set.
        if ("D".equals(reachMode)) {
            lineTransferPriceLayout.setVisibility(View.GONE);
        } else if ("T".equals(reachMode)) {
            lineTransferPriceLayout.setVisibility(View.VISIBLE);
        }
        contactTel = data.getContactTel();
        goodsChkTel = data.getGoodsChkTel();
        complaintTel = data.getComplaintTel();
        arrivalTimeDay = data.getArrivalTimeDay();
        arrivalTimeHour = data.getArrivalTimeHour();
        arrivalTimeTotal = String.valueOf(data.getArrivalTimeTotal());
        memo = data.getMemo();

        lineTakeGoodsPhone.setText(contactTel);
        lineCheckGoodsPhone.setText(goodsChkTel);
        lineComplainPhone.setText(complaintTel);
        // Setting day and hour fires their watchers and recomputes lineSumHour; the next line then
        // puts the server's total back on screen.
        lineDay.setText(arrivalTimeDay);
        lineHour.setText(arrivalTimeHour);
        lineSumHour.setText(arrivalTimeTotal);
        lineRemark.setText(memo);

        // In edit mode a stored referrer is shown and the field is made non-clickable and
        // non-focusable, and because referrer is no longer null verify skips the referrer check.
        if (isEdit) {
            referrer = data.getReference();
            referrerId = data.getReferenceId();
            if (!TextUtils.isEmpty(referrer)) {
                lineReferrer.setText(referrer);
                lineReferrer.setClickable(false);
                lineReferrer.setFocusable(false);
            }
        }
        // Copy mode loads the prices but drops their id, just as initView drops the line id.
        if (isCopy) {
            priceId = "";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the publish button's id is handled; clicks from any other view fall through the
        // switch.
        switch (v.getId()) {
            case R.id.line_publish_button:
                verify();
                break;
        }
    }

    /**
     * 发布线路参数检验
     */
    private void verify() {
        // Every input is re-read at click time, so the values sent are what is on screen now, not
        // what updateView loaded.
        np1 = linePrice1.getText().toString();
        np2 = linePrice2.getText().toString();
        np3 = linePrice3.getText().toString();
        np4 = linePrice4.getText().toString();
        np5 = linePrice5.getText().toString();
        np6 = linePrice6.getText().toString();

        // Totals are taken from the displayed text, so they are either "0.00"-formatted watcher
        // results or the server's stored sums as last shown.
        sumP1 = lineSumPrice1.getText().toString();
        sumP2 = lineSumPrice2.getText().toString();
        sumP3 = lineSumPrice3.getText().toString();
        contactTel = lineTakeGoodsPhone.getText().toString();
        goodsChkTel = lineCheckGoodsPhone.getText().toString();
        complaintTel = lineComplainPhone.getText().toString();
        arrivalTimeDay = lineDay.getText().toString();
        arrivalTimeHour = lineHour.getText().toString();
        arrivalTimeTotal = lineSumHour.getText().toString();
        name = lineReferrer.getText().toString();
        memo = lineRemark.getText().toString();

        // Checks run in a fixed order and stop at the first empty field, focusing it and showing
        // its prompt; complaint phone, referrer and remark are optional.
        if (TextUtils.isEmpty(np1)) {
            linePrice1.requestFocus();
            ToastUtils.shortToast("请输入重货直达路程价格！");
            return;
        } else if (TextUtils.isEmpty(np2)) {
            linePrice2.requestFocus();
            ToastUtils.shortToast("请输入重泡直达路程价格！");
            return;
        } else if (TextUtils.isEmpty(np3)) {
            linePrice3.requestFocus();
            ToastUtils.shortToast("请输入泡货直达路程价格！");
            return;
        } else if ("T".equals(reachMode) && TextUtils.isEmpty(np4)) {
            linePrice4.requestFocus();
            ToastUtils.shortToast("请输入重货中转路程价格！");
            return;
        } else if ("T".equals(reachMode) && TextUtils.isEmpty(np5)) {
            linePrice5.requestFocus();
            ToastUtils.shortToast("请输入重泡中转路程价格！");
            return;
        } else if ("T".equals(reachMode) && TextUtils.isEmpty(np6)) {
            linePrice6.requestFocus();
            ToastUtils.shortToast("请输入泡货中转路程价格！");
            return;
        } else if (TextUtils.isEmpty(contactTel)) {
            lineTakeGoodsPhone.requestFocus();
            ToastUtils.shortToast("请输入收货电话！");
            return;
        } else if (TextUtils.isEmpty(goodsChkTel)) {
            lineCheckGoodsPhone.requestFocus();
            ToastUtils.shortToast("请输入查货电话！");
            return;
        } else if (TextUtils.isEmpty(arrivalTimeDay) && TextUtils.isEmpty(arrivalTimeHour)) {
            lineDay.requestFocus();
            ToastUtils.shortToast("请输入到达时限！");
            return;
        } else {
            // A new map per click, so an image part from an earlier attempt is never carried over.
            param = new HashMap<>();
            if (!TextUtils.isEmpty(imagePath)) {
                // The key carries the quote and filename pieces so that, used as a multipart part
                // name, it yields a part named image whose filename is the local path; the body is
                // the file itself with a multipart/form-data type.
                param.put("image\";filename=\"" + imagePath + "\"",
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                new File(imagePath)));
            }
            // Shown once here; every response and failure branch in the request paths below calls
            // hideLoadingDialog.
            showLoadingDialog();
            // The referrer check runs only when a name was typed and no referrer has been resolved
            // yet; in edit mode a stored referrer or a previously verified one bypasses it.
            if (!TextUtils.isEmpty(name) && referrer == null) {
                Call<BaseBean<VerifyReferData>> call = RetrofitUtil.getService().verifyReferrer(name);
                call.enqueue(new Callback<BaseBean<VerifyReferData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<VerifyReferData>> call, Response<BaseBean<VerifyReferData>> response) {
                        if (response.body() != null) {
                            Logger.d("校验推荐人  %s", response.body().toString());
                            VerifyReferData data = response.body().getData();
                            if (response.body().isStatus()) {
                                // If the status is true but no data comes back, nothing is sent
                                // and the loading dialog is closed.
                                if (data != null) {
                                    // Storing the resolved name and id means a later click, for
                                    // example after a failed publish, goes straight to the else
                                    // branch without checking again.
                                    referrer = data.getRealName();
                                    referrerId = data.getUserId();
                                    // Same choice as the else branch below, except that edit mode
                                    // uses the editLineWithRefer variants, which also send
                                    // referrer and referrerId.
                                    if (param.size() == 0) {
                                        if (isEdit) {
                                            editLineWithRefer();
                                        } else {
                                            publishLine();
                                        }
                                    } else {
                                        if (isEdit) {
                                            editLineWithRefer2();
                                        } else {
                                            publishLine2();
                                        }
                                    }
                                } else {
                                    hideLoadingDialog();
                                }
                            } else {
                                // A rejected referrer shows the server's message and stops,
                                // leaving referrer null so the next click checks again.
                                ToastUtils.shortToast(response.body().getMessage());
                                hideLoadingDialog();
                            }
                        } else {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<VerifyReferData>> call, Throwable t) {
                        Logger.d("校验推荐人  url  %s", call.request().body().toString());
                        hideLoadingDialog();
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
            } else {
                // Reached when no name was typed or a referrer is already known; the edit requests
                // here send no referrer fields, while the publish requests send referrer and
                // referrerId as they stand, possibly null.
                if (param.size() == 0) {
                    if (isEdit) {
                        editLine();
                    } else {
                        publishLine();
                    }
                } else {
                    if (isEdit) {
                        editLine2();
                    } else {
                        publishLine2();
                    }
                }
            }
        }
    }

    /**
     * 发布专线请求
     */
    private void publishLine() {
        // Creates a new line, so neither id nor priceId is sent; the arguments are positional and
        // must stay in the order of the service method's parameters.
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().publishLine(transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo,
                referrer,
                referrerId);
        // The dialog is hidden before the status is checked, so success and server refusal both
        // end with it closed.
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // With a null body the loading dialog is hidden and no message is shown.
                if (response.body() != null) {
                    Logger.d("发布线路成功  %s ", response.body().toString());
                    hideLoadingDialog();
                    // On success the server message is toasted and the line list opens; this
                    // activity is not finished here.
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        // A refusal with code 403 closes the dialog without any toast, while any
                        // other code shows the server's message.
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("发布线路失败  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Same fields as publishLine, with the image map added before the referrer values, sent
     * through the service's image variant.
     */
    private void publishLine2() {
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().publishLineWithImage(transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo,
                param,
                referrer,
                referrerId);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("发布线路成功2  %s ", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("发布线路失败2  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 修改专线请求
     */
    private void editLine() {
        // Edits the line named by id and its price entry named by priceId; this variant carries no
        // referrer or image.
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().editLine(id, transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                priceId,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("修改线路成功  %s ", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("修改线路失败  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Edit without referrer but with the image map as the last argument.
     */
    private void editLine2() {
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().editLineWithImage(id, transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                priceId,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo,
                param);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("修改线路成功2  %s ", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("修改线路失败2  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Edit that also sends the referrer resolved by the check in verify; it calls the service's
     * editLine2, not this class's editLine2.
     */
    private void editLineWithRefer() {
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().editLine2(id, transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                priceId,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo,
                referrer,
                referrerId);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("修改线路成功  %s ", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("修改线路失败  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Edit with both the verified referrer and the image map; here param comes after referrerId,
     * unlike publishLine2 where it comes before.
     */
    private void editLineWithRefer2() {
        Call<BaseBean> baseBeanCall = RetrofitUtil.getService().editLineWithImage2(id, transMethod, reachMode,
                strProvinceCode,
                strCityCode,
                strCountyCode,
                startArea,
                startCountyNames,
                transitProvinceCode,
                transitCityCode,
                transitCountyCode,
                transitArea,
                endProvinceCode,
                endCityCode,
                endCounty,
                endArea,
                endCountyNames,
                priceId,
                np1,
                np2,
                np3,
                np4,
                np5,
                np6,
                sumP1,
                sumP2,
                sumP3,
                contactTel,
                goodsChkTel,
                complaintTel,
                arrivalTimeDay,
                arrivalTimeHour,
                arrivalTimeTotal,
                memo,
                referrer,
                referrerId,
                param);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Handles the response the same way as the other requests: hide the dialog, then
                // open the line list on success or toast any refusal other than code 403.
                if (response.body() != null) {
                    Logger.d("修改线路成功2  %s ", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        Intent intent = new Intent(PublishLine2Activity.this, LineListActivity.class);
                        startActivity(intent);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("修改线路失败2  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }
}
