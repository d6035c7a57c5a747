/*
 * Shows the fee options for a blanket cargo insurance registration and submits the registration
 * for the chosen product. initView reads the RegisterBean passed under the extra key
 * "registerBean", copies its fields into the shared request map, and loads fee rows into list,
 * which backs the adapter. The chosen row, or by default the first loaded row, becomes selectBean.
 * The register button runs goToRegister, which checks the goods value against the selected
 * product's class and hands off to one of three submit methods; each asks for confirmation, posts
 * the map and then opens either AddZsInsureActivity for the amount over 100 or InsureListActivity.
 */
package com.privoria.shipper.activity.service.insurance.blanket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.adapter.blanketinsure.RegisterFeeAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterFeeBean;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RegisterBlanketActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.register_list)
    ListView registerList;
    @BindView(R.id.go_to_register)
    Button goToRegister;

    /**
     * Fee rows shown by adapter; initData refills this same instance in place, so the adapter
     * built in initView keeps seeing the current rows.
     */
    private List<RegisterFeeBean> list = new ArrayList<>();
    private RegisterFeeAdapter adapter;
    /**
     * Registration data received from the previous screen; null when the intent carried none, in
     * which case no fee request is made and the list stays empty.
     */
    private RegisterBean bean;
    /**
     * Row whose product is submitted; set by a row tap or to the first row after loading, and read
     * by goToRegister and the three submit dialogs.
     */
    private RegisterFeeBean selectBean;
    /**
     * Request body shared by every submit call: filled from bean in initView, then productId and
     * insuerpay are overwritten in goToRegister and in the over-100 dialogs before posting.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_blanket2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保单登记", false, 0, "", null);
    }

    @Override
    public void initView() {
        // The extra is cast directly, so a different serialized type stored under this key would
        // throw ClassCastException here.
        bean = (RegisterBean) this.getIntent().getSerializableExtra("registerBean");
        if (bean != null) {
            map.put("insurant", bean.getInsurant());
            map.put("goodsname", bean.getGoodsname());
            map.put("goodsunmT", bean.getGoodsunmT());
            map.put("goodsunit", bean.getGoodsunit());
            map.put("freightCost", bean.getFreightCost());
            map.put("insuerpay", bean.getInsuerpay());
            map.put("startdate", bean.getStartdate());
            map.put("carriagetool", bean.getCarriagetool());
            map.put("fromaddress", bean.getFromaddress());
            map.put("endaddress", bean.getEndaddress());
            map.put("productId", bean.getProductId());
            // The loading dialog opened here is closed by either the success or the failure
            // callback of initData.
            showLoadingDialog();
            initData(bean.getInsuerpay(), bean.getFreightCost());
        }
        adapter = new RegisterFeeAdapter(this, list);
        registerList.setAdapter(adapter);
        // A tap marks the row in the adapter for display and makes its product the one used on
        // submit.
        registerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelected(position);
                adapter.notifyDataSetChanged();
                selectBean = list.get(position);
            }
        });
        // Lets the adapter show and hide this screen's loading dialog during its own work.
        adapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                RegisterBlanketActivity2.this.showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                RegisterBlanketActivity2.this.hideLoadingDialog();
            }
        });
    }

    /**
     * Fetches fee rows for the given goods value and freight cost, orders them with getFee's
     * compareTo and replaces list, making the first row the default selection. A null data payload
     * leaves list and selection untouched. onReloadData repeats the same request with the same
     * arguments.
     */
    private void initData(final String insuerPay, final String freightCost) {
        RetrofitUtil.getService().getRegisterFee(insuerPay, freightCost)
                .enqueue(new MyCallBack<BaseBean<ArrayList<RegisterFeeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<RegisterFeeBean>> bean) {
                        hideLoadingDialog();
                        ArrayList<RegisterFeeBean> data = bean.getData();
                        if (data != null) {
                            // Clearing before adding keeps a repeated load from duplicating rows.
                            list.clear();
                            Collections.sort(data, new Comparator<RegisterFeeBean>() {
                                @Override
                                public int compare(RegisterFeeBean o1, RegisterFeeBean o2) {
                                    return o1.getFee().compareTo(o2.getFee());
                                }
                            });
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                            // An empty result sets no default, so selectBean keeps whatever it
                            // held before.
                            if (list.size() > 0) {
                                selectBean = list.get(0);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<ArrayList<RegisterFeeBean>>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        initData(insuerPay, freightCost);
                    }
                });
    }

    @Override
    public void initLisener() {
        goToRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_register:
                goToRegister();
                break;
        }
    }

    /**
     * Checks the goods value for the selected product's class and routes to the matching submit
     * method. The class tests compare against three distinct strings, so at most one branch runs,
     * and any other class does nothing. Each limit check parses the map entry with Double.valueOf,
     * so a non-numeric value throws NumberFormatException.
     */
    private void goToRegister() {
        if (selectBean != null && selectBean.getUserInsureProduct() != null) {
            // The selected product replaces the productId copied from the intent, both in the
            // request and in bean, which is forwarded if the flow continues to
            // AddZsInsureActivity.
            map.put("productId", selectBean.getUserInsureProduct().getId());
            bean.setProductId(selectBean.getUserInsureProduct().getId());
            // Restoring the original value is needed because an earlier confirmation of the
            // over-100 dialog leaves 100 in the map.
            map.put("insuerpay", bean.getInsuerpay());
            // RSTB: below 30 only shows an alert and nothing is sent; above 100 asks about
            // insuring the excess separately and its listener submits with the value capped at
            // 100; otherwise the value is sent as is. Example: 45 submits 45, while 130 submits
            // 100 and later forwards 30.
            if ("RSTB".equals(selectBean.getUserInsureProduct().getInsureClass())) {
                if (Double.valueOf(String.valueOf(map.get("insuerpay"))) < 30) {
                    DialogUtils.showAlertDialog(this, "","货值不能低于30万元！", 0, null, "确定", null).show();
                } else if (Double.valueOf(String.valueOf(map.get("insuerpay"))) > 100) {
                    DialogUtils.showAlertDialog(this,"","单车货值不能超过100万，超过部分您是否同意购买货运险单车保 ！",0, "是", "否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    map.put("insuerpay", 100);
                                    registerToRs(true);
                                }
                            }).show();
                } else {
                    map.put("insuerpay", bean.getInsuerpay());
                    registerToRs(false);
                }
            }
            // RSTB_HZ uses the same 30 and 100 limits as RSTB but submits through registerToRs2.
            if ("RSTB_HZ".equals(selectBean.getUserInsureProduct().getInsureClass())) {
                if (Double.valueOf(String.valueOf(map.get("insuerpay"))) < 30) {
                    DialogUtils.showAlertDialog(this, "", "货值不能低于30万元！", 0, null, "确定", null).show();
                } else if (Double.valueOf(String.valueOf(map.get("insuerpay"))) > 100) {
                    DialogUtils.showAlertDialog(this,
                            "", "单车货值不能超过100万，超过部分您是否同意购买货运险单车保 ！", 0, "是", "否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    map.put("insuerpay", 100);
                                    registerToRs2(true);
                                }
                            }).show();
                } else {
                    map.put("insuerpay", bean.getInsuerpay());
                    registerToRs2(false);
                }
            } else if ("ZSTB".equals(selectBean.getUserInsureProduct().getInsureClass())) {
                if (Double.valueOf(String.valueOf(map.get("insuerpay"))) > 100) {
                    DialogUtils.showAlertDialog(this, "", "单车货值不能超过100万，超过部分您是否同意购买货运险单车保！", 0, "是", "否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    map.put("insuerpay", 100);
                                    registerToZs(true);
                                }
                            }).show();
                } else {
                    map.put("insuerpay", bean.getInsuerpay());
                    registerToZs(false);
                }
            }
        } else {
            // Reached when nothing is selected or the selected row carries no product.
            ToastUtils.shortToast("产品信息为空，请重新操作！");
        }
    }

    /**
     * Asks for confirmation, then posts map through doRsRegisterJSON. Flag b marks a capped
     * submission: on success bean's insuerpay drops by 100 and bean is passed on to
     * AddZsInsureActivity so the excess can be insured; without it the insurance list opens.
     * onReloadData re-runs this method, which shows the confirmation dialog again.
     */
    private void registerToRs(final boolean b) {
        DialogUtils.showAlertDialog(this, "", "您是否确定登记到" + selectBean.getUserInsureProduct().getProductName() + "，请确认登记信息，提交后不能进行修改？", 0, "是", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        RetrofitUtil.getService().doRsRegisterJSON(map)
                                .enqueue(new MyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean responseBean) {
                                        hideLoadingDialog();
                                        // When present, the returned data's string form is kept as
                                        // bean's insureId so the next screen receives it.
                                        if (responseBean.getData() != null) {
                                            String insureId = responseBean.getData().toString();
                                            bean.setInsureId(insureId);
                                        }
                                        ToastUtils.shortToast(responseBean.getMessage());
                                        if (b) {
                                            // Subtracting 100 mirrors the cap written into map;
                                            // example: an original insuerpay of 130 becomes 30
                                            // after CommonUtils.round.
                                            double goodsVal = Double.valueOf(bean.getInsuerpay()) - 100;
                                            bean.setInsuerpay(CommonUtils.round(goodsVal));
                                            Intent intent = new Intent(RegisterBlanketActivity2.this, AddZsInsureActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("registerBean", bean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            RegisterBlanketActivity2.this.finish();
                                        } else {
                                            Intent intent = new Intent(RegisterBlanketActivity2.this, InsureListActivity.class);
                                            startActivity(intent);
                                        }
                                        // In both branches both registration screens are then
                                        // closed through the application object.
                                        ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity.class);
                                        ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity2.class);
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        ToastUtils.shortToast(msg);
                                        hideLoadingDialog();
                                    }

                                    @Override
                                    public void onCertify(Response<BaseBean> response) {

                                    }

                                    @Override
                                    public void onReloadData() {
                                        registerToRs(b);
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Same flow as registerToRs, but posts through doRsRegisterJSON2; a retry through onReloadData
     * returns to this method and its dialog.
     */
    private void registerToRs2(final boolean b) {
        DialogUtils.showAlertDialog(this, "", "您是否确定登记到" + selectBean.getUserInsureProduct().getProductName() + "，请确认登记信息，提交后不能进行修改？", 0, "是", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegisterBlanketActivity2.this.showLoadingDialog();
                        RetrofitUtil.getService().doRsRegisterJSON2(map).enqueue(new MyCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean responseBean) {
                                hideLoadingDialog();
                                if (responseBean.getData() != null) {
                                    String insureId = responseBean.getData().toString();
                                    bean.setInsureId(insureId);
                                }
                                ToastUtils.shortToast(responseBean.getMessage());
                                if (b) {
                                    double goodsVal = Double.valueOf(bean.getInsuerpay()) - 100;
                                    bean.setInsuerpay(CommonUtils.round(goodsVal));
                                    Intent intent = new Intent(RegisterBlanketActivity2.this, AddZsInsureActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("registerBean", bean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    RegisterBlanketActivity2.this.finish();
                                } else {
                                    Intent intent = new Intent(RegisterBlanketActivity2.this, InsureListActivity.class);
                                    startActivity(intent);
                                }
                                ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity.class);
                                ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity2.class);
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtils.shortToast(msg);
                                hideLoadingDialog();
                            }

                            @Override
                            public void onCertify(Response<BaseBean> response) {

                            }

                            @Override
                            public void onReloadData() {
                                registerToRs2(b);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Same flow as registerToRs, posting through doZsRegisterJSON; this path is taken for ZSTB
     * products.
     */
    private void registerToZs(final boolean b) {
        DialogUtils.showAlertDialog(this, "", "您是否确定登记到" + selectBean.getUserInsureProduct().getProductName() + "，请确认登记信息，提交后不能进行修改？", 0, "是", "否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegisterBlanketActivity2.this.showLoadingDialog();
                        RetrofitUtil.getService().doZsRegisterJSON(map)
                                .enqueue(new MyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean responseBean) {
                                        hideLoadingDialog();
                                        if (responseBean.getData() != null) {
                                            String insureId = responseBean.getData().toString();
                                            bean.setInsureId(insureId);
                                        }
                                        ToastUtils.shortToast(responseBean.getMessage());
                                        if (b) {
                                            double goodsVal = Double.valueOf(bean.getInsuerpay()) - 100;
                                            bean.setInsuerpay(CommonUtils.round(goodsVal));
                                            Intent intent = new Intent(RegisterBlanketActivity2.this, AddZsInsureActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("registerBean", bean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            RegisterBlanketActivity2.this.finish();
                                        } else {
                                            Intent intent = new Intent(RegisterBlanketActivity2.this, InsureListActivity.class);
                                            startActivity(intent);
                                        }
                                        ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity.class);
                                        ShipperApplication.getInstance().closeActivity(RegisterBlanketActivity2.class);
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        ToastUtils.shortToast(msg);
                                        hideLoadingDialog();
                                    }

                                    @Override
                                    public void onCertify(Response<BaseBean> response) {

                                    }

                                    @Override
                                    public void onReloadData() {
                                        registerToZs(b);
                                    }
                                });
                    }
                }).show();
    }
}
