/*
 * Collects a bank card's account type, bank, branch location and account details through popups
 * and text fields, then submits them in one network call. initView prepares the adapters and
 * starts loading the bank list and an initial city list. Clicks routed through onClick either open
 * a popup for type, bank or location, or validate the form. Selections write into shared fields
 * such as bankAccountType, bankCode, bankName, provinceCode and the city codes and names, which
 * goToAddBank later reads. Listeners that close a popup dismiss whichever popup the single
 * popupWindow field holds. Bank choices arrive as Handler messages from OpeningBankAdapter rather
 * than through a list click listener.
 */
package com.privoria.shipper.activity.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BankCityAdapter;
import com.privoria.shipper.adapter.BankProvinceAdapter;
import com.privoria.shipper.adapter.OpeningBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bank.BankCity;
import com.privoria.shipper.bean.bank.BankProvince;
import com.privoria.shipper.bean.bank.OpeningBank;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_newbank_type)
    TextView addNewbankType;
    @BindView(R.id.add_new_bank_type_line)
    LinearLayout addNewBankTypeLine;
    @BindView(R.id.add_newbank_kaihuhang)
    TextView addNewbankKaihuhang;
    @BindView(R.id.add_new_bank_zhihang_line)
    LinearLayout addNewBankZhihangLine;
    @BindView(R.id.add_newbank_location)
    TextView addNewbankLocation;
    @BindView(R.id.add_new_location_part)
    LinearLayout addNewLocationPart;
    @BindView(R.id.add_new_bank_zhihang_name)
    EditText addNewBankZhihangName;
    @BindView(R.id.add_new_bank_number)
    EditText addNewBankNumber;
    @BindView(R.id.add_new_bank_account)
    EditText addNewBankAccount;
    @BindView(R.id.add_new_bank_remark)
    EditText addNewBankRemark;
    @BindView(R.id.add_new_bank_button)
    Button addNewBankButton;

    /**
     * Set to 1 or 2 by the type popup; it stays 0 until a type is picked.
     */
    private int bankAccountType;
    /**
     * Filled by the popup selections and by verifyInfo, and read by goToAddBank; provinceCode is
     * the argument of every loadBankCity request.
     */
    private String bankAccount,bankAccountName,handlingCharge,remarks,phone,bankProvinceName,bankCityName,bankName,
    bankCode,provinceCode = "",bankCityCode,branchName = "",acceptType,acceptSum,acceptName;
    private OpeningBankAdapter openingBankAdapter;
    private PopupWindowUtils utils;
    private PopupWindow popupWindow;
    /**
     * The loaders clear and refill each list below in place, so every adapter bound to one keeps
     * seeing the same instance.
     */
    private List<OpeningBank> openingBankList = new ArrayList<>();
    private List<BankProvince> list = new ArrayList<>();
    /**
     * cityList feeds the city column of the location popup; bankCityList receives the
     * loadBankCity(true) result and has no adapter here.
     */
    private List<BankCity> cityList = new ArrayList<>();
    private List<BankCity> bankCityList = new ArrayList<>();
    private BankCityAdapter bankCityAdapter;
    private BankProvinceAdapter bankProvinceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "添加银行卡", false, 0, null, null);
    }

    @Override
    public void initView() {
        utils = new PopupWindowUtils();

        //银行所在地的省市适配器
        bankCityAdapter = new BankCityAdapter(this, cityList);
        //初始化 银行信息的适配器
        openingBankAdapter = new OpeningBankAdapter(this, openingBankList, handler);
        //加载 网络数据 银行类型
        loadOpeningBank();
        //加载 网络数据 所有市
        loadBankCity(true);
    }

    @Override
    public void initLisener() {
        addNewBankTypeLine.setOnClickListener(this);
        addNewBankZhihangLine.setOnClickListener(this);
        addNewLocationPart.setOnClickListener(this);
        addNewBankButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_bank_type_line:
                //显示 用户类型
                showType(v);
                break;
            case R.id.add_new_bank_zhihang_line:
                //显示 开户银行 信息
                showBankList(v);
                break;
            case R.id.add_new_location_part:
                //显示 开户银行 所在地
                showBankAreaList(v);
                break;
            case R.id.add_new_bank_button:
                //验证信息
                verifyInfo();
                break;
        }
    }

    /**
     * Each option copies its own label into addNewbankType, sets bankAccountType and dismisses.
     * The listeners read popupWindow at click time, after the assignment at the end of this method
     * has run.
     */
    private void showType(View v) {
        View inflate = LayoutInflater.from(AddBankCardActivity.this).inflate(R.layout.item_bank_type, null);
        TextView bankType1 = inflate.findViewById(R.id.bank_type1);
        TextView bankType2 = inflate.findViewById(R.id.bank_type2);
        bankType1.setClickable(true);
        bankType1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addNewbankType.setText(bankType1.getText());
                        bankAccountType = 1;
                        popupWindow.dismiss();
                    }
                }
        );
        bankType2.setClickable(true);
        bankType2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addNewbankType.setText(bankType2.getText());
                        bankAccountType = 2;
                        popupWindow.dismiss();
                    }
                }
        );
        popupWindow = utils.showPopAsDown(AddBankCardActivity.this, v, inflate);
    }

    /**
     * A new popup is inflated on each call but reuses openingBankAdapter, so the banks already
     * loaded and the marked row carry over.
     */
    private void showBankList(View v) {
        View inflate = LayoutInflater.from(AddBankCardActivity.this).inflate(R.layout.pop_opening_bank, null);
        ListView listview = inflate.findViewById(R.id.popwindow_choose_bank_listview);
        listview.setAdapter(openingBankAdapter);
        popupWindow = utils.showPopAsDown(AddBankCardActivity.this, v, inflate);
    }

    /**
     * loadBankProvince is only enqueued here. Its callback runs after the popup is built, refills
     * list in place, makes the first province the default and reloads cityList for it.
     */
    private void showBankAreaList(View v) {
        //加载网络数据 银行所在地 省
        loadBankProvince();
        View inflate = LayoutInflater.from(AddBankCardActivity.this).inflate(R.layout.item_opening_bank_area, null);
        ListView provinceListview = inflate.findViewById(R.id.bank_province_listview);
        provinceListview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a province only reloads cities. The notify right after this
                        // still shows the old cityList until the callback replaces it and notifies
                        // again.
                        provinceCode = list.get(position).getProvincecode();
                        //加载 网络数据 相应省的所有市
                        loadBankCity(false);
                        bankCityAdapter.notifyDataSetChanged();
                    }
                }
        );
        ListView cityListview = inflate.findViewById(R.id.bank_city_listview);
        bankProvinceAdapter = new BankProvinceAdapter(AddBankCardActivity.this, list);
        provinceListview.setAdapter(bankProvinceAdapter);
        cityListview.setAdapter(bankCityAdapter);
        cityListview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // provinceCode is overwritten from the tapped city row. The location text
                        // joins the province and city names, or shows one name when they match:
                        // province P with city C shows "PC", while a city named like its province
                        // shows once.
                        provinceCode = cityList.get(position).getProvincecode();
                        bankProvinceName = cityList.get(position).getProvincename();
                        bankCityCode = cityList.get(position).getCitycode();
                        bankCityName = cityList.get(position).getCityname();
                        if (bankProvinceName.equals(bankCityName)) {
                            addNewbankLocation.setText(bankCityName);
                        } else {
                            addNewbankLocation.setText(bankProvinceName + bankCityName);
                        }
                        popupWindow.dismiss();
                    }
                }
        );
        popupWindow = utils.showPopupWindow(AddBankCardActivity.this, v, inflate, false);
        // Dims the window behind this popup to half opacity.
        utils.backgroundAlpha(0.5f);
    }

    /**
     * openingBankList is replaced only when data is present, so a null payload keeps the previous
     * banks. onReloadData repeats the same request.
     */
    private void loadOpeningBank() {
        RetrofitUtil.getService().getOpeningBank().enqueue(
                new MyCallBack<BaseBean<List<OpeningBank>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<OpeningBank>> bean) {
                        if (bean.getData() != null) {
                            openingBankList.clear();
                            openingBankList.addAll(bean.getData());
                            openingBankAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        loadOpeningBank();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<List<OpeningBank>>> response) {

                    }
                }
        );
    }
    //加载银行所在地 省份
    private void loadBankProvince() {
        RetrofitUtil.getService().getBankProvince().enqueue(
                new MyCallBack<BaseBean<List<BankProvince>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BankProvince>> bean) {
                        // When data arrives, list.get(0) becomes the default province and its
                        // cities are loaded into cityList, so the city column is filled before any
                        // province is tapped.
                        if (bean.getData() != null) {
                            list.clear();
                            list.addAll(bean.getData());
                            if (bankProvinceAdapter != null) {
                                bankProvinceAdapter.notifyDataSetChanged();
                            }
                            provinceCode = list.get(0).getProvincecode();
                            loadBankCity(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        loadBankProvince();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<List<BankProvince>>> response) {

                    }
                }
        );
    }

    private void loadBankCity(boolean isAllCity) {
        //isAllCity为true时结果存入bankCityList，否则存入cityList并刷新列表
        RetrofitUtil.getService().getBankCity(provinceCode).enqueue(
                new MyCallBack<BaseBean<List<BankCity>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BankCity>> bean) {
                        // Both branches clear first, so a null payload leaves the target list
                        // empty.
                        if (isAllCity) {
                            bankCityList.clear();
                            // Like the other loaders, this one checks getData for null
                            // before addAll.
                            if (bean.getData() != null) {
                                bankCityList.addAll(bean.getData());
                            }
                        } else {
                            cityList.clear();
                            if (bean.getData() != null) {
                                cityList.addAll(bean.getData());
                            }
                            // Only this branch notifies, since bankCityList has no adapter here.
                            bankCityAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        loadBankCity(isAllCity);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<List<BankCity>>> response) {

                    }
                }
        );
    }

    /**
     * Reads every field, then checks them in a fixed order and stops at the first gap with a
     * toast: type, bank, location, then branch name (only when bankName equals the literal tested
     * below), card number, then account name. A failing EditText also takes focus. Remarks are
     * never checked and may be empty.
     */
    private void verifyInfo() {
        String userType = addNewbankType.getText().toString();
        bankName = addNewbankKaihuhang.getText().toString();
        String bankAddress = addNewbankLocation.getText().toString();
        branchName = addNewBankZhihangName.getText().toString();
        bankAccount = addNewBankNumber.getText().toString();
        bankAccountName = addNewBankAccount.getText().toString();
        remarks = addNewBankRemark.getText().toString();
        if (TextUtils.isEmpty(userType)) {
            ToastUtils.shortToast("请选择用户类型!");
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtils.shortToast("请选择开户行!");
        } else if (TextUtils.isEmpty(bankAddress)) {
            ToastUtils.shortToast("请选择开户所在地!");
        } else if ("其他银行".equals(bankName) && TextUtils.isEmpty(branchName)){
            addNewBankZhihangName.requestFocus();
            ToastUtils.shortToast("请输入开户支行!");
        } else if (TextUtils.isEmpty(bankAccount)) {
            addNewBankNumber.requestFocus();
            ToastUtils.shortToast("请输入银行卡号!");
        } else if (TextUtils.isEmpty(bankAccountName)) {
            addNewBankAccount.requestFocus();
            ToastUtils.shortToast("请输入账号户名!");
        } else {
            // The dialog shown here is hidden in goToAddBank's onSuccess or onFail.
            showLoadingDialog();
            goToAddBank();
        }
    }

    private void goToAddBank() {
        // bankCode is set only in handleMessage, and the province and city names and codes only by
        // the city row click, so the request carries whatever those selections last stored.
        RetrofitUtil.getService().addBank(bankAccountType, bankCode, bankName, provinceCode,
                bankProvinceName, bankCityCode,
                bankCityName, branchName, bankAccount,
                bankAccountName, remarks).enqueue(
                new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        hideLoadingDialog();
                        // On success the server's message is shown and the screen closes.
                        ToastUtils.shortToast(bean.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // A retry resubmits using the fields as they stand at that moment.
                        goToAddBank();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                }
        );

    }

    /**
     * Created without a Looper argument, it uses the looper of the thread that constructs the
     * activity. arg1 carries the row position from OpeningBankAdapter, and -1 is ignored. Any
     * other position, for example 3, closes the bank popup, copies openingBankList.get(3)'s code
     * and name into the fields goToAddBank sends, shows the name, and passes 3 back so the adapter
     * marks that row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                popupWindow.dismiss();
                OpeningBank data = openingBankList.get(msg.arg1);
                bankCode = data.getCode();
                bankName = data.getName();
                addNewbankKaihuhang.setText(bankName);
                selected = msg.arg1;
                openingBankAdapter.setSelected(selected);
            }
        }
    };
    /**
     * Index of the last bank chosen; it is -1 before any choice.
     */
    int selected = -1;
    boolean isSelected = false;
}
