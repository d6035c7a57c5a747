/*
 * Form for applying for oil cards, marked deprecated. It has two modes. With the `isUpdate` extra
 * it loads an existing application by id and fills the form. Otherwise it loads the company name
 * and the current card total. A radio group picks type "1", with the count fixed, or type "2",
 * with a typed count. Each card adds 15.00 to the money field, and the total is capped at 500
 * minus the cards already held. Both buttons go through `verify`, which captures and checks the
 * fields, shows a loading dialog and then saves or submits. A submit continues to a payment-data
 * request and opens PayActivity. Recipient fields can also be filled by an OilAddressEvent
 * received through EventBus between `initView` and `onDestroy`.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.oilcard.InitOilCardData;
import com.privoria.shipper.bean.service.oilcard.OilCardList;
import com.privoria.shipper.eventbus.OilAddressEvent;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 此activity已弃用
 */
@Deprecated
public class AddOilCardActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.oil_company_name)
    TextView oilCompanyName;
    @BindView(R.id.oil_radio_button1)
    RadioButton oilRadioButton1;
    @BindView(R.id.oil_radio_button2)
    RadioButton oilRadioButton2;
    @BindView(R.id.oil_radio_group)
    RadioGroup oilRadioGroup;
    @BindView(R.id.oil_card_count)
    EditText oilCardCount;
    @BindView(R.id.oil_money)
    TextView oilMoney;
    @BindView(R.id.oil_name)
    EditText oilName;
    @BindView(R.id.oil_phone)
    EditText oilPhone;
    @BindView(R.id.oil_mail_address)
    EditText oilMailAddress;
    @BindView(R.id.oil_main_card_layout)
    LinearLayout oilMainCardLayout;
    @BindView(R.id.oil_second_card_layout)
    LinearLayout oilSecondCardLayout;
    @BindView(R.id.oil_common_address)
    TextView oilCommonAddress;
    @BindView(R.id.oil_mail_address_layout)
    LinearLayout oilMailAddressLayout;
    @BindView(R.id.oil_save_button)
    Button oilSaveButton;
    @BindView(R.id.oil_submit_button)
    Button oilSubmitButton;

    /**
     * Snapshots of the form taken by `verify`, then sent unchanged by `save` or `submit`.
     */
    private String companyName,count,money,name,phone,address;
    /**
     * Application type sent to the server: "1" when the first radio button is chosen, "2"
     * otherwise. `updateView` and `initData` also set it from the server data.
     */
    private String type="1";
    /**
     * When true, `verify` skips the empty-count check, because the count is fixed in this mode.
     */
    private boolean isMainCard = true;
    /**
     * Set by the button that was pressed, just before `verify`, which uses it to choose `save` or
     * `submit`.
     */
    private boolean isSave;
    /**
     * Number of cards already held, taken from `initData`. It stays 0 in update mode, so the cap
     * is then 500.
     */
    private int currentCard;
    /**
     * Id of the application being edited. It is null for a new one and is passed as is to both
     * `save` and `submit`.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"申办油卡",false,0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_oil_card;
    }

    @Override
    public void initView() {
        // The registration is needed for `getAddress` to receive events; `onDestroy` unregisters
        // it.
        EventBus.getDefault().register(this);
        if (getIntent().getBooleanExtra("isUpdate",false)){
            id = getIntent().getStringExtra("oilCard");
            loadData();
        }else {
            initData();
        }
    }

    @Override
    public void initLisener() {
        // The count starts locked because the default type "1" allows no typed count; the second
        // radio option unlocks it.
        oilCardCount.setFocusable(false);
        oilCardCount.setEnabled(false);

        oilRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.oil_radio_button1){
                    isMainCard = true;
                    // Type "1" forces a count of 1, which the watcher below turns into 15.0 in the
                    // money field.
                    oilCardCount.setText("1");
                    oilCardCount.setTextColor(getResources().getColor(R.color.title_color2));
                    oilCardCount.setFocusable(false);
                    oilCardCount.setEnabled(false);
                    type = "1";
                }else {
                    isMainCard  = false;
                    // Type "2" clears the count and money and focuses the count field, so the user
                    // must type a new number.
                    oilCardCount.setText("");
                    oilMoney.setText("");
                    oilCardCount.setTextColor(getResources().getColor(R.color.title_color));
                    oilCardCount.setFocusable(true);
                    oilCardCount.setFocusableInTouchMode(true);
                    oilCardCount.requestFocus();
                    oilCardCount.findFocus();
                    oilCardCount.setEnabled(true);
                    type = "2";
                }
            }
        });

        oilCardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes money on every count change. For example, "3" gives 3 × 15.00 = 45.0.
                // An empty count only clears the money.
                if (!TextUtils.isEmpty(oilCardCount.getText().toString())){
                    Integer number = Integer.valueOf(oilCardCount.getText().toString());
                    Double money = number * 15.00;
                    oilMoney.setText(String.valueOf(money));
                    // The limit is checked after money is written. With currentCard 10, typing 491
                    // exceeds 490, shows the limit in a toast and clears both fields. Clearing the
                    // count runs this watcher again, which takes the empty branch.
                    if (number > 500 - currentCard){
                        ToastUtils.shortToast("可申办油卡数量为"+(500 - currentCard)+"张");
                        oilCardCount.setText("");
                        oilMoney.setText("");
                    }
                }else {
                    oilMoney.setText("");
                }
            }
        });

        oilCommonAddress.setOnClickListener(this);
        oilMainCardLayout.setOnClickListener(this);
        oilSecondCardLayout.setOnClickListener(this);
        oilMailAddressLayout.setOnClickListener(this);
        oilSaveButton.setOnClickListener(this);
        oilSubmitButton.setOnClickListener(this);
    }

    /**
     * Fills the form only when the body is present, the status is true and the data is non-null. A
     * network failure is only logged.
     */
    private void loadData(){
        RetrofitUtil.getService().getOilCardDetail(id).enqueue(new Callback<BaseBean<OilCardList>>() {
            @Override
            public void onResponse(Call<BaseBean<OilCardList>> call, Response<BaseBean<OilCardList>> response) {
                if (response.body() != null){
                    Logger.d("编辑油卡数据  %s",response.body().toString());
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            updateView(response.body().getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OilCardList>> call, Throwable t) {
                Logger.d("编辑油卡数据  url  %s",call.request().body().toString());
            }
        });
    }

    private void updateView(OilCardList data) {
        oilCompanyName.setText(data.getCompanyName());
        // An applyType of 1 or 2 selects the radio and type; any other value leaves both as they
        // were. Type 2 also hides the first option.
        if (data.getApplyType() == 1) {
            oilRadioButton1.setChecked(true);
            type = "1";
        } else if (data.getApplyType() == 2) {
            oilRadioButton1.setVisibility(View.GONE);
            oilRadioButton2.setChecked(true);
            type = "2";
        }
        // If the count watcher is attached, setting the count recomputes money. The deposit is
        // written afterwards, so the server value is what stays shown.
        oilCardCount.setText(String.valueOf(data.getOilCardNumber()));
        oilMoney.setText(String.valueOf(data.getOilCardDeposit()));
        oilName.setText(data.getExprRec());
        oilPhone.setText(data.getExprPhone());
        oilMailAddress.setText(data.getAddress());
    }

    private void initData() {
        RetrofitUtil.getService().initOilCardData().enqueue(new Callback<BaseBean<InitOilCardData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitOilCardData>> call, Response<BaseBean<InitOilCardData>> response) {
                if (response.body() != null){
                    Logger.d("新增油卡初始化  %s",response.body().toString());
                    InitOilCardData data = response.body().getData();
                    if (response.body().isStatus() && data != null){
                        oilCompanyName.setText(data.getCompanyName());

                        // This total feeds the 500-card cap in the count watcher.
                        currentCard = data.getTotalCard();

                        // A company that already holds cards may only use type "2", so the first
                        // option is hidden and the second is checked.
                        if (currentCard > 0){
                            oilRadioButton1.setVisibility(View.GONE);
                            oilRadioButton2.setChecked(true);
                            type = "2";
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitOilCardData>> call, Throwable t) {
                Logger.d("新增油卡初始化   ulr  %s",call.request().body().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The four layout rows only open other screens. The two buttons differ only in the
        // `isSave` flag they set before calling `verify`.
        switch (v.getId()){
            case R.id.oil_common_address:
                startActivity(new Intent(this, CommonAddressActivity.class));
                break;
            case R.id.oil_main_card_layout:
                startActivity(new Intent(this,MainCardInfoActivity.class));
                break;
            case R.id.oil_second_card_layout:
                startActivity(new Intent(this,SecondCardInfoActivity.class));
                break;
            case R.id.oil_mail_address_layout:
                startActivity(new Intent(this,MailInfoActivity.class));
                break;
            case R.id.oil_save_button:
                isSave = true;
                verify();
                break;
            case R.id.oil_submit_button:
                isSave = false;
                verify();
                break;
        }
    }

    private void verify(){
        companyName = oilCompanyName.getText().toString();
        count = oilCardCount.getText().toString();
        money = oilMoney.getText().toString();
        name = oilName.getText().toString();
        phone = oilPhone.getText().toString();
        address = oilMailAddress.getText().toString();

        // Fields are checked in order, and the first missing one gets focus and a toast. The count
        // is required only when the main-card option is off.
        if (!isMainCard && TextUtils.isEmpty(count)){
            oilCardCount.requestFocus();
            ToastUtils.shortToast("请输入油卡数量!");
            return;
        }
        if (TextUtils.isEmpty(name)){
            oilName.requestFocus();
            ToastUtils.shortToast("请输入收件人姓名!");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            oilPhone.requestFocus();
            ToastUtils.shortToast("请输入联系电话!");
            return;
        }
        if (TextUtils.isEmpty(address)){
            oilMailAddress.requestFocus();
            ToastUtils.shortToast("请输入收件地址!");
            return;
        }

        // The dialog shown here is hidden on any save or payment-init response, on a submit
        // response that does not go on to payment, and on submit, pay or save failure.
        showLoadingDialog();
        if (isSave){
            save();
        }else {
            submit();
        }

    }

    private void save() {
        // A true status shows the server message and closes the form; a false one shows the
        // message and keeps it open. A null body only hides the dialog.
        RetrofitUtil.getService().saveOilCard(id,companyName,type,count,money,name,phone,address).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("油卡保存  %s", response.body().toString());
                    if (response.body().isStatus()){
                        ToastUtils.shortToast(response.body().getMessage());
                        finish();
                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("油卡保存  url  %s",call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void submit() {
        // The dialog stays up when an order number arrives, because `loadPayInfo` takes over
        // hiding it.
        RetrofitUtil.getService().submitOilCard(id,companyName,type,count,money,name,phone,address).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (response.body() != null){
                    Logger.d("油卡提交  %s",response.body().toString());
                    String orderNo = response.body().getData();
                    // A successful submit returns an order number, which starts the payment-data
                    // request; without one the dialog is hidden and the message shown.
                    if (response.body().isStatus() && orderNo != null){
                        loadPayInfo(orderNo);
                    }else {
                        hideLoadingDialog();
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }else {
                    // A null body hides the dialog without showing any message.
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                hideLoadingDialog();
                Logger.d("油卡提交  url  %s",call.request().body().toString());
            }
        });
    }

    private void loadPayInfo(String orderNo) {
        // Only a true status with non-null data leads to payment. This form is finished first,
        // then PayActivity is started with the data under the "initPay" extra.
        RetrofitUtil.getService().initOilCardPay(orderNo).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null){
                    Logger.d("油卡支付初始化  %s",response.body().toString());
                    InitPayData data = response.body().getData();
                    if (response.body().isStatus() && data != null){
                        hideLoadingDialog();
                        finish();
                        Intent intent  = new Intent(AddOilCardActivity.this, PayActivity.class);
                        intent.putExtra("initPay",data);
                        startActivity(intent);
                    }else {
                        hideLoadingDialog();
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("油卡支付初始化  url   %s",call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * Runs on the main thread and overwrites the recipient name, phone and address with the
     * event's values, replacing anything typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(OilAddressEvent event){
        oilName.setText(event.getName());
        oilPhone.setText(event.getPhone());
        oilMailAddress.setText(event.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in `initView`, so the activity no longer receives address
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
