/*
 * Binds a list of UserInsureInfo records into RecyclerView rows and wires each row's controls to
 * insurance actions: opening related screens, cancelling, submitting and paying. onBindViewHolder
 * fills the row text, picks which controls show from the record's status code, then attaches click
 * handlers that capture that record. Cancel, submit and pay go through Retrofit calls. A
 * successful submit chains into the pay request, and a successful pay request opens PayActivity
 * with the returned data. The host hears of results only through the optional OnSuccessListener
 * (after a cancel) and OnProgressBarListener (around the pay request).
 */
package com.privoria.shipper.adapter.rsblanket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.InvoiceListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RegisterListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RsAscensionListActivity;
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

public class RsBlanketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it;
     * getItemCount and binding read it directly.
     */
    private List<UserInsureInfo> list;
    /**
     * The constructor replaces this with the application-wide map, so the empty LinkedHashMap
     * created here is dropped. Keys are company codes, compared as decimal strings during binding.
     */
    private Map<Integer, String> insureCompanyMap = new LinkedHashMap<>();
    /**
     * Optional; called only when a cancel request returns a body with true status, so the host can
     * reload the list.
     */
    private OnSuccessListener listener;
    /**
     * Optional; started by the pay button and stopped when the pay-data request ends, whether it
     * succeeds or fails.
     */
    private OnProgressBarListener barListener;

    public RsBlanketAdapter(Context context, List<UserInsureInfo> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        insureCompanyMap = ShipperApplication.insureCompanyMap;
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void setOnProgressBarListener(OnProgressBarListener barListener) {
        this.barListener = barListener;
    }

    /**
     * All rows use one layout, so viewType is ignored.
     */
    @Override
    public RsBlanketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rs_blanket, parent, false);
        RsBlanketViewHolder holder = new RsBlanketViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RsBlanketViewHolder.
        final RsBlanketViewHolder viewHolder = (RsBlanketViewHolder) holder;
        final UserInsureInfo data = list.get(position);
        // A null entry skips all filling, so the row keeps whatever the recycled view last showed.
        if (data != null) {
            viewHolder.benefitMan.setText(data.getInsuredPerson());
            // The stored amount is divided by 10000, so 500000 becomes "50.0". String.valueOf on a
            // double always shows at least one decimal place.
            viewHolder.money.setText(String.valueOf(data.getMoney().doubleValue() / 10000.00));
            viewHolder.fee.setText(String.valueOf(data.getFee()));
            // These start hidden on every bind and only status 1 turns them back on, so a recycled
            // row doesn't carry them over.
            viewHolder.lookLayout.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.insureType.setText(data.getInsureProduct().getProductName());

            // Linear scan that matches the record's company string against each key's decimal
            // form, so key 3 matches "3". With no match, the company text keeps its value from the
            // last bind.
            for (Map.Entry<Integer, String> map : insureCompanyMap.entrySet()) {
                if (data.getInsureCompany().equals(String.valueOf(map.getKey()))) {
                    viewHolder.insureCompany.setText(map.getValue());
                    break;
                }
            }
            // No status below makes the invoice button visible; the register button shows only for
            // status 1.
            viewHolder.invoiceButton.setVisibility(View.GONE);
            viewHolder.registerButton.setVisibility(View.GONE);

            // Each status branch sets the state text, the date text and control visibility. A
            // status outside 1 to 6 changes none of them.
            if (data.getStatus() == 1) {
                viewHolder.state.setText("已承保");
                // A zero timestamp leaves the date text as it was instead of clearing it.
                if (data.getGmtPaid() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtPaid()));
                }
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.addToButton.setVisibility(View.VISIBLE);
                viewHolder.addToButton.setVisibility(View.VISIBLE);
                viewHolder.updateButton.setVisibility(View.GONE);
                viewHolder.payButton.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                viewHolder.submitButton.setVisibility(View.GONE);
                viewHolder.lookLayout.setVisibility(View.VISIBLE);
                viewHolder.registerButton.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 2) {
                viewHolder.state.setText("待提交");
                viewHolder.payTime.setText("");
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.updateButton.setVisibility(View.VISIBLE);
                viewHolder.payButton.setVisibility(View.GONE);
                viewHolder.addToButton.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                viewHolder.submitButton.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 3) {
                viewHolder.state.setText("待支付");
                viewHolder.payTime.setText("");
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
                viewHolder.payButton.setVisibility(View.VISIBLE);
                viewHolder.addToButton.setVisibility(View.GONE);
                viewHolder.updateButton.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                viewHolder.submitButton.setVisibility(View.GONE);
            } else if (data.getStatus() == 4) {
                viewHolder.state.setText("完结");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);
            } else if (data.getStatus() == 5) {
                viewHolder.state.setText("待生效");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);
            } else if (data.getStatus() == 6) {
                viewHolder.state.setText("已关闭");
                if (data.getGmtUpdate() != 0) {
                    viewHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                viewHolder.deleteLayout.setVisibility(View.GONE);
                viewHolder.buttonLayout.setVisibility(View.GONE);
            }
        }

        // Handlers are attached again on every bind so they capture the record now at this
        // position, not one from a recycled row.
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling runs only after the dialog's confirm button; the other button does
                // nothing.
                DialogUtils.showAlertDialog(context, "", "确定要取消该条投保信息么？",
                        0, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(data.getId());
                            }
                        }).show();

            }
        });

        viewHolder.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });
        viewHolder.lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险证明");
                // Relative path with the record id appended, passed to WebViewActivity as it is.
                intent.putExtra("webviewUrl", "/m/autoServer/userInsureRsBlanket/toDetails.page?id=" + data.getId());
                context.startActivity(intent);
            }
        });

        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the add screen in edit mode and passes both the record id and its product
                // id.
                Intent intent = new Intent(context, AddRsBlanketActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                intent.putExtra("productId", data.getInsureProductId());
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(data.getId());
            }
        });

        viewHolder.addToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RsAscensionListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        viewHolder.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InvoiceListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        viewHolder.insureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BlanketInsureDetailActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                // Passes the company name as the row currently shows it, so it carries whatever
                // text the lookup above left there.
                intent.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum", viewHolder.insureCompany.getText());
                intent.putExtra("blanket_type", data.getInsureProduct().getProductName());
                intent.putExtra("isHideImage", true);
                context.startActivity(intent);
            }
        });


        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar started here is stopped by initPayData once the request
                // finishes, whatever the response.
                if (barListener != null) {
                    barListener.startProgressBar();
                }
                initPayData(String.valueOf(data.getId()));
            }
        });
    }

    /**
     * Fetches pay data for the record id. Every response, good or bad, stops the progress bar. A
     * body with true status and non-null data opens PayActivity, and any other response shows a
     * failure toast. A network failure only logs and stops the bar, with no toast.
     */
    private void initPayData(String id) {
        RetrofitUtil.getService().doRsBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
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
                        // InitPayData travels as an Intent extra, so it must be Serializable or
                        // Parcelable.
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                        return;
                    }
                }
                ToastUtils.shortToast("支付数据获取失败");
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable e) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                if (barListener != null) {
                    barListener.stopProgressBar();
                }
            }
        });
    }

    /**
     * Submits the record and requests pay data only when the success callback carries non-null
     * data, which moves the user straight to payment. This path never starts the progress bar,
     * although initPayData still stops it.
     */
    private void submit(final long id) {
        RetrofitUtil.getService().doRsSubmit(id).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getData() != null) {
                    initPayData(String.valueOf(id));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Sends the same submit again when MyCallBack asks for a reload; each retry is a
                // new request.
                submit(id);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    /**
     * Cancels the record. No row is removed here, so the list only refreshes if the host's
     * listener does it. A body with false status gives no feedback, while a network failure toasts
     * the exception message.
     */
    private void delete(long id) {
        RetrofitUtil.getService().doRsCancel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus() && listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Counts every entry, null ones included.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
