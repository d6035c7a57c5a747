/*
 * Presents a tax-planning request form. On setup it fetches the selectable doubt options and an
 * info text, shows the options in a two-column grid, and lets the user toggle them into two
 * parallel lists of ids and texts. The get-code button checks the phone number, starts a 60-second
 * countdown on itself and asks the server to send a code. The submit button reads every field,
 * stops at the first required one that is empty, and copies the values into a shared parameter
 * map. It then asks the server whether the phone needs registering: a true status goes straight to
 * submit(), otherwise the user confirms a quick registration that leads to submit(). The loading
 * dialog shown before each request chain is hidden on each error path.
 */
package com.privoria.shipper.activity.service.taxplanning;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.taxplanning.DoubtAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxPlanningActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows built by ToListUtils from the server's doubtsMap. The adapter is created on this same
     * list, and initData adds to it in place before notifying the adapter.
     */
    private List<Map<String, Object>> doubtList = new ArrayList<>();
    private DoubtAdapter adapter;
    private String company = "";
    private String industry = "";
    /**
     * Kept index-aligned with doubts: position j holds the id of the option whose text is at
     * position j there, so both lists are appended and removed together.
     */
    private List<String> doubtsIds = new ArrayList<>();
    private List<String> doubts = new ArrayList<>();
    private String expect = "";
    private String name = "";
    private String cell = "";
    private String code = "";
    private String memo = "";
    private boolean hasTimer;
    /**
     * Request parameters filled on each submit tap. Because it is a field, a later tap overwrites
     * the same keys.
     */
    private Map<String, Object> map = new HashMap<>();

    @BindView(R.id.doubt_recycler)
    RecyclerView doubtRecycler;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.company_industry)
    EditText companyIndustry;
    @BindView(R.id.expect_tax)
    EditText expectTax;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.tax_planning_code)
    EditText taxPlanningCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.memo_edit)
    EditText memoEdit;
    @BindView(R.id.submit_button)
    TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "税务筹划方案", false, 0, null, null);
    }

    @Override
    public void initView() {
        // initData only enqueues the request. Retrofit delivers Android callbacks on the main
        // thread after initView returns, so the adapter created below already exists when the
        // response fills doubtList.
        showLoadingDialog();
        initData();
        adapter = new DoubtAdapter(R.layout.item_doubt, doubtList);
        doubtRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(doubtRecycler);
        // Two columns, so the options are laid out in pairs per row.
        doubtRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Toggle the selection of a doubt item, keeping ids and texts in step
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Views are found by position through the adapter, which works because
                // bindToRecyclerView was called. The option id is read from the item's id
                // TextView.
                TextView item_doubt = (TextView) adapter.getViewByPosition(position, R.id.item_doubt);
                CheckBox item_doubt_checkbox = (CheckBox) adapter.getViewByPosition(position, R.id.item_doubt_checkbox);
                TextView item_doubt_id = (TextView) adapter.getViewByPosition(position, R.id.item_doubt_id);
                // A checked item is deselected by removing the first matching id together with the
                // text at the same index. Example: tapping ids 3 then 7 gives doubtsIds [3, 7];
                // tapping 3 again leaves [7] and also drops the first text.
                if (item_doubt_checkbox.isChecked()) {
                    for (int j = 0; j < doubtsIds.size(); j++) {
                        if (doubtsIds.get(j).equals(item_doubt_id.getText().toString())) {
                            doubtsIds.remove(j);
                            doubts.remove(j);
                            break;
                        }
                    }
                    item_doubt_checkbox.setChecked(false);
                    item_doubt.setBackgroundResource(R.drawable.light_basecolor_unselected);
                    item_doubt.setTextColor(getResources().getColor(R.color.title_color));
                } else {
                    // Appending keeps tap order, and that order is what is later sent to the
                    // server.
                    doubtsIds.add(item_doubt_id.getText().toString());
                    doubts.add(item_doubt.getText().toString());
                    item_doubt_checkbox.setChecked(true);
                    item_doubt.setBackgroundResource(R.drawable.light_basecolor_selected);
                    item_doubt.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    private void initData() {
        RetrofitUtil.getService().initTaxPlanning().enqueue(new Callback<BaseBean<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, Object>>> call, Response<BaseBean<Map<String, Object>>> response) {
                hideLoadingDialog();
                // A missing body or a false status leaves the grid empty with no message; only the
                // loading dialog is hidden.
                if (response.body() != null && response.body().isStatus()) {
                    Map<String, Object> data = response.body().getData();
                    // data is expected to hold doubtsMap as a map, which ToListUtils turns into
                    // rows for the adapter.
                    Map<String, Object> doubtsMap = (Map<String, Object>) data.get("doubtsMap");
                    doubtList.addAll(ToListUtils.toList(doubtsMap));
                    adapter.notifyDataSetChanged();
                    info.setText(data.get("info") + "");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, Object>>> call, Throwable t) {
                hideLoadingDialog();
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    @Override
    public void initLisener() {
        getCode.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // The phone number must be non-empty and pass RegexUtils.isPhone before a code is
                // requested. Failing either check shows a toast, and nothing is sent.
                cell = userPhone.getText().toString();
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
                // The label is cleared and given a gray background before TimerUtils takes the
                // button over with the restore label, a white drawable and a count of 60.
                getCode.setText("");
                getCode.setBackground(getResources().getDrawable(R.drawable.gray_little_button_shape));
                TimerUtils.getTimer(this, getCode, "获取验证码", getResources().getDrawable(R.color.white), 60);
                sendCode(cell);
                break;
            case R.id.submit_button:
                // All inputs are re-read on every tap. Company and memo have no empty check, so
                // they may be sent as empty strings.
                company = companyName.getText().toString();
                industry = companyIndustry.getText().toString();
                expect = expectTax.getText().toString();
                name = userName.getText().toString();
                cell = userPhone.getText().toString();
                code = taxPlanningCode.getText().toString();
                memo = memoEdit.getText().toString();

                // Checks run in form order and stop at the first empty field, focusing it and
                // showing a toast.
                if (TextUtils.isEmpty(industry)) {
                    companyIndustry.requestFocus();
                    ToastUtils.shortToast("请输入您所在的行业");
                    return;
                }
                if (TextUtils.isEmpty(expect)) {
                    expectTax.requestFocus();
                    ToastUtils.shortToast("请输入您期望的税筹");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    userName.requestFocus();
                    ToastUtils.shortToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(cell)) {
                    userPhone.requestFocus();
                    ToastUtils.shortToast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    taxPlanningCode.requestFocus();
                    ToastUtils.shortToast("请输入收到的验证码");
                    return;
                }
                // type is always 2 here. The selected ids and texts are sent as List.toString
                // strings, e.g. ids 3 and 7 become "[3, 7]".
                map.put("type", 2);
                map.put("companyName", company);
                map.put("industry", industry);
                map.put("companyDoubtType", doubtsIds.toString());
                map.put("companyDoubt", doubts.toString());
                map.put("expectTax", expect);
                map.put("userName", name);
                map.put("cell", cell);
                map.put("code", code);
                map.put("memo", memo);

                // The dialog stays up across isNeedToRegister and, if needed, toFastRegister; each
                // of their error branches hides it.
                showLoadingDialog();
                isNeedToRegister(cell);
                break;
        }
    }

    /**
     * A true status proceeds to submit(). A false status hides the dialog and shows the server
     * message in a confirm dialog, whose confirm button shows the loading dialog again and calls
     * toFastRegister.
     */
    private void isNeedToRegister(String phone) {
        RetrofitUtil.getService().isNeedToRegister(phone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit leaves the body null for an unsuccessful HTTP response, so the HTTP
                // status message is shown instead.
                if (response.body() == null) {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                    return;
                }
                if (response.body().isStatus()) {
                    submit();
                } else {
                    hideLoadingDialog();
                    DialogUtils.showAlertDialog(TaxPlanningActivity.this, null, response.body().getMessage(), 0,
                            "确认", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoadingDialog();
                                    toFastRegister();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Registers with the name and cell fields stored by the last submit tap, which onClick fills
     * before this can be reached. On success it continues to submit().
     */
    private void toFastRegister() {
        RetrofitUtil.getService().toFastRegister(name, cell).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                    return;
                }
                if (response.body().isStatus()) {
                    submit();
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    /**
     * The parameter shadows the cell field, so onReloadData resends to this parameter and not to
     * the field's current value.
     */
    private void sendCode(String cell) {
        RetrofitUtil.getService().sendTaxPlanningCode(cell).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.shortToast(data.getMessage());
                hasTimer = true;
                TimerUtils.getTimer(TaxPlanningActivity.this, getCode, "获取验证码", getResources().getDrawable(R.color.white), 60);
                ToastUtils.shortToast(data.getMessage());
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }

            @Override
            public void onReloadData() {
                sendCode(cell);
            }
        });
    }

    private void submit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_planning;
    }
}
