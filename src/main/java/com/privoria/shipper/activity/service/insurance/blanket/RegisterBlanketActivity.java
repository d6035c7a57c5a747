/*
 * Collects cargo and transport details on one form and passes them on. The type row opens a popup
 * built from typeList, and the choice comes back through handler as an index. The date row uses an
 * inherited date picker that writes into registerCarryTime, and the submit button runs verify.
 * verify reads every field once, stops at the first failing check, and otherwise copies the texts
 * into a RegisterBean passed to RegisterBlanketActivity2 under the key "registerBean". popupView
 * is the state shared between opening the popup and the handler that closes it.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.privoria.shipper.bean.service.blanketinsure.RegisterBean;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单登记第一步：填写货物和运输信息，校验后装进RegisterBean交给RegisterBlanketActivity2选择产品并登记。
 * 本页不自己关闭，登记成功后由第二步关闭。
 */
public class RegisterBlanketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife from the ids in the annotations; each field stays null until the
     * binding for this activity has run.
     */
    @BindView(R.id.register_benefit_man)
    EditText registerBenefitMan;
    @BindView(R.id.register_goods_name)
    EditText registerGoodsName;
    @BindView(R.id.register_goods_type)
    TextView registerGoodsType;
    @BindView(R.id.register_goods_type_layout)
    LinearLayout registerGoodsTypeLayout;
    @BindView(R.id.register_goods_weight)
    EditText registerGoodsWeight;
    /**
     * Shows 吨 or 方 as set by handler; verify copies its text as-is into goodsunit.
     */
    @BindView(R.id.register_goods_unit)
    TextView registerGoodsUnit;
    @BindView(R.id.register_carry_money)
    EditText registerCarryMoney;
    @BindView(R.id.register_goods_value)
    EditText registerGoodsValue;
    @BindView(R.id.register_carry_time)
    TextView registerCarryTime;
    @BindView(R.id.register_carry_time_layout)
    LinearLayout registerCarryTimeLayout;
    @BindView(R.id.register_carrier)
    EditText registerCarrier;
    @BindView(R.id.register_start_area)
    EditText registerStartArea;
    @BindView(R.id.register_end_area)
    EditText registerEndArea;
    @BindView(R.id.register_submit_button)
    Button registerSubmitButton;

    /**
     * 货物类型弹窗的选项，选中项的下标就是handler收到的msg.what
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Replaced each time the type popup opens; handler dismisses whichever popup was opened last.
     */
    private PopupWindow popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保单登记", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_blanket;
    }

    @Override
    public void initView() {
        // Cleared first so that a repeated initView does not add the options twice; index 0 is
        // weight and index 1 is volume.
        typeList.clear();
        typeList.add("重量");
        typeList.add("体积");
    }

    @Override
    public void initLisener() {
        registerGoodsTypeLayout.setOnClickListener(this);
        registerCarryTimeLayout.setOnClickListener(this);
        registerSubmitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_goods_type_layout:
                // The returned window is kept so that handler can dismiss it after a choice.
                popupView = showPopView(registerGoodsType, typeList, handler);
                break;
            case R.id.register_carry_time_layout:
                // Inherited helper; it is given the TextView whose text verify later reads as the
                // carry date.
                selectAfterCurrentDate(registerCarryTime);
                break;
            case R.id.register_submit_button:
                verify();
                break;
        }
    }

    /**
     * 按页面顺序检查，遇到第一个不通过的就提示并停止
     */
    private void verify() {
        // The texts are read once here, and every check below uses these copies.
        String benefitMan = registerBenefitMan.getText().toString();
        String goodsName = registerGoodsName.getText().toString();
        String goodsNum = registerGoodsWeight.getText().toString();
        String goodsUnit = registerGoodsUnit.getText().toString();
        String carryMoney = registerCarryMoney.getText().toString();
        String goodsValue = registerGoodsValue.getText().toString();
        String carryDate = registerCarryTime.getText().toString();
        String carrier = registerCarrier.getText().toString();
        String fromaddress = registerStartArea.getText().toString();
        String endaddress = registerEndArea.getText().toString();

        if (TextUtils.isEmpty(benefitMan)) {
            registerBenefitMan.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
            return;
        }
        if (TextUtils.isEmpty(goodsName)) {
            registerGoodsName.requestFocus();
            ToastUtils.shortToast("请输入货物名称");
            return;
        }
        if (TextUtils.isEmpty(goodsNum)) {
            registerGoodsWeight.requestFocus();
            ToastUtils.shortToast("请输入重量/体积");
            return;
        }
        if (TextUtils.isEmpty(carryMoney)) {
            registerCarryMoney.requestFocus();
            ToastUtils.shortToast("请输入运费!");
            return;
        }
        // 运费须在500到40000元之间(含)
        double freight;
        // Worked cases: "abc" fails parsing and becomes 0, so it is rejected like an out-of-range
        // value; "500" and "40000" pass; "499.99" and "40000.01" fail; "1e3" parses as 1000 and
        // passes.
        try {
            freight = Double.valueOf(carryMoney);
        } catch (NumberFormatException e) {
            freight = 0;
        }
        if (freight < 500 || freight > 40000) {
            registerCarryMoney.requestFocus();
            // The message echoes the raw typed text, not the parsed value.
            ToastUtils.shortToast("您输入的运费" + carryMoney + "元，不在行业规则范围内，请重新确认！");
            return;
        }
        if (TextUtils.isEmpty(goodsValue)) {
            registerGoodsValue.requestFocus();
            ToastUtils.shortToast("请输入货值");
            return;
        }
        // There is no requestFocus here, because the date is a TextView filled by the picker, not
        // an editable field.
        if (TextUtils.isEmpty(carryDate)) {
            ToastUtils.shortToast("请选择装运时间");
            return;
        }
        if (TextUtils.isEmpty(carrier)) {
            registerCarrier.requestFocus();
            ToastUtils.shortToast("请输入承运人/车牌号");
            return;
        }
        if (TextUtils.isEmpty(fromaddress)) {
            registerStartArea.requestFocus();
            ToastUtils.shortToast("请填写起运地");
            return;
        }
        if (TextUtils.isEmpty(endaddress)) {
            registerEndArea.requestFocus();
            ToastUtils.shortToast("请填写到货地");
            return;
        }

        // 货值单位是万元；产品、货值上下限和登记接口在第二步按所选产品处理
        RegisterBean bean = new RegisterBean();
        // Values go in as the typed strings; no number parsing or unit conversion happens on this
        // page.
        bean.setInsurant(benefitMan);
        bean.setGoodsname(goodsName);
        bean.setGoodsunmT(goodsNum);
        bean.setGoodsunit(goodsUnit);
        bean.setFreightCost(carryMoney);
        bean.setInsuerpay(goodsValue);
        bean.setStartdate(carryDate);
        bean.setCarriagetool(carrier);
        bean.setFromaddress(fromaddress);
        bean.setEndaddress(endaddress);
        Intent intent = new Intent(this, RegisterBlanketActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("registerBean", bean);
        intent.putExtras(bundle);
        // This page stays on the back stack, so backing out of step two returns to the filled
        // form.
        startActivity(intent);
    }

    /**
     * 收到货物类型弹窗选中的下标，显示类型并设置对应单位
     */
    private Handler handler = new Handler() {
        // The handler is created at field initialisation with no Looper argument, so it binds to
        // the thread that builds the activity, which is the main thread; messages are therefore
        // handled on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what must be a valid index into typeList (0 or 1); any other value throws
            // IndexOutOfBoundsException.
            String s = typeList.get(msg.what);
            registerGoodsType.setText(s);
            if ("重量".equals(s)) {
                registerGoodsUnit.setText("吨");
            } else if ("体积".equals(s)) {
                registerGoodsUnit.setText("方");
            }
            // popupView is non-null here as long as messages come only from a popup opened in
            // onClick.
            popupView.dismiss();
        }
    };
}
