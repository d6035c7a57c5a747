/*
 * Transfers money from the user's wallet, either to another wallet user or to a bank card, and
 * then confirms the transfer with a pay password. The radio group switches between the wallet form
 * and the bank form. The bank form can be filled by hand, through popups for receiver type,
 * opening bank and province/city, or from a history record; verifyInfo checks it and
 * transferToBank submits it. Both transfer calls store payType, businessId and code from the reply
 * and open the password popup. The popup then sends those values with the password through
 * isPasswordTrue, and success closes the screen.
 */
package com.privoria.shipper.activity.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BankCityAdapter;
import com.privoria.shipper.adapter.BankProvinceAdapter;
import com.privoria.shipper.adapter.HistoryBankAdapter;
import com.privoria.shipper.adapter.OpeningBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bank.BankCity;
import com.privoria.shipper.bean.bank.BankProvince;
import com.privoria.shipper.bean.bank.History;
import com.privoria.shipper.bean.bank.HistoryData;
import com.privoria.shipper.bean.bank.OpeningBank;
import com.privoria.shipper.bean.money.VerifyNameData;
import com.privoria.shipper.bean.money.WithdrawData;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the BaseActivity hooks for the toolbar title, the layout, view setup and listener setup,
 * and handles every clickable control through the single onClick switch.
 */
