/*
 * Screen where the user types a product code and sends it to the server together with a tax rate
 * that arrives through the launching intent. initView must run before a click, since it reads
 * taxRate. The click handler checks the field, shows a loading dialog and starts the request. On
 * success the dialog is hidden and the screen closes. On failure the dialog is hidden and the
 * server message is shown.
 */
package com.privoria.shipper.activity.service.bill;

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
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class AddCustomProcutNameActivity extends BaseActivity {

    private String code;
    private String taxRate;
    @BindView(R.id.add_product_code)
    EditText addProductCode;
    @BindView(R.id.add_product_button)
    Button addProductButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "从库中添加", false, 0, null, null);
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the launcher did not pass "taxRate", and that null is
        // sent as-is in the request.
        taxRate = getIntent().getStringExtra("taxRate");
    }

    @Override
    public void initLisener() {
        addProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored in the code field so that onReloadData can resend the same
                // value later.
                code = addProductCode.getText().toString();
                // isEmpty only rejects an empty string, so input made only of spaces still passes
                // and is sent.
                if (TextUtils.isEmpty(code)) {
                    addProductCode.requestFocus();
                    ToastUtils.shortToast("请输入商品编码");
                } else {
                    // The dialog is shown before the request starts, and the request's success and
                    // failure callbacks hide it again.
                    showLoadingDialog();
                    addProduct();
                }
            }
        });
    }

    private void addProduct() {
        RetrofitUtil.getService().addUserProductNameJSON(taxRate, code).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onSuccess(BaseBean<Object> response) {
                hideLoadingDialog();
                // Closing this screen is the only feedback on success; the response body is not
                // read.
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // The retry reads the code and taxRate fields as they are at that moment, so it
                // resends whatever was last entered.
                addProduct();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_custom_procut_name;
    }
}
