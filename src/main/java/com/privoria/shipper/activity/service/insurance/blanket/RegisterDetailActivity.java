/*
 * Shows a read-only detail screen for one insurance registration record passed in through the
 * launching Intent. initView pulls the serialized record and hands it to updateView, which writes
 * its fields into the bound TextViews, turning codes into display names and scaling the insured
 * amount. The views are filled once from that one record, and no listeners are attached.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.service.insurance.UserInsureDetailT;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.utils.DateUtils;

public class RegisterDetailActivity extends BaseActivity {
    @BindView(R.id.register_detail_username)
    TextView registerDetailUsername;
    @BindView(R.id.register_detail_benefit_man)
    TextView registerDetailBenefitMan;
    @BindView(R.id.register_goods_value)
    TextView registerGoodsValue;
    @BindView(R.id.register_detail_carry_money)
    TextView registerDetailCarryMoney;
    @BindView(R.id.register_detail_goods_name)
    TextView registerDetailGoodsName;
    @BindView(R.id.register_detail_goods_type)
    TextView registerDetailGoodsType;
    @BindView(R.id.register_detail_goods_weight)
    TextView registerDetailGoodsWeight;
    @BindView(R.id.register_detail_goods_unit)
    TextView registerDetailGoodsUnit;
    @BindView(R.id.register_detail_carry_date)
    TextView registerDetailCarryDate;
    @BindView(R.id.register_detail_start_area)
    TextView registerDetailStartArea;
    @BindView(R.id.register_detail_end_area)
    TextView registerDetailEndArea;
    @BindView(R.id.register_detail_carrier)
    TextView registerDetailCarrier;
    @BindView(R.id.register_insure_company)
    TextView registerInsureCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "登记详情", false, 0, "", null);
    }

    @Override
    public void initView() {
        // The extra must hold a UserInsureT under the key "registerInfo"; another Serializable
        // type makes the cast throw ClassCastException, while a missing extra yields null and
        // leaves every view showing its layout text.
        UserInsureT userInsureT = (UserInsureT) getIntent().getSerializableExtra("registerInfo");
        if (userInsureT != null) {
            updateView(userInsureT);
        }

    }

    /**
     * Copies one record into the views; fields are set in place, so a value not covered by a
     * branch below keeps whatever the view showed before.
     */
    private void updateView(UserInsureT registerInfo) {
        // Only codes "3", "4" and "5" map to a company name; any other code, including null,
        // leaves the company view unchanged.
        if ("3".equals(registerInfo.getInsurerCode()) ) {  
        //判断保险公司
            registerInsureCompany.setText("人保财险公司");
        }else if("4".equals(registerInfo.getInsurerCode()) ){
            registerInsureCompany.setText("浙商财产保险股份有限公司");
        }else if("5".equals(registerInfo.getInsurerCode()) ){
            registerInsureCompany.setText("中国人寿财产保险股份有限公司");
        }
        registerDetailUsername.setText(registerInfo.getInsuerusername());
        registerDetailBenefitMan.setText(registerInfo.getInsurant());
        // The stored amount is divided by 10000.0 before display, so 1500000 shows as 150.0; the
        // double division keeps fractions, so 12345 shows as 1.2345.
        registerGoodsValue.setText(String.valueOf(registerInfo.getInsuerpay()/10000.0));
        registerDetailCarryMoney.setText(String.valueOf(registerInfo.getFreightCost()));  //运费金
        registerDetailGoodsName.setText(registerInfo.getGoodsName());
        registerDetailStartArea.setText(registerInfo.getFromaddress());
        registerDetailEndArea.setText(registerInfo.getEndaddress());
        registerDetailCarrier.setText(registerInfo.getCarriagetool());
        registerDetailCarryDate.setText(DateUtils.formatDate2(registerInfo.getStartdate()));  //时间格式转换

        // Only the first detail entry is shown; with an empty list the weight, unit and type views
        // keep their layout text.
        if (registerInfo.getDetails().size() > 0) {
            UserInsureDetailT userInsureDetailT=registerInfo.getDetails().get(0);
            registerDetailGoodsWeight.setText(String.valueOf(userInsureDetailT.getGoodsunmT()));
            // The unit string picks both the unit label and the type label; a unit matching
            // neither literal still shows the quantity but leaves both labels unchanged.
            if ("吨".equals(userInsureDetailT.getGoodsunit()) ){      //判断货物类型  动态改变UI
                registerDetailGoodsUnit.setText("吨") ;
                registerDetailGoodsType.setText("重量");
            }else if ("方".equals(userInsureDetailT.getGoodsunit()) ){
                registerDetailGoodsUnit.setText("方") ;
                registerDetailGoodsType.setText("体积");
            }
        }
    }

    /**
     * Left empty because this screen only displays data and has no handlers to register.
     */
    @Override
    public void initLisener() {

    }

}