public class TransferActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.transfer_wallet_name)EditText transferWalletName;
    @BindView(R.id.transfer_money)
    EditText transferMoney;
    @BindView(R.id.transfer_wallet_button)
    Button transferWalletButton;
    @BindView(R.id.transfer_wallet_parts)
    LinearLayout transferWalletParts;

    @BindView(R.id.transfer_history)
    TextView transferHistory;
    @BindView(R.id.transfer_bank_type)
    TextView transferBankType;
    @BindView(R.id.transfer_bank_name)
    EditText transferBankName;
    @BindView(R.id.transfer_bank_kaihuhang)
    TextView transferBankKaihuhang;           //开户行
    @BindView(R.id.transfer_bank_place)
    TextView transferBankPlace;               //银行所在地
    @BindView(R.id.transfer_bank_kaihuhang_name)
    EditText transferBankKaihuhangName;       //开户支行
    @BindView(R.id.transfer_bank_number)
    EditText transferBankNumber;              //银行卡号
    @BindView(R.id.transfer_bank_money)
    EditText transferBankMoney;               //转账金额
    @BindView(R.id.transfer_bank_memo)
    EditText transferBankMemo;                //备注信息
    @BindView(R.id.transfer_bank_phone)
    EditText transferBankPhone;               //手机号码

    @BindView(R.id.transfer_rectify)
    Button transferRectify;                   //校验

    @BindView(R.id.transfer_info)
    LinearLayout transferInfo;                //个人

    @BindView(R.id.transfer_name)
    TextView transferName;
    @BindView(R.id.transfer_phone)
    TextView transferPhone;

    @BindView(R.id.transfer_company_info)
    LinearLayout transferCompanyInfo;         //公司
    @BindView(R.id.transfer_company_name)
    TextView transferCompanyName;

    @BindView(R.id.transfer_bank_parts)
    LinearLayout transferBankParts;
    @BindView(R.id.transfer_bank_kaihuhang_layout)
    LinearLayout transferBankKaihuhangLayout;
    @BindView(R.id.transfer_bank_place_layout)
    LinearLayout transferBankPlaceLayout;
    @BindView(R.id.transfer_bank_bt)
    Button transferBankBt;
    @BindView(R.id.transfer_bank_type_line)
    LinearLayout transferBankTypeLine;

    @BindView(R.id.transfer_handling_charge)
    TextView transferHandlingCharge;         //转账手续费

    @BindView(R.id.transfer_radio_group)
    RadioGroup transferRadioGroup;
    @BindView(R.id.transfer_radio1)
    RadioButton transferRadio1;
    @BindView(R.id.transfer_radio2)
    RadioButton transferRadio2;

    /**
     * Holds whichever popup was shown last. Each show method replaces it, and every dismiss call
     * in this class, including those in both Handlers, closes whatever popup it currently points
     * to.
     */
    private PopupWindow popupWindow;
    private PopupWindowUtils utils;

    private ProgressDialog progress;

    /**
     * Both adapters are built once in initView and get this class's Handlers, so a row choice
     * comes back as a Message instead of through an item click listener.
     */
    private HistoryBankAdapter historyBankAdapter;
    private OpeningBankAdapter openingBankAdapter;

    /**
     * Filled in place by loadHistoryData and loadOpeningBank. They clear and refill the same list
     * objects the adapters hold, so a notifyDataSetChanged call is enough to show new data.
     */
    private List<History> historyBankList=new ArrayList<>();
    private List<OpeningBank> openingBankList=new ArrayList<>();

    /**
     * Hold the values read from the form at submit time. acceptSum is set by both the wallet path
     * and verifyInfo, and the password popup shows whichever was set last.
     */
    private String logonName,acceptSum;
    private String acceptType,acceptName,bankName,bankAccount,remarks,phone;
    /**
     * Set only by the opening-bank Handler or by a history record whose branch name matches a
     * bank. It stays null until one of them runs, and transferToBank sends it as it is.
     */
    private String bankCode;

    /**
     * list holds the provinces for the area popup. cityList holds the cities of the province shown
     * in that popup. bankCityList holds the cities loaded at start-up, and only the history
     * Handler searches it.
     */
    private List<BankProvince> list=new ArrayList<>();
    private List<BankCity> cityList=new ArrayList<>();
    private List<BankCity> bankCityList=new ArrayList<>();

    private BankCityAdapter bankCityAdapter;
    private BankProvinceAdapter bankProvinceAdapter;

    /**
     * Starts empty, so the first loadBankCity call in initView asks for cities with an empty
     * province code. Later it holds the province whose cities the area popup is listing.
     */
    private String provinceCode="";
    /**
     * The four bank place fields are what transferToBank sends. Only a city tap in the area popup
     * or a matching history record sets them; typing in the place text does not.
     */
    private String branchName="",bankProvinceCode,bankCityCode,bankProvinceName,bankCityName;

    /**
     * Index of the last row picked in either the opening-bank list or the history list. Both
     * Handlers write it and pass it on to their adapter's setSelected.
     */
    int selected=-1;
    boolean isSelected=false;
    /**
     * 1 for the first receiver type option and 2 for the second. History records map "1" and "2"
     * to the same codes.
     */
    private int acceptTypeCode;

    /**
     * These three come from the transfer reply and must be set before isPasswordTrue runs, because
     * doPay sends them together with the password.
     */
    private String payType;                    //验密接口需要
    private long businessId;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"转账",false,0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        // The three loads run at the same time and finish in no fixed order. Each one fills its
        // own list.
        utils = new PopupWindowUtils();
        historyBankAdapter=new HistoryBankAdapter(this,historyBankList,historyHandler);
        bankCityAdapter= new BankCityAdapter(this,cityList);
        openingBankAdapter=new OpeningBankAdapter(this,openingBankList,handler);

        loadHistoryData();
        loadOpeningBank();
        // Passing true puts the result into bankCityList instead of cityList and does not notify
        // the city adapter. This list is used later to turn a history record's province and city
        // codes back into names.
        loadBankCity(true);
    }

    @Override
    public void initLisener() {
        // Shows the wallet form for the first radio button and the bank form for any other checked
        // id, and swaps the text colours so the checked button reads white.
        transferRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId){
                if(checkedId==R.id.transfer_radio1){
                    transferWalletParts.setVisibility(View.VISIBLE);
                    transferBankParts.setVisibility(View.GONE);
                    transferRadio1.setTextColor(getResources().getColor(R.color.white));
                    transferRadio2.setTextColor(getResources().getColor(R.color.baseColor));
                }else{
                    transferWalletParts.setVisibility(View.GONE);
                    transferBankParts.setVisibility(View.VISIBLE);
                    transferRadio1.setTextColor(getResources().getColor(R.color.baseColor));
                    transferRadio2.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        transferRectify.setOnClickListener(this);
        transferWalletButton.setOnClickListener(this);
        transferHistory.setOnClickListener(this);
        transferBankTypeLine.setOnClickListener(this);
        transferBankKaihuhangLayout.setOnClickListener(this);
        transferBankPlaceLayout.setOnClickListener(this);
        transferBankBt.setOnClickListener(this);

        transferBankMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money=transferBankMoney.getText().toString();
                if(!TextUtils.isEmpty(money)){
                    // Text that is not numeric, for example a lone ".", leaves the fee unchanged.
                    Double dprice;
                    try {
                        dprice=Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Fee bands from the typed amount: 500 gives 3.00, 1000 gives 3.00, 1000.01
                    // gives 4.00, 4999 gives 4.00, and 5000 or more gives 5.00. Zero and negative
                    // amounts fail the first test and, being below 5000, show 4.00.
                    if(dprice>0 && dprice<=1000){
                        transferHandlingCharge.setText("3.00");
                    }else if(dprice<5000){
                        transferHandlingCharge.setText("4.00");
                    }else{
                        transferHandlingCharge.setText("5.00");
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Views without a case here, such as the radio buttons, never reach this method, because
        // only the seven views registered in initLisener use this listener.
        switch (v.getId()){
            case R.id.transfer_history : //历史记录
                showBank(v);
                break;
            case R.id.transfer_bank_type_line:  //收款方类型
                showType(v);
                break;
            case R.id.transfer_bank_kaihuhang_layout :
                showBankList(v);
                break;
            case R.id.transfer_bank_place_layout :
                showBankAreaList(v);
                break;
            case R.id.transfer_bank_bt :  //下一步
                verifyInfo(v);
                break;
            case R.id.transfer_rectify:
                // Verifying a name checks only that the field is not empty. The server reply then
                // decides which recipient block is shown.
                logonName=transferWalletName.getText().toString();
                if(TextUtils.isEmpty(logonName)){
                    transferWalletName.requestFocus();
                    ToastUtils.shortToast("请输入收款方用户名!");
                    return;
                }
                goToVerifyName(logonName);
                break;
            case R.id.transfer_wallet_button:
                // Wallet transfer needs only a user name and an amount. The amount is sent as
                // typed, with no numeric check here.
                logonName=transferWalletName.getText().toString();
                acceptSum=transferMoney.getText().toString();
                if(TextUtils.isEmpty(logonName)){
                    transferWalletName.requestFocus();
                    ToastUtils.shortToast("请输入收款方用户名!");
                    return;
                }
                if(TextUtils.isEmpty(acceptSum)){
                    transferMoney.requestFocus();
                    ToastUtils.shortToast("请输入转账金额!");
                    return;
                }
                gotoTransferToWallet(v,logonName,acceptSum);
                break;
        }
    }

    /**
     * Reads every bank form field into the shared fields first, then checks them in screen order.
     * The first failed check focuses its field (when it has one), shows a toast and stops, so a
     * later field is never checked until the earlier ones pass.
     */
    private void verifyInfo(View v) {
        acceptType=transferBankType.getText().toString();
        acceptName=transferBankName.getText().toString();
        bankName=transferBankKaihuhang.getText().toString();
        String place=transferBankPlace.getText().toString();
        branchName=transferBankKaihuhangName.getText().toString();
        bankAccount=transferBankNumber.getText().toString();
        acceptSum=transferBankMoney.getText().toString();
        remarks=transferBankMemo.getText().toString();
        phone=transferBankPhone.getText().toString();
        if(TextUtils.isEmpty(acceptType)){
            ToastUtils.shortToast("请选择收款方类型!");
            return;
        }
        if(TextUtils.isEmpty(acceptName)){
            transferBankName.requestFocus();
            ToastUtils.shortToast("请输入收款方名称!");
            return;
        }
        if(TextUtils.isEmpty(bankName)){
            ToastUtils.shortToast("请选择开户行!");
            return;
        }
        if(TextUtils.isEmpty(place)){
            ToastUtils.shortToast("请选择银行所在地!");
            return;
        }
        // The branch name is required only when the chosen bank text is exactly the other-bank
        // label. For any other bank an empty branch name is allowed and sent as an empty string.
        if("其他银行".equals(bankName) && TextUtils.isEmpty(branchName)){
            ToastUtils.shortToast("");
            transferBankKaihuhangName.requestFocus();
            ToastUtils.shortToast("请输入开户支行!");
            return;
        }
        if(TextUtils.isEmpty(bankAccount)){
            transferBankNumber.requestFocus();
            ToastUtils.shortToast("请输入银行卡号!");
            return;
        }
        if(TextUtils.isEmpty(acceptSum)){
            transferBankMoney.requestFocus();
            ToastUtils.shortToast("请输入转账金额!");
            return;
        }
        // Only exactly zero is rejected here; text that is no number, such as a lone ".", counts
        // as zero. Negative values pass this check.
        double sum;
        try {
            sum=Double.valueOf(acceptSum);
        } catch (NumberFormatException e) {
            sum=0;
        }
        if(sum==0){
            transferBankMoney.requestFocus();
            ToastUtils.shortToast("转账金额不能为0元!");
            return;
        }
        if(TextUtils.isEmpty(remarks)){
            transferBankMemo.requestFocus();
            ToastUtils.shortToast("请填写备注信息!");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            transferBankPhone.requestFocus();
            ToastUtils.shortToast("请填写手机号码!");
            return;
        }
        // An entered phone number must both be non-empty and pass RegexUtils.isPhone before
        // anything is sent.
        if(!RegexUtils.isPhone(phone)){
            transferBankPhone.requestFocus();
            ToastUtils.shortToast("填写的手机号码有误，请检查!");
            return;
        }
        // transferToBank reads the fields set above, together with the bank code and place codes
        // set by the popups or history, so all of these must be current before this call.
        transferToBank(v);
    }

    /*  调出开户行界面  */
    private void showBankList(View v) {
        // The list shows openingBankAdapter, whose choices reach the handler Handler. That Handler
        // dismisses popupWindow, so this popup must be stored in popupWindow, which the next line
        // does.
        View view=LayoutInflater.from(this).inflate(R.layout.pop_opening_bank,null);
        ListView listView = (ListView) view.findViewById(R.id.popwindow_choose_bank_listview);
        listView.setAdapter(openingBankAdapter);

        popupWindow=utils.showPopAsDown(this,v,view);
    }

    /*  调出省市级联界面  */
    private void showBankAreaList(View v){
        // This request starts before the popup is built. When it returns it replaces the contents
        // of list, points provinceCode at the first province and loads that province's cities into
        // cityList. The province adapter shares the same list object and is notified when the
        // list changes.
        loadBankProvince();                                //调省份接口

        View view=LayoutInflater.from(this).inflate(R.layout.item_opening_bank_area,null);
        ListView listView=(ListView)view.findViewById(R.id.bank_province_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id ){
                // Changing province only reloads cityList. The chosen bank place stays as it was
                // until a city row is tapped.
                provinceCode=list.get(position).getProvincecode();
                loadBankCity(false);
                // This redraws the current cities at once. The loadBankCity callback notifies the
                // adapter again when the new province's cities arrive.
                bankCityAdapter.notifyDataSetChanged();
            }
        });

        ListView cityListView=(ListView)view.findViewById(R.id.bank_city_listview);
        // Built on the same list object that loadBankProvince clears and refills, so a reply that
        // arrives after this line shows up in the open popup.
        bankProvinceAdapter=new BankProvinceAdapter(this,list);
        listView.setAdapter(bankProvinceAdapter);
        cityListView.setAdapter(bankCityAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,View view ,int position,long id){
                // The bank place is only fixed when a city row is tapped. It stores the four
                // province/city fields that transferToBank sends; provinceCode only says which
                // province the popup lists.
                bankProvinceCode=cityList.get(position).getProvincecode();
                bankProvinceName=cityList.get(position).getProvincename();
                bankCityCode=cityList.get(position).getCitycode();
                bankCityName=cityList.get(position).getCityname();
                // When the names are equal only one is shown, for example province "X" with city
                // "X" shows "X". Otherwise they are joined with no separator: "P" and "C" show
                // "PC".
                if(bankProvinceName.equals(bankCityName)){
                    transferBankPlace.setText(bankCityName);
                }else{
                    transferBankPlace.setText(bankProvinceName+bankCityName);
                }
                popupWindow.dismiss();
            }
        });
        // The province/city popup and the history popup both dim the window behind them to half
        // alpha. The bank and type popups, shown with showPopAsDown, do not.
        popupWindow=utils.showPopupWindow(this,v,view,false);
        utils.backgroundAlpha(0.5f);
    }

    /*   点击历史记录图标，弹出框   */
    private void showBank(View v){
        // Choices made in this list reach historyHandler through historyBankAdapter. The list's
        // own item click listener below does nothing.
        View view=LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card,null);
        ListView listView=(ListView)view.findViewById(R.id.bank_card_listview);
        LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.bank_cancel);
        LinearLayout bankNewLayout=(LinearLayout)view.findViewById(R.id.choose_bank_new);
        TextView textView=(TextView)view.findViewById(R.id.bank_card_title);
        textView.setText("选择历史收款人");

        if(isSelected){
            historyBankAdapter.setSelected(selected);
        }

        listView.setAdapter(historyBankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id ){

            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                popupWindow.dismiss();
            }
        });

        // Choosing a new receiver only closes the popup and resets selected to -1. The form fields
        // already filled from a history record are left as they are.
        bankNewLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                popupWindow.dismiss();
                selected=-1;
            }
        });
        popupWindow=utils.showPopupWindow(this,v,view,false);
        utils.backgroundAlpha(0.5f);
    }

    /** 收款方类型所用弹框  */
    private void showType(View v){
        // Each option copies its own label into the type text and sets the matching
        // acceptTypeCode, so the text and the code always change together here.
        View view=LayoutInflater.from(this).inflate(R.layout.item_bank_type,null);
        TextView bankType1=(TextView) view.findViewById(R.id.bank_type1);
        TextView bankType2=(TextView) view.findViewById(R.id.bank_type2);

        bankType1.setClickable(true);
        bankType1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                transferBankType.setText(bankType1.getText());
                acceptTypeCode=1;
                popupWindow.dismiss();
            }
        });

        bankType2.setClickable(true);
        bankType2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                transferBankType.setText(bankType2.getText());
                acceptTypeCode=2;
                popupWindow.dismiss();
            }
        });
        popupWindow=utils.showPopAsDown(this,v,view);
    }

    /*  验密弹框  */
    private void showPayPassword(View v){
        // Shared by both transfer paths and opened from their network callbacks, after payType,
        // businessId and code have been stored.
        View view=LayoutInflater.from(this).inflate(R.layout.pop_pay_password_view,null);

        TextView payForget=(TextView)view.findViewById(R.id.pay_forget);
        TextView payMoney=(TextView)view.findViewById(R.id.pay_money);
        TextView payTitle=(TextView)view.findViewById(R.id.pay_type_title);
        Button payButton=(Button)view.findViewById(R.id.pay_button);
        EditText payPassword=(EditText)view.findViewById(R.id.pay_password);
        LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.pay_cancel);

        payTitle.setText("转账");
        // Shows the amount as the user typed it, not the fee-adjusted amount.
        payMoney.setText(acceptSum);
        payPassword.requestFocus();

        linearLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                popupWindow.dismiss();
            }
        });

        // Opens the pay-password recovery screen and leaves this popup open behind it.
        payForget.setClickable(true);
        payForget.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent=new Intent(TransferActivity.this,FindPayPasswordActivity1.class);
                startActivity(intent);
            }
        });
        // An empty password only shows a toast. Otherwise a new ProgressDialog is shown before the
        // request starts, and isPasswordTrue closes it in both of its outcomes.
        payButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(TextUtils.isEmpty(payPassword.getText().toString())){
                    ToastUtils.shortToast("请输入支付密码!");
                }else{
                    String password=payPassword.getText().toString();
                    progress=new ProgressDialog(TransferActivity.this);
                    progress.show();
                    isPasswordTrue(password);
                }
            }
        });
        popupWindow=utils.showPopupWindow(this,v,view,true);
        utils.backgroundAlpha(0.5f);
    }

    /*   加载历史记录接口   */
    private void loadHistoryData(){
        // Uses a plain Retrofit Callback, so the history list is replaced only when the body
        // exists and its status is true. Any other reply leaves the previous list unchanged.
        RetrofitUtil.getService().transferToBankHistory().enqueue(new Callback<BaseBean<HistoryData>>() {
            @Override
            public void onResponse(Call<BaseBean<HistoryData>> call, Response<BaseBean<HistoryData>> response) {
                if (response.body() != null) {
                    Logger.d("历史记录  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        historyBankList.clear();
                        historyBankList.addAll(response.body().getData().getList());
                        historyBankAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<HistoryData>> call, Throwable t) {
                // Logs the request body only. No message is shown to the user when loading history
                // fails.
                Logger.d("历史记录 url %s", call.request().body().toString());
            }
        });
    }

    /*   加载开户行接口I   */
    private void loadOpeningBank(){
        // On success a null data field leaves the current list as it is. A non-null one, even if
        // empty, replaces the list.
        RetrofitUtil.getService().getOpeningBank().enqueue(new MyCallBack<BaseBean<List<OpeningBank>>>() {
            @Override
            public void onSuccess(BaseBean<List<OpeningBank>> bean) {
                if (bean.getData() != null) {
                    openingBankList.clear();
                    openingBankList.addAll(bean.getData());
                    openingBankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Re-issues the same request when MyCallBack calls for a reload.
                loadOpeningBank();
            }

            @Override
            public void onCertify(Response<BaseBean<List<OpeningBank>>> response) {

            }
        });
    }

    /* 省市级联中省接口 */
    private void loadBankProvince(){
        RetrofitUtil.getService().getBankProvince().enqueue(new MyCallBack<BaseBean<List<BankProvince>>>() {
            @Override
            public void onSuccess(BaseBean<List<BankProvince>> bean) {
                if (bean.getData() != null) {
                    list.clear();
                    list.addAll(bean.getData());
                    // The province adapter is created only when the area popup is first built, so
                    // the guard covers a reply that arrives before that has happened.
                    if (bankProvinceAdapter != null) {
                        bankProvinceAdapter.notifyDataSetChanged();
                    }

                    provinceCode=list.get(0).getProvincecode();
                    loadBankCity(false);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                loadBankProvince();
            }

            @Override
            public void onCertify(Response<BaseBean<List<BankProvince>>> response) {

            }
        });
    }

    /*  省市级联中市接口    */
    private void loadBankCity(final boolean isAllCity){
        // The province code is read when the request is built, so a province tap that arrives
        // later starts its own request and does not change this one.
        RetrofitUtil.getService().getBankCity(provinceCode).enqueue(new MyCallBack<BaseBean<List<BankCity>>>() {
            @Override
            public void onSuccess(BaseBean<List<BankCity>> bean) {
                if (bean.getData() != null) {
                    // The isAllCity flag chooses the target list. true feeds the start-up lookup
                    // list, and false feeds the popup list and redraws it.
                    if(isAllCity){
                        bankCityList.clear();
                        bankCityList.addAll(bean.getData());
                    }else{
                        cityList.clear();
                        cityList.addAll(bean.getData());
                        bankCityAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                loadBankCity(isAllCity);
            }

            @Override
            public void onCertify(Response<BaseBean<List<BankCity>>> response) {

            }
        });
    }

    /*  验证密码  */
    private void isPasswordTrue(final String password){
        // businessId is sent as its decimal string. All four values travel together, so a second
        // transfer reply that arrives before the password is sent replaces the values this call
        // uses.
        RetrofitUtil.getService().doPay(payType,String.valueOf(businessId),code,password).enqueue(new MyCallBack<BaseBean<Object>>(){
            @Override
            public void onSuccess(BaseBean<Object> bean){
                if (progress!= null && progress.isShowing()) {
                    progress.dismiss();
                }
                ToastUtils.shortToast(bean.getMessage());
                // On success the popup is closed and the activity finishes. On failure the popup
                // stays open so the password can be entered again.
                popupWindow.dismiss();
                finish();
            }

            @Override
            public void onFail(String message){
                if (progress!= null && progress.isShowing()) {
                    progress.dismiss();
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData(){
                // A reload re-sends the same password with whatever payType, businessId and code
                // the fields hold at that moment.
                isPasswordTrue(password);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response){

            }
        });
    }

    /*  校验收款方用户名  */
    private void goToVerifyName(String logonName){
        RetrofitUtil.getService().verifyName(logonName).enqueue(new Callback<BaseBean<VerifyNameData>>() {
            @Override
            public void onResponse(Call<BaseBean<VerifyNameData>> call, Response<BaseBean<VerifyNameData>> response) {
                if (response.body() != null) {
                    Logger.d("校验收款方用户名  %s", response.body().toString());
                    // The data is read before the status check and used only when the status is
                    // true.
                    VerifyNameData data=response.body().getData();
                    if (response.body().isStatus()) {
                        // The types "car" and "person" show the personal block with name and
                        // phone. Any other type, including null, shows the company block with the
                        // name only.
                        if("car".equals(data.getType()) || "person".equals(data.getType())){
                            transferInfo.setVisibility(View.VISIBLE);
                            transferCompanyInfo.setVisibility(View.GONE);

                            transferName.setText(data.getName());
                            transferPhone.setText(RegexUtils.dealPhone(data.getCell()));
                        }else{
                            transferInfo.setVisibility(View.GONE);
                            transferCompanyInfo.setVisibility(View.VISIBLE);

                            transferCompanyName.setText(data.getName());
                        }
                    }else{
                        // On a false status only the personal block is hidden. A company block
                        // from an earlier check stays visible.
                        transferInfo.setVisibility(View.GONE);
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VerifyNameData>> call, Throwable t) {
                // On network failure both the log and the toast show the request body's text, not
                // an error message.
                Logger.d("校验收款方用户名 url %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /*   转账到钱包   */
    private void gotoTransferToWallet(final View v,String logonName,String acceptSum){
        // Sends the user name and amount as strings. The reply's data is read only when its status
        // is true.
        RetrofitUtil.getService().transferToWallet(logonName,acceptSum).enqueue(new Callback<BaseBean<WithdrawData>>() {
            @Override
            public void onResponse(Call<BaseBean<WithdrawData>> call, Response<BaseBean<WithdrawData>> response) {
                if (response.body() != null) {
                    Logger.d("转账到钱包  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // The three values are stored before the popup opens, because its confirm
                        // button sends them with the password.
                        payType=response.body().getData().getPayType();
                        businessId=response.body().getData().getBusinessId();
                        code=response.body().getData().getCode();
                        showPayPassword(v);
                    }else{
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<WithdrawData>> call, Throwable t) {
                Logger.d("转账到钱包 url %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /*  转账到代发卡接口  */
    private void transferToBank(final View v){
        // Sends fourteen values. The type, name, bank name, branch, account, amount, remark and
        // phone come from verifyInfo. The bank code and the four place fields come from whichever
        // popup choice or history record set them last.
        RetrofitUtil.getService().transferToBank(acceptTypeCode,acceptType,acceptName,bankCode,bankName,bankProvinceCode,bankProvinceName,
                bankCityCode,bankCityName,bankAccount,acceptSum,remarks,phone,branchName)
               .enqueue(new Callback<BaseBean<WithdrawData>>(){
                  @Override
                  public void onResponse(Call<BaseBean<WithdrawData>> call,Response<BaseBean<WithdrawData>> response){
                      if(response.body()!=null){
                          Logger.d("转账到银行卡  %s",response.body().toString());
                          if(response.body().isStatus()){
                              payType=response.body().getData().getPayType();
                              businessId=response.body().getData().getBusinessId();
                              code=response.body().getData().getCode();
                              showPayPassword(v);
                          }else{
                              ToastUtils.shortToast(response.body().getMessage());
                          }
                      }
                  }

                  @Override
                  public void onFailure(Call<BaseBean<WithdrawData>> call,Throwable t){
                      Logger.d("转账到银行卡 url %s",call.request().body().toString());
                      ToastUtils.shortToast(call.request().body().toString());
                  }
               });
    }

    /**
     * Created as a field initializer, so it already exists when initView hands it to
     * OpeningBankAdapter. Runs on the thread that creates the activity.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // arg1 is read as an index into openingBankList, and -1 means no choice, so nothing
            // happens. Any other value closes the popup and sets the bank code, bank name and text
            // from that row.
            if(msg.arg1!=-1){
                popupWindow.dismiss();
                OpeningBank bank=openingBankList.get(msg.arg1);
                bankCode=bank.getCode();
                bankName=bank.getName();
                transferBankKaihuhang.setText(bankName);
                selected=msg.arg1;
                openingBankAdapter.setSelected(selected);
            }
        }
    };

    /**
     * Receives history choices from HistoryBankAdapter and, when arg1 is not -1, treats it as an
     * index into historyBankList and copies that record into the bank form.
     */
    private Handler historyHandler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            if(msg.arg1!=-1){
                popupWindow.dismiss();
                History history=historyBankList.get(msg.arg1);

                // Type codes other than "1" and "2" leave the receiver type text and
                // acceptTypeCode as they were.
                if("1".equals(history.getAcceptTypeCode())){
                    acceptTypeCode=1;
                    transferBankType.setText("个人");
                }else if("2".equals(history.getAcceptTypeCode())){
                    acceptTypeCode=2;
                    transferBankType.setText("公司");
                }

                transferBankName.setText(history.getAcceptName());
                // The account comes from the record's getBackAccount value and goes into the card
                // number field.
                transferBankNumber.setText(history.getBackAccount());
                transferBankKaihuhangName.setText(history.getBranchName());

                String name1=history.getBranchName();

                // Matches the record's branch name against the bank names. The last match wins,
                // and the bank text field shows it.
                if(name1!=null && !openingBankList.isEmpty()) {
                    for (int i = 0; i < openingBankList.size(); i++) {
                        if (history.getBranchName().equals(openingBankList.get(i).getName())) {
                            bankCode = openingBankList.get(i).getCode();
                            bankName = openingBankList.get(i).getName();
                            transferBankKaihuhang.setText(bankName);
                        }
                    }
                }

                // Local copies of the record's codes. They hide the provinceCode field, so the
                // area popup's current province is not changed.
                String provinceCode=history.getBankProvinceCode();
                String cityCode=history.getBankCityCode();

                // Only an exact match on both codes in bankCityList fills the place text and the
                // four place fields. If there is no match, or bankCityList has not loaded yet,
                // they keep their earlier values.
                if(provinceCode!=null && cityCode!=null){
                    if(!bankCityList.isEmpty()){
                        for(int i=0;i<bankCityList.size();i++){
                            if(provinceCode.equals(bankCityList.get(i).getProvincecode()) && cityCode.equals(bankCityList.get(i).getCitycode())){
                                transferBankPlace.setText(bankCityList.get(i).getProvincename()+bankCityList.get(i).getCityname());

                                bankProvinceCode=bankCityList.get(i).getProvincecode();
                                bankProvinceName=bankCityList.get(i).getProvincename();
                                bankCityCode=bankCityList.get(i).getCitycode();
                                bankCityName=bankCityList.get(i).getCityname();
                                break;
                            }
                        }
                    }
                }else{
                    // A record missing either code clears the place text but leaves the four place
                    // fields from any earlier choice.
                    transferBankPlace.setText("");
                }
                // Stores the row index so it can be marked as chosen. The history adapter is told
                // at once, and showBank can also pass it on.
                selected=msg.arg1;
                historyBankAdapter.setSelected(selected);
            }
        }
    };
}
