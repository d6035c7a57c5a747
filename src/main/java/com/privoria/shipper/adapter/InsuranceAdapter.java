/*
 * Lists the user's insurance records in a RecyclerView and turns each row's controls into actions.
 * Binding fills the text from a UserInsureT and uses its status code to choose which controls
 * show. The same pass attaches click listeners that open the add, detail, web-view or pay screens,
 * or confirm and then send a delete request. Payment and deletion run as queued Retrofit calls,
 * and their callbacks report back through the optional progress-bar and success listeners set by
 * the owning screen.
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
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.InsureDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<UserInsureT> list;
    /**
     * Optional; called only after a delete request returns a body whose status flag is true.
     */
    private OnSuccessListener listener;
    /**
     * Optional; started when the pay button is tapped and stopped when the pay-data request
     * responds or fails.
     */
    private OnProgressBarListener barListener;


    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void setOnProgressBarListener(OnProgressBarListener barListener){
        this.barListener = barListener;
    }

    public InsuranceAdapter(Context context, List<UserInsureT> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public InsuranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insurance, parent, false);
        return new InsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        InsuranceViewHolder insuranceHolder = (InsuranceViewHolder) holder;

        // The listeners below capture this final reference, so each tap acts on the row most
        // recently bound to this holder, not the first one it showed.
        final UserInsureT data = list.get(position);
        if (data != null) {

            insuranceHolder.time.setText(DateUtils.formatDate3(data.getGmtCreate()));
            insuranceHolder.policyMan.setText(data.getInsuerusername());
            insuranceHolder.benefitMan.setText(data.getInsurant());
            // The sum of the two amounts is divided by the double 10000.00, so the result is a
            // decimal; for example, 300000 plus 20000 gives 32.0.
            insuranceHolder.amount.setText(String.valueOf(
                    (data.getInsuerpay() + data.getFavourableInsurance()) / 10000.00));
            insuranceHolder.money.setText(String.valueOf(data.getInsuerfee()));
            // Branches set visibilities explicitly because holders are recycled; any view a branch
            // leaves alone keeps whatever the previous row's status gave it. Status 1 shows the
            // update button, 2 hides it, 3 and 4 show the order number, pay time, image and look
            // button, and 5 or an unknown code hides the delete, button and look areas.
            if (data.getStatus() == 1) {
                insuranceHolder.state.setText("未成保");
                insuranceHolder.orderNum.setText("");
                insuranceHolder.payTimeLayout.setVisibility(View.GONE);
                insuranceHolder.imageView.setVisibility(View.GONE);
                insuranceHolder.deleteLayout.setVisibility(View.VISIBLE);
                insuranceHolder.buttonLayout.setVisibility(View.VISIBLE);
                insuranceHolder.updateButton.setVisibility(View.VISIBLE);
                insuranceHolder.lookButton.setVisibility(View.GONE);
            } else if (data.getStatus() == 2) {
                insuranceHolder.state.setText("待支付");
                insuranceHolder.orderNum.setText("");
                insuranceHolder.payTimeLayout.setVisibility(View.GONE);
                insuranceHolder.imageView.setVisibility(View.GONE);
                insuranceHolder.deleteLayout.setVisibility(View.VISIBLE);
                insuranceHolder.buttonLayout.setVisibility(View.VISIBLE);
                insuranceHolder.updateButton.setVisibility(View.GONE);
                insuranceHolder.lookButton.setVisibility(View.GONE);
            } else if (data.getStatus() == 3 || data.getStatus() == 4) {
                insuranceHolder.state.setText("已承保");
                insuranceHolder.orderNum.setText(data.getInsuernumber());
                insuranceHolder.payTimeLayout.setVisibility(View.VISIBLE);
                insuranceHolder.payTime.setText(DateUtils.formatDate3(data.getGmtPaid()));
                insuranceHolder.imageView.setVisibility(View.VISIBLE);
                insuranceHolder.deleteLayout.setVisibility(View.GONE);
                insuranceHolder.buttonLayout.setVisibility(View.GONE);
                insuranceHolder.lookButton.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 5) {
                insuranceHolder.state.setText("已撤销");
                insuranceHolder.orderNum.setText("");
                insuranceHolder.payTimeLayout.setVisibility(View.GONE);
                insuranceHolder.imageView.setVisibility(View.GONE);
                insuranceHolder.deleteLayout.setVisibility(View.GONE);
                insuranceHolder.buttonLayout.setVisibility(View.GONE);
                insuranceHolder.lookButton.setVisibility(View.GONE);
            } else {
                insuranceHolder.state.setText("");
                insuranceHolder.orderNum.setText("");
                insuranceHolder.payTimeLayout.setVisibility(View.GONE);
                insuranceHolder.imageView.setVisibility(View.GONE);
                insuranceHolder.deleteLayout.setVisibility(View.GONE);
                insuranceHolder.buttonLayout.setVisibility(View.GONE);
                insuranceHolder.lookButton.setVisibility(View.GONE);
            }
        }

        //删除投保信息
        insuranceHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showAlertDialog(context, "",
                        "确定要删除该条投保信息么？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                delete(String.valueOf(data.getId()));

                            }
                        }).show();
            }
        });

        //复制投保信息
        insuranceHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddInsuranceActivity.class);
                intent.putExtra("insureId", String.valueOf(data.getId()));
                intent.putExtra("isCopy", true);
                context.startActivity(intent);
            }
        });

        //查看保险证明
        insuranceHolder.lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险证明");
                intent.putExtra("webviewUrl", "/autoServer/userInsureT/details.page?insureId=" + data
                        .getId());
                context.startActivity(intent);
            }
        });

        //修改投保信息
        insuranceHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddInsuranceActivity.class);
                intent.putExtra("insureId", String.valueOf(data.getId()));
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        //投保信息详情
        insuranceHolder.insureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsureDetailActivity.class);
                intent.putExtra("insureId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        //保险支付
        insuranceHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (barListener != null){
                    barListener.startProgressBar();
                }
                initPayData(String.valueOf(data.getId()));
            }
        });
    }

    //保险支付的数据
    private void initPayData(String insureId) {
        Call<BaseBean<InitPayData>> call = RetrofitUtil.getService().initInsurePay(insureId);
        call.enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call,
                                   Response<BaseBean<InitPayData>> response) {
                // The bar is stopped before the body is checked, so it goes away even for empty or
                // failed-status responses.
                if (barListener != null) {
                    barListener.stopProgressBar();
                }
                if (response.body() != null) {
                    Logger.d("保险支付的数据   %s ", response.body().toString());
                    InitPayData data = response.body().getData();
                    if (response.body().isStatus() && data != null) {

                        Intent intent = new Intent(context, PayActivity.class);
                        // The whole InitPayData object travels as the initPay extra to
                        // PayActivity.
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("保险支付的数据  url  %s ", call.request().body().toString());
                if (barListener != null) {
                    barListener.stopProgressBar();
                }

            }
        });
    }

    /**
     * Sends the delete for one record by id. On success it only calls listener.onSuccess and
     * leaves list and the shown rows unchanged; a failure is only logged.
     */
    private void delete(String insureId) {
        Call<BaseBean> call = RetrofitUtil.getService().deleteInsureData(insureId);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("删除投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除投保信息 url %s", call.request().body().toString());
            }
        });

    }



    @Override
    public int getItemCount() {
        // Reads the caller's list, kept by reference, on every call, so when that list changes the
        // owner has to notify the adapter.
        return list.size();

    }

}
