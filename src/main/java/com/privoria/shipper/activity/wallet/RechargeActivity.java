/*
 * Lets the user top up a wallet balance from a bank card. initView reads the caller's extras,
 * builds the bank adapter and fetches the user's saved cards into a list shared with that adapter.
 * A bottom popup then lets the user pick a saved card, which the adapter reports back through
 * handler, or switch to new-card mode. The recharge button validates the form, opens a
 * pay-password popup and checks the password through Retrofit, then posts the recharge request.
 * The payment parameter it returns goes to MobileSecurePayer, whose result arrives on mHandler.
 * The fields isNewCard, selected and noArgee carry the card choice from the popup to the request
 * body.
 */
package com.privoria.shipper.activity.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.Api.OkHttpApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.ChooseBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.AliPayParamBean;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.CardBinBean;
import com.privoria.shipper.bean.wallet.CardBinList;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.utils.pay.BaseHelper;
import com.privoria.shipper.utils.pay.MobileSecurePayer;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RechargeActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.recharge_bank)
    TextView rechargeBank;
    @BindView(R.id.recharge_bank_line)
    LinearLayout rechargeBankLine;
    @BindView(R.id.recharge_new)
    EditText rechargeNew;
    @BindView(R.id.recharge_new_card)
    LinearLayout rechargeNewCard;
    @BindView(R.id.recharge_balance)
    TextView rechargeBalance;
    @BindView(R.id.recharge_money)
    EditText rechargeMoney;
    @BindView(R.id.recharge_button)
    Button rechargeButton;
    private PopupWindow popupWindow;
    private PopupWindow popupShowBank;
    boolean isSelected = false;
    /**
     * Position in list of the chosen saved card; it is set to -1 again when the new-card option is
     * picked.
     */
    int selected = -1;
    private PopupWindowUtils utils;
    private ProgressDialog progress;
    /**
     * True after the new-card option is chosen; it decides which of the two JSON shapes
     * getReChargeInfo sends and whether the card-number input stays visible.
     */
    boolean isNewCard = false;
    private String userId;
    private String logonName;
    private String memberType;
    private String sumMoney;
    /**
     * Agreement value of the picked saved card, copied from list by handler; it stays empty until
     * a card is picked and is sent as noAgree only when isNewCard is false.
     */
    private String noArgee = "";
    private ChooseBankAdapter adapter;
    /**
     * Shared with the adapter, so a position the adapter sends through handler is a position in
     * this list; initData fills it.
     */
    private List<CardBinList> list = new ArrayList<>();
    /**
     * Receives card picks from ChooseBankAdapter, which is given this handler in initView;
     * msg.arg1 carries the row position.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 means no pick, and skipping it avoids list.get(-1). The adapter is
            // attached to a list view only in showBank, so popupShowBank already exists when a row
            // reports a pick.
            if(msg.arg1!=-1){
                popupShowBank.dismiss();
                // For a card at position 2, the label becomes that item's bank name followed by
                // its card number in parentheses.
                rechargeBank.setText(list.get(msg.arg1).getBankName()+"("+list.get(msg.arg1).getCardNo()+")");
                noArgee = list.get(msg.arg1).getNoAgree();
                rechargeNewCard.setVisibility(View.GONE);
                isNewCard = false;
                selected = msg.arg1;
                // Keeps the adapter's highlighted row in step with the field used for the request.
                adapter.setSelected(selected);
            }
        }
    };

    String order_bankID = "";
    String xieyihao = "";
    ////////////////////////联动/////////////////////////////
    String pay_param = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        // sumMoney is shown unchanged as the balance; userId, logonName and memberType are reused
        // in both request bodies.
        sumMoney = getIntent().getStringExtra("sumMoney");
        userId = getIntent().getStringExtra("userId");
        logonName = getIntent().getStringExtra("shipperUsername");
        memberType = getIntent().getStringExtra("memberType");
        utils = new PopupWindowUtils();
        rechargeBalance.setText(sumMoney);
        // The adapter is created before initData, so the network callback always has an adapter to
        // notify.
        adapter = new ChooseBankAdapter<>(RechargeActivity.this,list,handler);
        initData();
    }

    @Override
    public void initLisener() {
        rechargeBankLine.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        rechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text and a lone "." are skipped before parsing. Text that still fails to
            // parse, such as "1.2.3", returns silently.
            @Override
            public void afterTextChanged(Editable s) {
                String money = rechargeMoney.getText().toString();
                if(!TextUtils.isEmpty(money) && !".".equals(money)){
                    Double dmoney;
                    try {
                        dmoney = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The limit is strict: 10000 passes, while 10000.5 opens the alert.
                    if(dmoney > 10000){
                        DialogUtils.showAlertDialog(RechargeActivity.this, "", "充值金额超过1万，请登录示例平台官网，进入“我的钱包”中进行充值！", 0, "确定", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clearing the field fires afterTextChanged again with empty text,
                                // which returns at the emptiness check, so the alert does not
                                // reopen.
                                rechargeMoney.setText("");
                            }
                        }).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the user fields as the src parameter to the card-list endpoint. Cards from the
     * response are appended, not replaced; initView is the only caller, so this runs once per
     * activity creation.
     */
    private void initData() {
        JSONObject src = new JSONObject();
        try {
            src.put("userId",userId);
            src.put("logonName",logonName);
            src.put("memberType", memberType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(BaseUrlApi.SERVICE+OkHttpApi.llpayCardList)
                .addParams("src",src.toString())
                .addParams("sign","")
                .addHeader("Content-Type","application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("okhttp 获取银行卡  %s",call.request().body().toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d("okhttp 获取银行卡  %s",response.toString());

                        // Keeps only the text from the first '{' to the last '}' before parsing,
                        // so a body like x({"a":1}) is reduced to {"a":1}.
                        int index1 = response.indexOf('{');
                        int index2 = response.lastIndexOf('}');
                        CardBinBean bean = new Gson().fromJson(response.substring(index1, index2 + 1), CardBinBean.class);
                        // A response without a card list leaves the list and the adapter
                        // unchanged.
                        if(bean.getCardBinList() != null) {
                            list.addAll(bean.getCardBinList());
                            adapter.notifyDataSetChanged();
                        }
                        Logger.d("银行列表 %s",bean.getCardBinList());

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the two views registered in initLisener: the bank row opens the card
        // popup and the button starts validation.
        switch (view.getId()){
            case R.id.recharge_bank_line:
                showBank(view);
                break;
            case R.id.recharge_button:
                isLegal(view);
                break;
        }
    }

    /**
     * Rebuilds the popup content on every tap and reuses the same adapter, so the list and the
     * highlighted row carry over between openings.
     */
    private void showBank(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card,null);
        ListView listView = (ListView) contentView.findViewById(R.id.bank_card_listview);
        LinearLayout bankCancel = (LinearLayout) contentView.findViewById(R.id.bank_cancel);
        LinearLayout bankNew = (LinearLayout) contentView.findViewById(R.id.choose_bank_new);
        // More than four cards get a fixed list height so the popup scrolls instead of growing.
        // With SCREEN_HEIGHT 1920 that height is 1920/2 - 100 = 860.
        if(list.size() > 4){
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ShipperApplication.SCREEN_HEIGHT/2 - 100));
        }else{
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if(isSelected){
            adapter.setSelected(selected);
        }
        listView.setAdapter(adapter);
        bankCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupShowBank.dismiss();
            }
        });
        // Switching to a new card clears the selection index but leaves noArgee as it was;
        // getReChargeInfo then sends an empty noAgree because isNewCard is true.
        bankNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupShowBank.dismiss();
                rechargeBank.setText("使用新卡");
                isNewCard = true;
                rechargeNewCard.setVisibility(View.VISIBLE);
                selected = -1;
            }
        });
        showPopupWindow(view, contentView);
        // Dims the activity window; the popup's dismiss listener restores full opacity.
        backgroundAlpha(0.5f);
    }

    /**
     * Creates a new popupShowBank on each call, shown at the bottom of the recharge_main view. It
     * is focusable and outside-touchable, so a back press or an outside tap also closes it.
     */
    private void showPopupWindow(View view, View contentView) {
        popupShowBank = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupShowBank.setContentView(contentView);
        popupShowBank.setOutsideTouchable(true);
        popupShowBank.setTouchable(true);
        popupShowBank.setFocusable(true);
        popupShowBank.setAnimationStyle(R.style.PopupAnimation);
        popupShowBank.showAtLocation((View) findViewById(R.id.recharge_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //获取选择银行卡布局的顶部位置
                int top = view.findViewById(R.id.choose_bank_layout).getTop();
                //获取点击位移的高度
                int y = (int) motionEvent.getY();
                // Only ACTION_UP is checked, with y measured inside contentView. A release above
                // choose_bank_layout's top counts as a tap outside the card panel. Returning true
                // consumes every touch on the content view.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if(y < top){
                        //不在布局里面,隐藏弹出框
                        popupShowBank.dismiss();
                        backgroundAlpha(1f);
                    }
                }
                return true;
            }
        });
        // Runs for every way the popup closes (a card pick, cancel, "new card" or an outside tap),
        // so the alpha reset and the visibility of the new-card input are kept in one place.
        popupShowBank.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (isNewCard) {
                    rechargeNewCard.setVisibility(View.VISIBLE);
                } else {
                    rechargeNewCard.setVisibility(View.GONE);
                }
            }
        });
    }

    //验证是否合法
    private void isLegal(View view) {
        // The checks run in order: a card label, an amount, then for a new card a non-empty number
        // accepted by RegexUtils.isBankNumber. The first failure shows a toast and stops.
        if(TextUtils.isEmpty(rechargeBank.getText().toString())){
            ToastUtils.shortToast("请选择银行卡!");
            return;
        }
        if(TextUtils.isEmpty(rechargeMoney.getText().toString())){
            ToastUtils.shortToast("请输入充值金额!");
            return;
        }
        if(isNewCard){
            if(TextUtils.isEmpty(rechargeNew.getText().toString())){
                ToastUtils.shortToast("请输入银行卡号!");
                return;
            }
            if(!RegexUtils.isBankNumber(rechargeNew.getText().toString())){
                ToastUtils.shortToast("银行卡号有误,请检查!");
                return;
            }
            // Both branches open the same password popup; only the new-card path needs the extra
            // checks above.
            showPayPassword(view);
        }else{
            showPayPassword(view);
        }
    }

    /**
     * Builds the password popup, showing the amount exactly as typed, through PopupWindowUtils,
     * which also dims the background. The pay button shows a progress dialog and hands the entered
     * password to isPasswordTrue.
     */
    private void showPayPassword(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pay_password_view,null);
        TextView forgetPassword = (TextView) contentView.findViewById(R.id.pay_forget);
        TextView payMoney = (TextView) contentView.findViewById(R.id.pay_money);
        TextView payType = (TextView) contentView.findViewById(R.id.pay_type_title);
        Button payButton = (Button) contentView.findViewById(R.id.pay_button);
        final EditText password = (EditText) contentView.findViewById(R.id.pay_password);
        LinearLayout payCancel = (LinearLayout) contentView.findViewById(R.id.pay_cancel);
        payType.setText("充值");
        payMoney.setText(rechargeMoney.getText().toString());
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the password field's window token to hide any open soft keyboard while the popup
        // appears.
        imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
        payCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        forgetPassword.setClickable(true);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeActivity.this, FindPayPasswordActivity1.class);
                startActivity(intent);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(password.getText().toString())){
                    ToastUtils.shortToast("请输入支付密码!");
                }else{
                    String paword = password.getText().toString();
                    // A new progress dialog is made on each press; the isPasswordTrue callbacks
                    // dismiss it on success or failure.
                    progress = new ProgressDialog(RechargeActivity.this);
                    progress.show();
                    isPasswordTrue(paword);
                }
            }
        });
        popupWindow = utils.showPopupWindow(this, view, contentView, true);
        utils.backgroundAlpha(0.5f);
    }

    /**
     * Checks the pay password on the server before any recharge request is sent. Success moves on
     * to getReChargeInfo, failure shows the server message, and onReloadData retries with the same
     * password.
     */
    private void isPasswordTrue(final String paword) {
        RetrofitUtil.getService().isPayPasswordTrue(paword).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> body) {
                if(progress != null && progress.isShowing())
                    progress.dismiss();
                getReChargeInfo();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onFail(String errorMsg) {
                if(progress != null && progress.isShowing())
                    progress.dismiss();
                ToastUtils.shortToast(errorMsg);
            }

            @Override
            public void onReloadData() {
                isPasswordTrue(paword);
            }
        });
    }

    /**
     * Builds one of two bodies. A new card sends its cardNo with an empty noAgree; a saved card
     * sends noAgree with an empty cardNo. tradingAmt is the raw amount text, for example "50.5".
     */
    private void getReChargeInfo() {
        JSONObject src = new JSONObject();
        try{
            if(isNewCard){
                src.put("userId", userId);
                src.put("logonName", logonName);
                src.put("memberType", memberType);
                src.put("tradingAmt", rechargeMoney.getText().toString());
                src.put("noAgree", "");
                src.put("cardNo", rechargeNew.getText().toString());
            }else{
                src.put("userId", userId);
                src.put("logonName", logonName);
                src.put("memberType", memberType);
                src.put("tradingAmt", rechargeMoney.getText().toString());
                src.put("noAgree", noArgee);
                src.put("cardNo", "");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        Logger.d("打印充值接口传的json  : %s",src);
        OkHttpUtils.post().url(BaseUrlApi.SERVICE+ OkHttpApi.acctRecharge)
                .addParams("src",src.toString())
                .addParams("sign","")
                .addHeader("Content-Type","application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("充值情况  url  %s",call.request().body().toString());
                        ToastUtils.shortToast(call.request().body().toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d("充值情况  %s",response.toString());
                        int index1 = response.indexOf('{');
                        int index2 = response.lastIndexOf('}');
                        // Uses the same trimming to the outer braces as initData, then reads
                        // llpayApply as the payment parameter.
                        AliPayParamBean bean = new Gson().fromJson(response.substring(index1, index2 + 1), AliPayParamBean.class);
                        pay_param = bean.getLlpayApply();

                        // A null parameter means no payment screen is started.
                        if(pay_param != null){

                            goToRecharge();
                        }

                    }
                });
    }

    /**
     * Passes the payment parameter to MobileSecurePayer together with mHandler and the value 1;
     * mHandler's switch handles only msg.what == 1.
     */
    public void goToRecharge() {
        MobileSecurePayer msp = new MobileSecurePayer();
        Logger.d("pay_param >>>> %s",pay_param);
        msp.pay(pay_param, mHandler, 1, RechargeActivity.this, false);
        Logger.d("调用支付方法结束 >>>> %s");
    }

    // 创建handler
    private Handler mHandler = createHandler();
    ///////////////////////////////////////////////////////////////////////////
    //////////////////////////////   自定义回调逻辑     ///////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    private Handler createHandler() {
        // Reads msg.obj as a string, converts it with BaseHelper.string2JSON, and branches on its
        // ret_code field.
        return new Handler() {
            public void handleMessage(Message msg) {
                Logger.d("I am in handle");
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1:
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // 成功
                        if ("0000".equals(retCode)) {
                            xieyihao = objContent.optString("agreementno", "");// 该字段保存的是协议号
                            ToastUtils.shortToast("充值成功!");
                            setResult(3);
                            finish();
                        } else if ("2008".equals(retCode)) {
                            // ret_code为2008时，代表支付结果可能未知（掉单）
                            String result_pay = objContent
                                    .optString("result_pay");
                            // For code 2008 the branch only logs, so the activity stays open.
                            if ("PROCESSING".equalsIgnoreCase(result_pay)) {
                                // 支付处理中，结果未知
                            }
                            Logger.d("掉单的情形  %s");
                        } else {
                            // 其它状态
                            BaseHelper.showDialog(RechargeActivity.this,
                                    "提示", retMsg,
                                    android.R.drawable.ic_dialog_alert);
                            Logger.d("充值失败  %s");
                        }

                        break;
                }
                // The base handler runs after the custom handling, whatever msg.what is.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 设置屏幕背景透明效果
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind a popup, and 1
        // restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initToolbar() {
        // Sets the toolbar title shown on this screen.
        setToolBarTitle(true,"充值",false,0,null,null);

    }
}
