/*
 * Runs the first step of adding a bank card. verify() reads the card number, holder name, ID
 * number and reserved phone into fields and checks them locally. If they pass, it shows a loading
 * dialog and asks the service to check the card number. When that check returns card details,
 * bindCard() posts them with the user's inputs to the bind service. On success it opens
 * BindConfimActivity with the returned id. The callbacks read the shared fields and map, not the
 * EditText widgets.
 */
package com.privoria.shipper.activity.yinlian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.yinlian.ValidCardNo;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddYinLianBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_card_number)
    EditText addCardNumber;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_id_card_account)
    EditText addIdCardAccount;
    @BindView(R.id.add_phone_number)
    EditText addPhoneNumber;
    @BindView(R.id.add_new_bank_button)
    Button addNewBankButton;
    /**
     * These are snapshots taken by verify() on each tap. The async callbacks read them later, so a
     * second tap before a reply replaces what the pending callbacks send.
     */
    private String cardNo;
    private String userName;
    private String accId;
    private String phone;
    /**
     * Request body for bindCardNo. It is reused across taps, but each bind attempt puts all eight
     * keys again, so no value from an earlier attempt survives.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_yinlian_bank;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新增银行卡", false, 0, "", null);
    }

    @Override
    public void initLisener() {
        addNewBankButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_bank_button:
                verify();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field and
     * shows a toast. For example, if both the card number and the name are empty, only the
     * card-number prompt appears. Only the ID number gets a format check (RegexUtils). The card
     * number and phone only need to be non-empty.
     */
    private void verify() {
        cardNo = addCardNumber.getText().toString();
        userName = addName.getText().toString();
        accId = addIdCardAccount.getText().toString();
        phone = addPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(cardNo)) {
            addCardNumber.requestFocus();
            ToastUtils.shortToast("请输入银行卡号");
            return;
        } else if (TextUtils.isEmpty(userName)) {
            addName.requestFocus();
            ToastUtils.showShort(this, "请输入持卡人姓名");
            return;
        } else if (TextUtils.isEmpty(accId)) {
            addIdCardAccount.requestFocus();
            ToastUtils.showShort(this, "请输入身份证号码");
            return;
        } else if (!RegexUtils.personIdValidation(accId)) {
            addIdCardAccount.requestFocus();
            ToastUtils.showShort(this, "身份证号码有误，请检查！");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            addPhoneNumber.requestFocus();
            ToastUtils.showShort(this, "请输入银行预留手机号码");
            return;
        } else {
            // The dialog goes up before the async request. The service callbacks are responsible
            // for hiding it again.
            showLoadingDialog();
            verifyCardNo();
        }

    }

    /**
     * Sends only the card number for checking. The returned bank flag, card type, bank name and
     * image are what make up the first half of the bind request.
     */
    private void verifyCardNo() {
        RetrofitUtil.getService()
                .validCardNo(cardNo)
                .enqueue(new MyCallBack<BaseBean<ValidCardNo>>() {
                    @Override
                    public void onSuccess(BaseBean<ValidCardNo> returnData) {
                        hideLoadingDialog();
                        ValidCardNo data = returnData.getData();
                        // A reply with null data ends the flow here with no toast, and the dialog
                        // is already hidden.
                        if (data != null) {
                            map.put("bankFlag", data.getBankFlag());
                            map.put("cardType", data.getCardType());
                            map.put("bankName", data.getBankName());
                            map.put("bankImg", data.getBankImg());
                            map.put("cardNo", cardNo);
                            map.put("accName", userName);
                            map.put("accId", accId);
                            map.put("mobile", phone);
                            // Runs after the dialog was hidden above, so the bind request runs
                            // with no loading dialog visible. bindCard's callbacks still call
                            // hideLoadingDialog.
                            bindCard();
                        }

                    }

                    @Override
                    public void onCertify(Response<BaseBean<ValidCardNo>> response) {

                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the check with whatever cardNo currently holds.
                        verifyCardNo();
                    }
                });
    }

    private void bindCard() {
        RetrofitUtil.getService()
                .bindCardNo(map)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        // A null body (such as a non-2xx reply) hides the dialog and shows the
                        // HTTP status.
                        if (response.body() != null) {
                            hideLoadingDialog();
                            // This activity is not finished here. It stays on the back stack, and
                            // BindConfimActivity closes it through the application after a
                            // successful confirmation.
                            if (response.body().isStatus()) {
                                String data = response.body().getData();
                                Intent intent = new Intent(AddYinLianBankActivity.this, BindConfimActivity.class);
                                // The server's data string becomes the id the confirm screen uses
                                // for both resending the SMS and confirming.
                                intent.putExtra("yinlianId", data);
                                startActivity(intent);
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        } else {
                            hideLoadingDialog();
                            ToastUtils.shortToast(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(t.getMessage());
                    }
                });

    }

}
