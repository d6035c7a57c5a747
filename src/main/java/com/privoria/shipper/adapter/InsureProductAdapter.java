/*
 * Binds a list of UserInsureProduct items to product cards in a RecyclerView and turns taps on
 * each card into navigation. For each row, onBindViewHolder fills the name, title and memo. It
 * also loads the card image with Glide from the item's "productImg" attachment. It then picks the
 * price label and the click targets from the item's insure class string. In most classes the add
 * button opens a class-specific add screen, and the card opens ProductDetailActivity with the
 * whole item attached. For "rbcx_tb", the add button starts the progress listener and asks the
 * server which page to open through goToPage, whose callbacks stop it again.
 */
package com.privoria.shipper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.ProductDetailActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AddBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.BlanketInsureListActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.RegisterBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity2;
import com.privoria.shipper.activity.service.insurance.rsinsure.AddRsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.RegisterZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsBlanketListActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.PageIdBean;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsureProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as an Activity; used for the LayoutInflater, for every Glide request and for every
     * startActivity call in the click handlers and network callbacks.
     */
    private Activity context;
    /**
     * Kept by reference, not copied: getItemCount and onBindViewHolder read it on each call, so
     * whoever changes the list must notify the adapter.
     */
    private List<UserInsureProduct> list;
    private LayoutInflater inflater;

    /**
     * Null until setOnProgressBarListener is called; the "rbcx_tb" click path and goToPage check
     * it before each use.
     */
    private OnProgressBarListener listener;
    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    /**
     * The inflater is created once here and reused by every onCreateViewHolder call.
     */
    public InsureProductAdapter(Activity context, List<UserInsureProduct> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public InsureProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout params declared in item_insure_product.
        View view = inflater.inflate(R.layout.item_insure_product, parent, false);
        return new InsureProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only InsureProductViewHolder, whatever
        // the view type.
        InsureProductViewHolder viewHolder = (InsureProductViewHolder) holder;
        final UserInsureProduct data = list.get(position);
        viewHolder.productName.setText(data.getProductName());
        viewHolder.productInfo.setText(data.getProductTitle());
        // The memo text fills the price slot; the label in front of it is chosen per insure class
        // below.
        viewHolder.price.setText(data.getMemo());
        // Cancelling any pending Glide load and resetting the default image stops a recycled row
        // from showing the previous item's picture, or having it arrive late, when this item has
        // no product image.
        Glide.clear(viewHolder.imageView);
        viewHolder.imageView.setImageResource(R.mipmap.default_insure_product);
        // Only the "productImg" key is used, and only its first attachment. The URL is the service
        // base plus the attachment url plus its id; for example, url "/img/" and id 7 give SERVICE
        // + "/img/7".
        if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
            Map<String, List<SysAttachment>> sysAttachments = data.getSysAttachments();
            for (String key : sysAttachments.keySet()) {
                if ("productImg".equals(key)) {
                    // This local list shadows the adapter's list field inside the loop body.
                    List<SysAttachment> list = sysAttachments.get(key);
                    Glide.with(context).load(BaseUrlApi.SERVICE + list.get(0).getUrl() + list.get(0).getId()).into(viewHolder.imageView);
                }
            }
        }

        // Listeners are set only inside the matching branch. A recycled holder whose new class
        // matches none of these keeps the previous item's label and listeners, and "rbcx_tb"
        // clears the productLayout listener, so that item opens no detail page.
        if ("rbcx_dc".equals(data.getInsureClass())) {
            // The card listener set in this and the later detail branches passes the whole item
            // under "product" via putSerializable, so UserInsureProduct must stay Serializable.
            viewHolder.priceTitle.setText("保费：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This add screen is opened with no extras, unlike the ZSTB, RSTB and RSTB_HZ
                    // branches, which pass "productId".
                    Intent intent = new Intent(context, AddInsuranceActivity.class);
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if( "rbcx_tb".equals(data.getInsureClass())) {
            viewHolder.priceTitle.setText("营业额：");
            viewHolder.productLayout.setOnClickListener(null);
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 统保跳转
                    if (listener != null) {
                        // Progress starts before the request; goToPage stops it on every response
                        // path and on failure.
                        listener.startProgressBar();
                    }
                    // Only the product id is sent; the screen that opens is decided by the
                    // server's reply.
                    goToPage(data.getId());
                }
            });
        } else if ("ZSHYX".equals(data.getInsureClass())) {
            viewHolder.priceTitle.setText("保费：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddZsInsureActivity.class);
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("ZSTB".equals(data.getInsureClass())) {
            viewHolder.priceTitle.setText("保额：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddZsBlanketActivity.class);
                    // The item's id goes under "productId" so the add screen knows which product
                    // it is for.
                    intent.putExtra("productId",data.getId());
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("RSTB".equals(data.getInsureClass())) {
            // This class shows the memo under a yearly-freight label rather than a premium or
            // coverage label.
            viewHolder.priceTitle.setText("全年运费：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddRsBlanketActivity.class);
                    intent.putExtra("productId",data.getId());
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("RSTB_HZ".equals(data.getInsureClass())) {
            viewHolder.priceTitle.setText("保额：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RSTB_HZ opens AddRsBlanketActivity2, while RSTB above opens
                    // AddRsBlanketActivity; both receive the same "productId" extra.
                    Intent intent = new Intent(context, AddRsBlanketActivity2.class);
                    intent.putExtra("productId",data.getId());
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("RSDC".equals(data.getInsureClass())) {
            viewHolder.priceTitle.setText("保费：");
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the first branch, this add screen gets no extras.
                    Intent intent = new Intent(context, AddRsInsureActivity.class);
                    context.startActivity(intent);
                }
            });
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product",data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so outside changes show up once the adapter is
        // notified.
        return list.size();
    }


    /**
     * Asynchronous request via toAdd(id); Retrofit on Android delivers these callbacks on the main
     * thread, so they can start activities and call the listener directly.
     */
    private void goToPage(final Long id) {
        RetrofitUtil.getService().toAdd(id).enqueue(new Callback<BaseBean<PageIdBean>>() {
            @Override
            public void onResponse(Call<BaseBean<PageIdBean>> call, Response<BaseBean<PageIdBean>> response) {
                // With a null body this block is skipped; the else below stops the progress bar
                // started on click and shows the status message.
                if (response.body()!=null) {

                    // The body is logged, and the progress bar is stopped before the status check,
                    // so both the success and the refused paths end it.
                    Logger.d("统保跳转页面  %s",response.body().toString());
                    if (listener != null) {
                        listener.stopProgressBar();
                    }
                    // If the status is false, the server's message is toasted and nothing opens.
                    if (response.body().isStatus()) {
                        PageIdBean data = response.body().getData();

                        // pageId 0 opens AddBlanketInsureActivity, 1 opens
                        // RegisterBlanketInsureActivity and 2 opens BlanketInsureListActivity.
                        // Null data or any other pageId opens nothing and shows no message.
                        if (data != null) {
                            // 0 投保页面 1 资料上传页面 2 查看页面
                            if (data.getPageId() == 0) {
                                // 投保页面
                                Intent intent = new Intent(context, AddBlanketInsureActivity.class);
                                // The id sent on is the clicked product's id captured by this
                                // callback, not a value taken from the response.
                                intent.putExtra("productId", id);
                                context.startActivity(intent);
                            } else if (data.getPageId() == 1) {
                                // 资料上传页面
                                Intent intent = new Intent(context, RegisterBlanketInsureActivity.class);
                                intent.putExtra("productId", id);
                                context.startActivity(intent);
                            } else if (data.getPageId() == 2) {
                                // 查看页面
                                Intent intent = new Intent(context, BlanketInsureListActivity.class);
                                intent.putExtra("productId", id);
                                // Only the view page gets isUpdate set to true, and only this
                                // branch also toasts the server's message.
                                intent.putExtra("isUpdate",true);
                                context.startActivity(intent);
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    if (listener != null) {
                        listener.stopProgressBar();
                    }
                    // response.message() is the HTTP reason phrase; for a 500 reply it reads
                    // "Internal Server Error".
                    ToastUtils.shortToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<PageIdBean>> call, Throwable e) {
                // The request url is logged and the error is shown to the user.
                Logger.d("统保跳转页面  url %s",call.request().url().toString());
                if (listener != null) {
                    listener.stopProgressBar();
                }
                // e.toString() gives the exception class and message, for example
                // "java.net.SocketTimeoutException: timeout".
                ToastUtils.shortToast(e.toString());
            }
        });
    }
    private void goToZsPage() {
        RetrofitUtil.getService().toZsAdd().enqueue(new MyCallBack<BaseBean<PageIdBean>>() {
            @Override
            public void onSuccess(BaseBean<PageIdBean> bean) {
                listener.stopProgressBar();
                PageIdBean data = bean.getData();
                if (data != null) {
                    Long productId = data.getProductId();
                    if (data.getPageId() == 0) {
                        // 投保页面
                        Intent intent = new Intent(context, AddZsBlanketActivity.class);
                        intent.putExtra("productId", productId);
                        context.startActivity(intent);
                    } else if (data.getPageId()== 1) {
                        // 资料上传页面
                        Intent intent = new Intent(context, RegisterZsBlanketActivity.class);
                        intent.putExtra("productId", productId);
                        context.startActivity(intent);
                    } else if (data.getPageId() == 2) {
                        // 查看页面
                        Intent intent = new Intent(context, ZsBlanketListActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("isUpdate",true);
                        context.startActivity(intent);
                        ToastUtils.shortToast(bean.getMessage());
                    }
                }
            }
            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
                listener.stopProgressBar();
            }

            @Override
            public void onReloadData() {
                goToZsPage();
            }

            @Override
            public void onCertify(Response<BaseBean<PageIdBean>> response) {

            }
        });
    }
    private void goToRsPage() {
    }
}
