/*
 * Shows a server-generated captcha image and lets the user enter its code to fetch a company's
 * business license image. initView reads the company id from the intent and loads the first
 * captcha. Tapping the image or the change label loads a new one. The button checks that a code
 * was typed, then sends the company id and code to the server. On success it opens
 * ShowManageLicenseActivity with the returned path. On failure it shows the message and loads a
 * fresh captcha.
 */
package com.privoria.shipper.activity.deal.line;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class ManageLicenseActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.go_to_show_manage_licenses)
    Button button;
    @BindView(R.id.manage_edittext)
    EditText manageEdittext;
    @BindView(R.id.manage_code_image)
    ImageView manageCodeImage;
    @BindView(R.id.manage_change_image)
    TextView manageChangeImage;
    /**
     * Taken from the "companyID" extra; it is null if the extra is absent and is sent to the
     * server as is.
     */
    private String companyId;
    /**
     * The code from the last submit attempt; a reload retry resends this same value rather than
     * rereading the field.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "营业执照信息查看", false, 0, null, null);
    }

    /**
     * Adding the current time in milliseconds as the query string gives each request a different
     * URL, so Glide fetches a new captcha instead of reusing an image cached under the same
     * address.
     */
    private void loadData(){
        //图形验证码
        String urlString = BaseUrlApi.SERVICE + "/servlet/randomImgCodeServlet?" + System.currentTimeMillis();
        ShipperApplication application = ShipperApplication.getInstance();
        // Glide loads the GlideUrl built by ShipperApplication from this string, not the plain
        // string.
        GlideUrl url = application.setGlideUrl(urlString);
        Glide.with(this).load(url).into(manageCodeImage);
    }

    @Override
    public void initView() {
        companyId = getIntent().getStringExtra("companyID");
        loadData();
    }

    @Override
    public void initLisener() {
        button.setOnClickListener(this);
        manageCodeImage.setOnClickListener(this);
        manageChangeImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_licenses;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_to_show_manage_licenses:
                verify();
                break;
            // The image and the change label share one action, so tapping either replaces the
            // captcha.
            case R.id.manage_code_image:
            case R.id.manage_change_image:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here; any non-empty text, including spaces, goes to the server.
     */
    private void verify() {
        code = manageEdittext.getText().toString();
        if (TextUtils.isEmpty(code)) {
            manageEdittext.requestFocus();
            ToastUtils.shortToast("请输入图中的验证码");
            return;
        }

        goToShowManageLicense();
    }

    private void goToShowManageLicense() {
        RetrofitUtil.getService().showManageLiscence(companyId, code).
                enqueue(new MyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // When the data is null nothing happens: no message, no navigation, and
                        // the captcha stays the same.
                        if(bean.getData() != null){
                            Intent intent = new Intent(ManageLicenseActivity.this, ShowManageLicenseActivity.class);
                            // The response data is passed on through toString() under "imageUrl";
                            // ShowManageLicenseActivity appends it to the image base path.
                            intent.putExtra("imageUrl", bean.getData().toString());
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.shortToast(message);
                        // A new captcha follows every failure, so the user has to read and type
                        // the new code before retrying.
                        loadData();
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the request with the same companyId and code.
                        goToShowManageLicense();
                    }

                    @Override
                    public void onCertify(Response<BaseBean> response) {

                    }
                });
    }
}
