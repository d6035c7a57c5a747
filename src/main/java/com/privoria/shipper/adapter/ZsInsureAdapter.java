/*
 * Shows a list of UserInsureT insurance records as RecyclerView rows and connects each row's
 * controls to other screens or to server calls. onBindViewHolder fills in the texts and uses the
 * insurer code and status to choose which controls are visible. It also attaches click handlers
 * that open the edit, copy, detail, certificate or payment screens. Delete and pay run
 * asynchronous Retrofit calls, and their callbacks report back through the optional
 * OnSuccessListener and OnProgressBarListener that the owner sets. The list is kept by reference,
 * so the owner changes it and then notifies the adapter to redraw.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.ZsInsureDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZsInsureAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's own list rather than a copy, and getItemCount reads its size, so it
     * must not be null.
     */
    private List<UserInsureT> list;
    private LayoutInflater inflater;
    private OnSuccessListener listener;
    private Context context;
    private OnProgressBarListener barListener;
    /**
     * Maps insurer code to display name. The constructor replaces it with the application-wide
     * map, so it is null whenever that map is null, and binding checks for that.
     */
    private Map<Integer,String> insureCompanyMap = new LinkedHashMap<>();

    public ZsInsureAdapter(Context context , List<UserInsureT> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        insureCompanyMap = ShipperApplication.insureCompanyMap;
    }

    /**
     * Called after a delete succeeds, so the owner can reload the list.
     */
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Shown while the payment data request started by the pay button is running.
     */
    public void setOnProgressBarListener(OnProgressBarListener barListener) {
        this.barListener = barListener;
    }

    @Override
    public ZsInsureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_zs_insure,parent,false);
        return new ZsInsureViewHolder(view);
    }

    /**
     * Binds one row. Texts are set only for a non-null record, but the click handlers are attached
     * either way. The amount is (insuerpay + favourableInsurance) / 10000.0, so 150000 and 50000
     * display as "20.0".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ZsInsureViewHolder.
        final ZsInsureViewHolder viewHolder = (ZsInsureViewHolder) holder;
        // Final so the click handlers below can capture this record.
        final UserInsureT data = list.get(position);

        if (data != null) {

            // A paid time of 0 means no payment time, and the text is cleared.
            if (data.getGmtPaid() != 0) {
                viewHolder.payTime.setText(DateUtils.formatDate3(data.getGmtPaid()));
            } else {
                viewHolder.payTime.setText("");
            }

            viewHolder.benefitMan.setText(data.getInsurant());

            //保额，单位万元
            viewHolder.amount.setText(String.valueOf((data.getInsuerpay() + data.getFavourableInsurance()) / 10000.0));

            //保费
            viewHolder.money.setText(String.valueOf(data.getInsuerfee()));


            // Scans the insurer map for the record's code. If no key matches, the company text is
            // left as it was.
            if (insureCompanyMap != null) {
                Iterator it = insureCompanyMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>) it.next();
                    // Map keys are Integers and the record's code is a String, so the key is
                    // converted first; key 4 matches code "4".
                    if (String.valueOf(entry.getKey()).equals(data.getInsurerCode())) {
                        viewHolder.insureCompany.setText(entry.getValue());
                        break;
                    }
                }
            }


            // Rows with insurer code "3" hide delete, copy, the action buttons and the image. Only
            // statuses 3 and 4 show the image and the certificate link again.
            if ("3".equals(data.getInsurerCode())) {

                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);
                viewHolder.lookButton.setVisibility(View.GONE);
                viewHolder.copyLayout.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.GONE);

                if (data.getStatus() == 1) {
                    viewHolder.state.setText("未承保");

                }else if(data.getStatus() == 2){
                    viewHolder.state.setText("待支付");
                }else if (data.getStatus() == 3 || data.getStatus() == 4) {
                    /**保险已承保*/
                    viewHolder.state.setText("已承保");
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.lookButton.setVisibility(View.VISIBLE);
                }else if (data.getStatus() == 5) {/**保险已撤销*/
                    viewHolder.state.setText("已撤销");
                }else{
                    viewHolder.state.setText("");
                }

                // The certificate page is opened in WebViewActivity from a server path that
                // carries the record id.
                viewHolder.lookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("toolbar_title", "保险证明");
                        intent.putExtra("webviewUrl", "/autoServer/userInsureT/details.page?insureId=" + data.getId());
                        context.startActivity(intent);
                    }
                });

            }else {

                // For other insurer codes, copy is always shown and the image hidden. Status 1
                // shows delete, the action buttons and update, status 2 shows delete and the
                // action buttons without update, and statuses 3 and 4 show only the certificate
                // link.
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.copyLayout.setVisibility(View.VISIBLE);
                if (data.getStatus() == 1) {
                    viewHolder.state.setText("未承保");
                    viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                    viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                    viewHolder.updateButton.setVisibility(View.VISIBLE);
                    viewHolder.lookButton.setVisibility(View.GONE);
                }else if(data.getStatus() == 2){
                    viewHolder.state.setText("待支付");
                    viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                    viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                    viewHolder.updateButton.setVisibility(View.GONE);
                    viewHolder.lookButton.setVisibility(View.GONE);
                }else if (data.getStatus() == 3 || data.getStatus() == 4) {
                    /**保险已承保*/
                    viewHolder.state.setText("已承保");
                    viewHolder.deleteLayout.setVisibility(View.GONE);
                    viewHolder.buttonLayout.setVisibility(View.GONE);
                    viewHolder.lookButton.setVisibility(View.VISIBLE);
                }else if (data.getStatus() == 5) {/**保险已撤销*/
                    viewHolder.state.setText("已撤销");
                    viewHolder.deleteLayout.setVisibility(View.GONE);
                    viewHolder.buttonLayout.setVisibility(View.GONE);
                    viewHolder.lookButton.setVisibility(View.GONE);
                }else{
                    viewHolder.state.setText("");
                    viewHolder.deleteLayout.setVisibility(View.GONE);
                    viewHolder.buttonLayout.setVisibility(View.GONE);
                    viewHolder.lookButton.setVisibility(View.GONE);
                }


                viewHolder.lookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("toolbar_title","保险证明");

                        // The certificate path depends on the insurer code: "4", "3" and "5" each
                        // use their own path. Any other code starts WebViewActivity without a
                        // webviewUrl extra.
                        if ("4".equals(data.getInsurerCode())) {

                            intent.putExtra("webviewUrl","/autoServer/userInsureTZS/toView.page?id="+data.getId());

                        }else if ("3".equals(data.getInsurerCode())) {

                            intent.putExtra("webviewUrl","/autoServer/userInsureT/details.page?insureId="+data.getId());
                        }else if("5".equals(data.getInsurerCode())){
                            intent.putExtra("webviewUrl","/m/autoServer/userInsureRsBlanket/toRegisterDetail.page?id="+data.getId());
                        }

                        context.startActivity(intent);
                    }
                });
            }
        }



        //删除
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first, and only the positive button runs the delete
                // request.
                DialogUtils.showAlertDialog(context, "", "确定要删除该条投保信息么？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delete(String.valueOf(data.getId()));
                    }
                }).show();
            }
        });


        //复制
        viewHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the entry form preloaded from this record with isCopy set.
                Intent intent = new Intent(context, AddZsInsureActivity.class);
                intent.putExtra("insureId",String.valueOf(data.getId()));
                intent.putExtra("isCopy",true);
                context.startActivity(intent);
            }
        });

        //更新
        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same form and id as copy, but flagged isUpdate instead of isCopy.
                Intent intent = new Intent(context,AddZsInsureActivity.class);
                intent.putExtra("insureId",String.valueOf(data.getId()));
                intent.putExtra("isUpdate",true);
                context.startActivity(intent);
            }
        });

        //进入详情页面
        viewHolder.insureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the company name already shown in the row, so whatever text the lookup
                // left there is what the detail screen receives.
                Intent intent = new Intent(context,ZsInsureDetailActivity.class);
                intent.putExtra("insureId",String.valueOf(data.getId()));
                intent.putExtra("isHideImage",true);
                intent.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum",viewHolder.insureCompany.getText());
                context.startActivity(intent);
            }
        });

        //支付
        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barListener != null) {
                    // The progress bar is stopped by initPayData's callbacks on any response or
                    // on failure.
                    barListener.startProgressBar();
                }
                // Asks the server for payment data before any payment screen opens.
                initPayData(String.valueOf(data.getId()));
            }
        });

    }

    //初始化支付界面数据
    private void initPayData(String insureId){
        // Fetches payment data for one record. PayActivity opens only when the body has a true
        // status and non-null data; otherwise the user sees a toast.
        RetrofitUtil.getService().initZsPay(insureId)
                .enqueue(new Callback<BaseBean<InitPayData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                        // Stopped before the body is checked, so the bar ends on every kind of
                        // response.
                        if (barListener != null) {
                            barListener.stopProgressBar();
                        }
                        if (response.body() !=null){
                            Logger.d("保险支付的数据   %s ",response.body().toString());
                            InitPayData data = response.body().getData();
                            // A body with a false status or null data shows the server's message
                            // instead of opening PayActivity.
                            if (response.body().isStatus() && data !=null) {
                                Intent intent = new Intent(context,PayActivity.class);
                                intent.putExtra("initPay",data);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        } else {
                            // A null body shows the HTTP status message from the response.
                            ToastUtils.shortToast(response.message());
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseBean<InitPayData>> call, Throwable e) {
                        // On a network failure the call is only logged and the bar stopped; the
                        // user gets no toast.
                        Logger.d("保险支付的数据  url  %s ",call.request().body().toString());
                        if (barListener != null) {
                            barListener.stopProgressBar();
                        }
                    }
                });
    }

    /**
     * Deletes one record on the server. On success the owner's listener is called, so the adapter
     * itself never removes the row from the list.
     */
    private void delete(String insureId) {
        RetrofitUtil.getService().deleteZsInsure(insureId)
                .enqueue(new Callback<BaseBean<Object>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                        // A response without a body produces no message and no listener call.
                        if (response.body() !=null) {
                            Logger.d("删除投保信息  %s",response.body().toString());
                            if (response.body().isStatus()){
                                ToastUtils.shortToast(response.body().getMessage());
                                if (listener !=null){
                                    listener.onSuccess();
                                }
                            }else{
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Object>> call, Throwable e) {
                        Logger.d("删除投保信息 url %s",call.request().body().toString());
                        // A network failure shows the exception message as a toast.
                        ToastUtils.shortToast(e.getMessage());
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
