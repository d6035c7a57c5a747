/*
 * Collects three tax amounts for a local reward estimate and an applicant's contact details for an
 * online application. The listeners set in initLisener all route through onClick, which sends each
 * tap to calculator (local arithmetic only), sendCode (asks the server to send a verification code
 * to the phone) or submit (posts the form). onClick copies the form text into fields and the
 * shared map before submit runs. The retry callback of each request reads those same fields again.
 * The @BindView fields must be bound before initLisener runs, since it dereferences them.
 */
package com.privoria.shipper.activity.service.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 申请政府奖励
 */

public class NoFinancialActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.added_tax)
    EditText addedTax;
    @BindView(R.id.company_income_tax)
    EditText companyIncomeTax;
    @BindView(R.id.personal_income_tax)
    EditText personalIncomeTax;
    @BindView(R.id.calculator_button)
    Button calculatorButton;
    @BindView(R.id.total_tax)
    TextView totalTax;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.cell_edit)
    EditText cellEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.company_edit)
    EditText companyEdit;
    @BindView(R.id.memo_edit)
    EditText memoEdit;
    @BindView(R.id.submit_button)
    TextView submitButton;

    /**
     * Raw text of the three amount inputs, read again on every calculation.
     */
    private String addedTaxMoneyStr;
    private String companyTaxMoneyStr;
    private String personalTaxMoneyStr;
    /**
     * Parsed amounts; the first two are then overwritten with their tiered result, so they hold
     * the estimate, not the input, after calculator returns.
     */
    private double addedTaxMoney;
    private double companyTaxMoney;
    private double personalTaxMoney;
    private double totalTaxMoney = 0;
    private String name = "";
    private String cell = "";
    private String code = "";
    private String companyName = "";
    private String memo = "";

    private boolean hasTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request body for submit, reused across taps; each submit overwrites the same six keys, and a
     * retry resends it unchanged.
     */
    Map<String,Object> map = new HashMap<>();
    private String url = BaseUrlApi.SERVICE+"/no_financial.jsp";

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_financial;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "申请政府奖励", false, 0, null, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        submitButton.setOnClickListener(this);
        calculatorButton.setOnClickListener(this);
        getCode.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Views not listed in the switch fall through and do nothing.
        switch (v.getId()) {
            case R.id.get_code:
                cell = cellEdit.getText().toString();
                if (TextUtils.isEmpty(cell)) {
                    getCode.requestFocus();
                    ToastUtils.shortToast("请输入手机号码!");
                    return;
                }
                if (!RegexUtils.isPhone(cell)) {
                    getCode.requestFocus();
                    ToastUtils.shortToast("输入的手机号码有误，请检查!");
                    return;
                }
                // The button is cleared and greyed before the request is sent. If sendCode fails,
                // its failure callback restores the text and background.
                getCode.setText("");
                getCode.setBackground(getResources().getDrawable(R.drawable.gray_little_button_shape));
                sendCode(cell);
                break;
            // Name, phone and code are required and checked in that order, so only the first empty
            // one gets focus and a prompt; company name and memo may be empty.
            case R.id.submit_button:
                name = nameEdit.getText().toString();
                cell = cellEdit.getText().toString();
                code = codeEdit.getText().toString();
                companyName = companyEdit.getText().toString();
                memo = memoEdit.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    nameEdit.requestFocus();
                    ToastUtils.shortToast("请输入您的姓名");
                    return;
                }

                if (TextUtils.isEmpty(cell)) {
                    cellEdit.requestFocus();
                    ToastUtils.shortToast("请输入您的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    codeEdit.requestFocus();
                    ToastUtils.shortToast("请输入您的验证码");
                    return;
                }

                map.put("userName", name);
                map.put("userPhone", cell);
                map.put("code", code);
                map.put("companyName", companyName);
                map.put("memo", memo);
                // Fixed at 1, the same value sendCode passes with the phone number.
                map.put("type", 1);

                // The dialog shown here is hidden in both submit callbacks.
                showLoadingDialog();
                submit();
                break;
            case R.id.calculator_button:
                calculator();
                break;
        }
    }

    private void calculator() {
        addedTaxMoneyStr = addedTax.getText().toString();
        companyTaxMoneyStr = companyIncomeTax.getText().toString();
        personalTaxMoneyStr = personalIncomeTax.getText().toString();

        // Stops only when all three inputs are empty; with any one filled, the others count as 0.
        if (TextUtils.isEmpty(addedTaxMoneyStr) && TextUtils.isEmpty(companyTaxMoneyStr)
                && TextUtils.isEmpty(personalTaxMoneyStr)) {
            ToastUtils.shortToast("请输入金额");
            return;
        }

        // An empty field counts as 0. Text that is not a number shows a prompt and stops the
        // calculation.
        try {
            addedTaxMoney = TextUtils.isEmpty(addedTaxMoneyStr) ? 0 : Double.parseDouble(addedTax.getText().toString());
            companyTaxMoney = TextUtils.isEmpty(companyTaxMoneyStr) ? 0 : Double.parseDouble(companyIncomeTax.getText().toString());
            personalTaxMoney = TextUtils.isEmpty(personalTaxMoneyStr) ? 0 : Double.parseDouble(personalIncomeTax.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.shortToast("请输入正确的金额");
            return;
        }

        // Tiered sum with bands 0–15, 15–30, 30–150, 150–300, 300–500 and above 500; each branch
        // taxes the part above its floor at its own rate and adds every lower band in full.
        // Example: 40 takes the "> 30" branch, giving 10*0.25 + 3 + 1.5 = 7. Zero or negative
        // values match no branch and pass through unchanged.
        if (addedTaxMoney > 500) {
            //大于500的税收总和
            addedTaxMoney = (addedTaxMoney - 500) * 0.35 + 200 * 0.3 + 150 * 0.28 + 120 * 0.25 + 15 * 0.20 + 15 * 0.10;
        } else if (addedTaxMoney > 300) {
            //大于300的税收总和
            addedTaxMoney = ((addedTaxMoney - 300) * 0.30 + 150 * 0.28 + 120 * 0.25 + 15 * 0.20 + 15 * 0.10);
        } else if (addedTaxMoney > 150) {
            //大于150的税收总和
            addedTaxMoney = ((addedTaxMoney - 150) * 0.28 + 120 * 0.25 + 15 * 0.20 + 15 * 0.10);
        } else if (addedTaxMoney > 30) {
            //大于30的税收总和
            addedTaxMoney = (addedTaxMoney - 30) * 0.25 + 15 * 0.20 + 15 * 0.10;
        } else if (addedTaxMoney > 15) {
            //大于15小于30的税收总和
            addedTaxMoney = (addedTaxMoney - 15) * 0.20 + 15 * 0.10;
        } else if (addedTaxMoney > 0) {
            //大于0小于15的税收总和
            addedTaxMoney = addedTaxMoney * 0.10;
        }

        // Same bands with company rates. Example: 40 gives 10*0.2 + 15*0.16 + 15*0.08 = 2 + 2.4 +
        // 1.2 = 5.6.
        if (companyTaxMoney > 500) {
            companyTaxMoney = (companyTaxMoney - 500) * 0.28 + 200 * 0.24 + 150 * 0.224 + 120 * 0.20 + 15 * 0.16 + 15 * 0.08;
        } else if (companyTaxMoney > 300) {
            companyTaxMoney = ((companyTaxMoney - 300) * 0.24 + 150 * 0.224 + 120 * 0.20 + 15 * 0.16 + 15 * 0.08);
        } else if (companyTaxMoney > 150) {
            companyTaxMoney = ((companyTaxMoney - 150) * 0.224 + 120 * 0.20 + 15 * 0.16 + 15 * 0.08);
        } else if (companyTaxMoney > 30) {
            companyTaxMoney = ((companyTaxMoney - 30) * 0.2 + 15 * 0.16 + 15 * 0.08);
        } else if (companyTaxMoney > 15) {
            companyTaxMoney = ((companyTaxMoney - 15) * 0.16 + 15 * 0.08);
        } else if (companyTaxMoney > 0) {
            companyTaxMoney = (companyTaxMoney) * 0.08;
        }

        // The personal amount has no tiers, only a flat 0.28 rate. With all three inputs at 40 /
        // 40 / 10, the total is 7 + 5.6 + 2.8 = 15.4.
        totalTaxMoney = addedTaxMoney + companyTaxMoney + personalTaxMoney * 0.28;

        // Shows the total after CommonUtils.round.
        totalTax.setText("" + CommonUtils.round(totalTaxMoney));
    }

    private void sendCode(String cell){
        // On success the button gets a 60-unit countdown from TimerUtils; on failure the label and
        // white background it lost in onClick are restored.
        RetrofitUtil.getService().sendFinancialCode(cell,1).enqueue(new MyCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.shortToast(response.getMessage());
                hasTimer = true;
                // Passes the button, the label and white background to restore, and 60 as the
                // count.
                TimerUtils.getTimer(NoFinancialActivity.this,getCode,"获取验证码",
                        getResources().getDrawable(R.color.white),60);
                ToastUtils.shortToast(response.getMessage());
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
                getCode.setText("获取验证码");
                getCode.setBackground(getResources().getDrawable(R.color.white));
            }

            @Override
            public void onReloadData() {
                // Retries with the current cell field, which a later submit tap may have replaced.
                sendCode(cell);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    private void submit(){
        // Sends the map that onClick filled just before this call.
        RetrofitUtil.getService().doAddUserBasicsInfo(map).enqueue(new MyCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                hideLoadingDialog();
                ToastUtils.shortToast(response.getMessage());
                // The screen closes only when the server reports success; otherwise it stays open
                // with the message shown so the user can correct the form.
                if(response.isStatus()){
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Retries with the same map contents.
                submit();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }
}
