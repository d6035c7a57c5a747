/*
 * A ListView adapter over the caller's list: getView builds or reuses a row holder, fills the row
 * from the RegisterFeeBean at that position and shows the check mark only on the row equal to
 * selectPosition. A tap on a row's detail link sends getProductDetails for that row's product id;
 * success, failure and onCertify each stop the progress bar, and only a success that carries data
 * opens ProductDetailActivity with the product.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.ProductDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterFeeBean;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 保单登记的可选产品及登记费用列表，标记一行为选中(默认第一行)。
 * 每行的"产品详情"先查询产品详情，再打开ProductDetailActivity，查询期间通过OnProgressBarListener显示进度。
 */
public class RegisterFeeAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start the detail screen.
     */
    private Context context;
    /**
     * Kept by reference, not copied; changes the caller makes show once the list is refreshed.
     */
    private List<RegisterFeeBean> list;
    /**
     * Starts at 0, so the first row is marked until setSelected is called; a value outside
     * 0..count-1 marks no row.
     */
    private int selectPosition = 0;
    /**
     * Optional; every call on it is null-checked.
     */
    private OnProgressBarListener listener;

    public RegisterFeeAdapter(Context context, List<RegisterFeeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    /**
     * 只记录位置，调用方刷新列表后选中标记才会移动
     */
    public void setSelected(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegisterFeeViewHolder holder;
        // A new row view gets its holder built once and stored as its tag; a recycled view hands
        // that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_register_fee, parent, false);
            holder = new RegisterFeeViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.register_product_name);
            holder.insureNumber = (TextView) convertView.findViewById(R.id.register_insure_number);
            holder.fee = (TextView) convertView.findViewById(R.id.register_fee);
            holder.productDetail = (TextView) convertView.findViewById(R.id.register_product_detail);
            holder.checkedImage = (ImageView) convertView.findViewById(R.id.register_checked_image);
            // The icon never changes, so it is set once here; each bind only toggles its
            // visibility.
            holder.checkedImage.setImageResource(R.mipmap.icon_circle_checkbox_selected);
            convertView.setTag(holder);
        } else {
            holder = (RegisterFeeViewHolder) convertView.getTag();
        }

        // 不选中时用INVISIBLE保留位置，各行对齐
        holder.checkedImage.setVisibility(selectPosition == position ? View.VISIBLE : View.INVISIBLE);

        final RegisterFeeBean data = list.get(position);
        final UserInsureProduct product = data.getUserInsureProduct();
        // A missing product, insure info or fee gives empty text, so a recycled row never shows
        // the previous row's values.
        holder.productName.setText(product != null ? product.getProductName() : "");
        holder.insureNumber.setText(data.getUserInsureInfo() != null ? data.getUserInsureInfo().getInsureNumber() : "");
        holder.fee.setText(data.getFee() != null ? "登记费用：" + CommonUtils.round(data.getFee()) + "元" : "");
        // Set again on every bind so a recycled row's link acts on the product of its current
        // position.
        holder.productDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a product or id ignore the tap, and no progress bar is started.
                if (product != null && product.getId() != null) {
                    if (listener != null) {
                        listener.startProgressBar();
                    }
                    getProductDetails(product.getId());
                }
            }
        });
        return convertView;
    }

    private void getProductDetails(final long id) {
        RetrofitUtil.getService().getProductDetails(id).enqueue(new MyCallBack<BaseBean<UserInsureProduct>>() {
            @Override
            public void onSuccess(BaseBean<UserInsureProduct> response) {
                if (listener != null) {
                    listener.stopProgressBar();
                }
                // With no data the progress bar has already stopped and nothing is opened or
                // shown.
                if (response.getData() != null) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", response.getData());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(String message) {
                if (listener != null) {
                    listener.stopProgressBar();
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Sends the same request again with the same id.
                getProductDetails(id);
            }

            @Override
            public void onCertify(Response<BaseBean<UserInsureProduct>> response) {
                // Only the progress bar is stopped here; no message is shown.
                if (listener != null) {
                    listener.stopProgressBar();
                }
            }
        });
    }

    class RegisterFeeViewHolder {
        TextView productName;
        TextView insureNumber;
        TextView fee;
        TextView productDetail;
        ImageView checkedImage;
    }
}
