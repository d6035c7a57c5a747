/*
 * Collects a policy registration (toolbar title 保单登记) for a product id passed in the intent.
 * initView loads the insured user's name and beneficiary from the server, verify checks the
 * entered fields in a fixed order and asks for confirmation, and toAdd posts them and opens
 * ZsBlanketListActivity on success. verify copies the form values into fields and toAdd reads them
 * from those fields, so toAdd only sends current data after a verify pass that reached the
 * confirmation dialog. A goods type picked from a popup comes back through the Handler, which sets
 * the matching unit label. Each network call shows the loading dialog first, and every callback
 * branch hides it.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound fields below must stay non-private, because RegisterZsBlanketActivity_ViewBinding
 * assigns them directly.
 */
@Deprecated
public class RegisterZsBlanketActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.register_username)
    TextView registerUsername;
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
    @BindView(R.id.register_goods_unit)
    TextView registerGoodsUnit;
    @BindView(R.id.register_goods_value)
    EditText registerGoodsValue;
    @BindView(R.id.register_carry_time)
    TextView registerCarryTime;
    @BindView(R.id.register_carry_time_layout)
    LinearLayout registerCarryTimeLayout;
    @BindView(R.id.register_carrier)
    EditText registerCarrier;
    @BindView(R.id.open_bill_star2)
    TextView openBillStar2;
    @BindView(R.id.register_start_area)
    EditText registerStartArea;
    @BindView(R.id.register_end_area)
    EditText registerEndArea;
    @BindView(R.id.register_submit_button)
    Button registerSubmitButton;
    @BindView(R.id.register_carry_money)
    EditText registerCarryMoney;


    /**
     * Holds the two goods-type choices in the order the Handler indexes them: 0 is weight (重量) and
     * 1 is volume (体积).
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Returned by showPopView and dismissed by the Handler once a type has been picked.
     */
    private PopupWindow popupView;
    /**
     * These strings are snapshots of the form taken by verify and sent by toAdd.
     */
    private String benefitMan;
    private String goodsName;
    private String goodsNum;
    private String goodsUnit;
    private String goodsValue;
    private String carrayDate;
    private String carryMoney;
    private String carrier;
    private String fromaddress;
    private String endaddress;
    /**
     * Read from the intent extra, with 0 when the extra is missing. It is sent in both server
     * calls and forwarded to the list screen.
     */
    private long productId;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle( true, "保单登记", false, 0, "", null );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_zs_blanket;
    }

    @Override
    public void initView() {
        // productId must be read before initData, because that request is built from it.
        productId = getIntent().getLongExtra( "productId", 0L );
        // The loading dialog shown here is hidden by every initData callback branch.
        showLoadingDialog();
        initData();
        // Clearing before adding keeps the list at exactly two entries even if initView runs
        // again.
        typeList.clear();
        typeList.add( "重量" );
        typeList.add( "体积" );
    }

    @Override
    public void initLisener() {
        registerGoodsTypeLayout.setOnClickListener( this );
        registerCarryTimeLayout.setOnClickListener( this );
        registerSubmitButton.setOnClickListener( this );
        registerGoodsValue.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                // Runs after every edit. For example, 150 parses above 100, so the alert shows and
                // the field is cleared, while 100 and text that fails to parse (read as 0) are
                // kept. Clearing the field fires this method again, but the empty text skips the
                // check, so it does not loop.
                if( !TextUtils.isEmpty( registerGoodsValue.getText().toString() ) )
                    if( parseOrZero( registerGoodsValue.getText().toString() ) > 100 ) {
                        DialogUtils.showAlertDialog( RegisterZsBlanketActivity.this, "", "您的货值超过100万，超过部分请另行购买货运险单车保。", 0, null, "确定", null ).show();
                        registerGoodsValue.setText( "" );
                    }
            }
        } );
    }

    /**
     * 初始化个人信息
     */
    private void initData() {
        // Fetches the registration defaults for productId asynchronously; the callback runs after
        // initView has already returned.
        RetrofitUtil.getService().toZsRegister( productId ).enqueue( new Callback< BaseBean< UserInsureInfo > >() {
            @Override
            public void onResponse( Call< BaseBean< UserInsureInfo > > call, Response< BaseBean< UserInsureInfo > > response ) {
                // If the body is null, the loading dialog is hidden and the HTTP status message is shown.
                if( response.body() != null ) {
                    Logger.d( "初始化登记信息  %s", response.body().toString() );
                    UserInsureInfo info = response.body().getData();
                    hideLoadingDialog();
                    // The views are filled only when the server reports success and includes data.
                    // A success with null data falls into the else branch and toasts the server
                    // message.
                    if( response.body().isStatus() && info != null ) {
                        registerUsername.setText( info.getInsureUsername() );
                        registerBenefitMan.setText( info.getInsuredPerson() );
                    } else {
                        // A 403 code shows no toast here; any other failure code toasts the
                        // server's message.
                        if( response.body().getCode() != 403 )
                            ToastUtils.shortToast( response.body().getMessage() );
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast( response.message() );
                }
            }

            @Override
            public void onFailure( Call< BaseBean< UserInsureInfo > > call, Throwable t ) {
                // On failure, the string form of the request body is logged and shown rather than
                // the Throwable.
                Logger.d( "初始化登记信息  url  %s", call.request().body().toString() );
                hideLoadingDialog();
                ToastUtils.shortToast( call.request().body().toString() );
            }
        } );
    }

    @Override
    public void onClick( View v ) {
        switch( v.getId() ) {
            case R.id.register_goods_type_layout:
                // The returned popup is kept so the Handler can dismiss it after a selection.
                popupView = showPopView( registerGoodsType, typeList, handler );
                break;
            case R.id.register_carry_time_layout:
                // registerCarryTime is passed to the date picker; verify later reads that view's
                // text as the shipping date.
                selectAfterCurrentDate( registerCarryTime );
                break;
            case R.id.register_submit_button:
                verify();
                break;
        }
    }

    private void verify() {
        // All ten values are read before any check, so the fields hold the latest text even when
        // validation stops early.
        benefitMan = registerBenefitMan.getText().toString();
        goodsName = registerGoodsName.getText().toString();
        goodsNum = registerGoodsWeight.getText().toString();
        goodsUnit = registerGoodsUnit.getText().toString();
        goodsValue = registerGoodsValue.getText().toString();
        carrayDate = registerCarryTime.getText().toString();
        carrier = registerCarrier.getText().toString();
        fromaddress = registerStartArea.getText().toString();
        endaddress = registerEndArea.getText().toString();
        carryMoney = registerCarryMoney.getText().toString();

        // The checks run in this order and stop at the first empty or out-of-range field, focusing
        // that field and toasting a prompt. The shipping-date check has no focus call because its
        // view is a TextView.
        if( TextUtils.isEmpty( benefitMan ) ) {
            registerBenefitMan.requestFocus();
            ToastUtils.shortToast( "请输入受益人名称" );
            return;
        }
        if( TextUtils.isEmpty( goodsName ) ) {
            registerGoodsName.requestFocus();
            ToastUtils.shortToast( "请输入货物名称" );
            return;
        }
        if( TextUtils.isEmpty( goodsNum ) ) {
            registerGoodsWeight.requestFocus();
            ToastUtils.shortToast( "请输入重量/体积" );
            return;
        }
        if( TextUtils.isEmpty( carryMoney ) ) {
            registerCarryMoney.requestFocus();
            ToastUtils.shortToast( "请输入运费!" );
            return;
        }
        // Freight must be between 500 and 40000 inclusive; for example, 499 and 40001 are
        // rejected, and 500 is accepted. Text that does not parse as a number is rejected too.
        if( parseOrZero( carryMoney ) < 500 || parseOrZero( carryMoney ) > 40000 ) {
            registerCarryMoney.requestFocus();
            ToastUtils.shortToast( "您输入的运费" + carryMoney + "元，不在行业规则范围内，请重新确认！" );
            return;
        }
        // Goods value is only checked for emptiness here; the text watcher enforces the above-100
        // limit while the user types.
        if( TextUtils.isEmpty( goodsValue ) ) {
            registerGoodsValue.requestFocus();
            ToastUtils.shortToast( "请输入货值" );
            return;
        }
        if( TextUtils.isEmpty( carrayDate ) ) {
            ToastUtils.shortToast( "请选择装运时间" );
            return;
        }
        if( TextUtils.isEmpty( carrier ) ) {
            registerCarrier.requestFocus();
            ToastUtils.shortToast( "请输入承运人/车牌号" );
            return;
        }
        if( TextUtils.isEmpty( fromaddress ) ) {
            registerStartArea.requestFocus();
            ToastUtils.shortToast( "请填写起运地" );
            return;
        }
        if( TextUtils.isEmpty( endaddress ) ) {
            registerEndArea.requestFocus();
            ToastUtils.shortToast( "请填写到货地" );
            return;
        }

        // Nothing is sent until the listener runs. It shows the loading dialog that toAdd's
        // callbacks hide, then submits.
        DialogUtils.showAlertDialog( this, "", "请确认登记信息，提交后不能进行修改!", 0, "提交", "修改", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        showLoadingDialog();
                        toAdd();
                    }
                } ).show();
    }

    private void toAdd() {
        // The map keys are the request field names and must stay spelled exactly as they are.
        // productId is the only non-string value and is put as a boxed long.
        Map< String, Object > map = new HashMap<>();

        map.put( "insurant", benefitMan );
        map.put( "goodsname", goodsName );
        map.put( "goodsunmT", goodsNum );
        map.put( "goodsunit", goodsUnit );
        map.put( "freightCost", carryMoney );
        map.put( "insuerpay", goodsValue );
        map.put( "startdate", carrayDate );
        map.put( "carriagetool", carrier );
        map.put( "fromaddress", fromaddress );
        map.put( "endaddress", endaddress );
        map.put( "productId", productId );
        RetrofitUtil.getService().doZsRegisterJSON( map ).enqueue( new Callback< BaseBean >() {
            @Override
            public void onResponse( Call< BaseBean > call, Response< BaseBean > response ) {
                // As in initData, a null body hides the loading dialog and shows the HTTP status message.
                if( response.body() != null ) {
                    Logger.d( "登记  %s", response.body().toString() );
                    hideLoadingDialog();
                    // On success, the list screen opens with the same productId and this activity
                    // finishes, so pressing back does not return to the submitted form.
                    if( response.body().isStatus() ) {
                        Intent intent = new Intent( RegisterZsBlanketActivity.this, ZsBlanketListActivity.class );
                        intent.putExtra( "productId", productId );
                        startActivity( intent );
                        finish();
                    } else
                        ToastUtils.shortToast( response.body().getMessage() );
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast( response.message() );
                }
            }

            @Override
            public void onFailure( Call< BaseBean > call, Throwable t ) {
                // As in initData, a failure shows the request body's string form rather than the
                // error.
                Logger.d( "登记 url  %s", call.request().body().toString() );
                hideLoadingDialog();
                ToastUtils.shortToast( call.request().body().toString() );
            }
        } );
    }

    /**
     * Turns text into a double. For example, "600" and "6e2" both give 600.0, while text that is
     * not a number gives 0, which the callers treat as below the 500 freight minimum and not above
     * the 100 goods-value limit.
     */
    private static double parseOrZero( String text ) {
        try {
            return Double.valueOf( text );
        } catch( NumberFormatException e ) {
            return 0;
        }
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper and handleMessage
     * runs there. msg.what must be 0 or 1 to index typeList; any other value makes get throw
     * IndexOutOfBoundsException.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            String s = typeList.get( msg.what );
            registerGoodsType.setText( s );
            // Weight sets the unit to 吨 (tons) and volume sets it to 方 (cubic meters); any other
            // text leaves the unit label unchanged.
            if( "重量".equals( s ) )
                registerGoodsUnit.setText( "吨" );
            else if( "体积".equals( s ) )
                registerGoodsUnit.setText( "方" );
            popupView.dismiss();
        }
    };
}
