/*
 * Shows the user's blanket insurance policies in a RecyclerView. Binding picks labels and visible
 * buttons from each policy's status code. The buttons open edit, detail, add-coverage, register,
 * invoice or web screens, or call the server to cancel, submit or fetch payment data. Submitting
 * chains straight into the payment request. The optional progress-bar listener is started when pay
 * is pressed and stopped when the payment reply arrives, and the success listener is told after a
 * cancel succeeds.
 */
package com.privoria.shipper.adapter.zsblanket;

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
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.InvoiceListActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsAscensionListActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsRegisterListActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZsBlanketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    private List<UserInsureInfo> list;
    private OnSuccessListener listener;
    private OnProgressBarListener barListener;

    /**
     * The constructor replaces this map with the application-wide code-to-name map, so company
     * names come from whatever that shared map holds at bind time.
     */
    private Map<Integer, String> insureCompanyMap = new LinkedHashMap<>();

    public ZsBlanketAdapter(Context context, List<UserInsureInfo> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        insureCompanyMap = ShipperApplication.insureCompanyMap;
    }

    /**
     * Optional: it is called only after a cancel request returns a true status, so the owner can
     * react to the removed policy.
     */
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Optional: it is started when pay is pressed and stopped by the payment request's response
     * callback.
     */
    public void setOnProgressBarListener(OnProgressBarListener barListener) {
        this.barListener = barListener;
    }

    @Override
    public ZsBlanketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zs_blanket, parent, false);
        ZsBlanketViewHolder viewHolder = new ZsBlanketViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final ZsBlanketViewHolder viewHolder = (ZsBlanketViewHolder) holder1;
        final UserInsureInfo data = list.get(position);

        if (data != null) {
            viewHolder.benefitMan.setText(data.getInsuredPerson());
            // The amount is shown in units of ten thousand as a bare number. For example, 500000
            // becomes "50.0".
            viewHolder.money.setText(String.valueOf((data.getMoney().doubleValue() / 10000.0)));
            viewHolder.fee.setText(String.valueOf(data.getFee()));
            // These views are hidden first on every bind because holders are reused; a status
            // branch then shows only what it needs.
            viewHolder.lookLayout.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.registerButton.setVisibility(View.GONE);

            viewHolder.insureType.setText(data.getInsureProduct().getProductName());

            // The company code string is compared with each map key turned to text, so key 3
            // matches "3". If nothing matches, the view keeps its earlier text.
            for (Map.Entry<Integer, String> entry : insureCompanyMap.entrySet()) {
                if (data.getInsureCompany().equals(String.valueOf(entry.getKey()))) {
                    viewHolder.insureCompany.setText(entry.getValue());
                    break;
                }
            }

            // Status 1 is insured. It shows the paid date when set, the image and the add-coverage
            // and register buttons, and hides the edit, pay, submit and invoice buttons.
            if (data.getStatus() == 1) {//已承保
                viewHolder.state.setText("已承保");
                if (data.getGmtPaid() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtPaid()));
                }
                viewHolder.imageView.setVisibility(View.VISIBLE);

                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.addToButton.setVisibility(View.VISIBLE);
                viewHolder.addToButton.setVisibility(View.VISIBLE);//加保按钮
                viewHolder.invoiceButton.setVisibility(View.GONE);
                viewHolder.updateButton.setVisibility(View.GONE);
                viewHolder.payButton.setVisibility(View.GONE);

                viewHolder.buttonLayout.setVisibility(View.VISIBLE);

                viewHolder.submitButton.setVisibility(View.GONE);
                viewHolder.registerButton.setVisibility(View.VISIBLE);

            } else if (data.getStatus() == 2) {//待提交
                viewHolder.state.setText("待提交");
                viewHolder.payTime.setText("");
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.updateButton.setVisibility(View.VISIBLE);

                viewHolder.payButton.setVisibility(View.GONE);
                viewHolder.addToButton.setVisibility(View.GONE);
                viewHolder.invoiceButton.setVisibility(View.GONE);

                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                viewHolder.submitButton.setVisibility(View.VISIBLE);

            } else if (data.getStatus() == 3) {//待支付
                viewHolder.state.setText("待支付");
                viewHolder.payTime.setText("");
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                viewHolder.payButton.setVisibility(View.VISIBLE);

                viewHolder.addToButton.setVisibility(View.GONE);
                viewHolder.updateButton.setVisibility(View.GONE);
                viewHolder.invoiceButton.setVisibility(View.GONE);

                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                viewHolder.submitButton.setVisibility(View.GONE);

            } else if (data.getStatus() == 4) {//完结
                viewHolder.state.setText("完结");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);

            } else if (data.getStatus() == 5) {//待生效
                viewHolder.state.setText("待生效");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);

            } else if (data.getStatus() == 6) {//已关闭
                viewHolder.state.setText("已关闭");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);

            }
        }

        //取消投保信息
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialog(context, "",
                        "确定要取消该条投保信息么？", 0,
                        "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(data.getId());
                            }
                        }).show();
            }
        });

        // Opens the register list for this policy, keyed by the policy id.
        viewHolder.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZsRegisterListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        //查看保险证明
        viewHolder.lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险证明");
                intent.putExtra("webviewUrl", "/m/autoServer/userBlanketInsureInfo/toBlanketDetail.page?id=" + data.getId());
                context.startActivity(intent);
            }
        });

        //修改统保信息
        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddZsBlanketActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                intent.putExtra("productId", data.getInsureProductId());
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        //提交投保信息
        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(data.getId());
            }
        });

        //加保
        viewHolder.addToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZsAscensionListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        //申请发票
        viewHolder.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        //查看详情
        viewHolder.insureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlanketInsureDetailActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                intent.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum", viewHolder.insureCompany.getText());
                intent.putExtra("blanket_type", data.getInsureProduct().getProductName());
                intent.putExtra("isHideImage", true);
                context.startActivity(intent);
            }
        });

        //支付
        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barListener != null) {
                    barListener.startProgressBar();
                }
                initPayData(String.valueOf(data.getId()));
            }
        });

    }

    /**
     * Requests payment data for a policy and opens PayActivity on success; the bar is stopped on
     * any reply.
     */
    private void initPayData(String id) {
        RetrofitUtil.getService().doZsBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (barListener != null) {
                    barListener.stopProgressBar();
                }
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData data = response.body().getData();
                    if (response.body().isStatus() && data != null) {
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                        // Returning here means the toast below is reached only for a missing body,
                        // a false status or missing data.
                        return;
                    }
                }
                ToastUtils.shortToast("支付数据获取失败");
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                // On a network failure, the request body is logged and the progress bar is
                // stopped.
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                barListener.stopProgressBar();
            }
        });
    }


    /**
     * The same id is reused after a true status to fetch payment data, so a successful submit
     * leads straight to the payment screen. A false status or a missing body does nothing visible.
     */
    private void submit(final long id) {
        RetrofitUtil.getService().doZsSubmit(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("提交投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        initPayData(String.valueOf(id));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });
    }

    /**
     * Sends the cancel request. The success listener is called only when the reply body exists and
     * its status is true, and failures are just logged.
     */
    private void delete(long id) {
        RetrofitUtil.getService().doZsCancel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
