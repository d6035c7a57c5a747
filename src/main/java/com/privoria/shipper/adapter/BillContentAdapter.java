/*
 * Shows each invoice line of a bill as an editable row and keeps its price, count and amount
 * consistent with one another. When one of those fields loses focus, its listener reads all three,
 * derives whichever is missing from the other two, and writes the results both to the screen and
 * into that row's BillContentBean. It then calls sendMessage, which splits the tax out of the
 * amount, stores it with the rate on the bean and posts an empty message 0 to the caller's
 * Handler. Clicks on the name, the model/unit area and the edit button open other screens or pass
 * the row position to the registered listener.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.bill.GoodsNameActivity;
import com.privoria.shipper.activity.service.bill.MoreGoodsInfoActivity;
import com.privoria.shipper.bean.bill.BillContentBean;
import com.privoria.shipper.myinterface.OnChildClickListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.Filter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillContentAdapter extends RecyclerView.Adapter<BillContentAdapter.CommonInfoViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list. Beans in it are edited in
     * place, so the caller sees entered values through the same objects.
     */
    private List<BillContentBean> list = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnChildClickListener listener;
    /**
     * Passed on unchanged as the "openBillType" extra when the goods-name screen opens.
     */
    private String type;
    /**
     * Must parse as a number, because sendMessage calls Double.parseDouble on it after every
     * recalculation. The tax formula treats it as a fraction, so 0.13 means 13 %.
     */
    private String taxRate;//增值税率
    /**
     * Receives message 0 each time sendMessage has refreshed a bean's tax figures.
     */
    private Handler handler;
    private BottomSheetDialog dialog;

    public BillContentAdapter(Context ctx, List<BillContentBean> list, String type, String tax, Handler handler) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.list = list;
        this.type = type;
        taxRate = tax;
        this.handler = handler;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for its layout params but without attaching, since RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.item_bill_content, parent, false);
        CommonInfoViewHolder holder = new CommonInfoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommonInfoViewHolder holder, final int position) {
        // The listeners below capture this bean and the bind-time position, so each edit goes to
        // the bean that was shown when the row was last bound.
        final BillContentBean data = list.get(position);
        holder.name.setText(data.getName());
        holder.code.setText(data.getCode());
        holder.price.setText(data.getPrice());
        holder.count.setText(data.getCount());
        holder.amount.setText(data.getMoney());
        // Caps only the amount field's length; the layout's input type keeps all three fields to
        // decimal numbers, and a lone "." reads as empty (numberText).
        holder.amount.setFilters(new InputFilter[]{Filter.lengthfilter});//输入框输入长度监听
        //点击商品名称
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries the tax rate, the bill type and this row's position as extras; the
                // position is sent as a string.
                Intent intent1 = new Intent(context, GoodsNameActivity.class);
                intent1.putExtra("taxRate", taxRate);
                intent1.putExtra("openBillType", type);
                intent1.putExtra("goodsNamePosition", String.valueOf(position));
                context.startActivity(intent1);
            }
        });
        //点击型号，单位
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row position and the bean's current model and unit to the screen that
                // edits them; the position is sent as an int.
                Intent intent2 = new Intent(context, MoreGoodsInfoActivity.class);
                intent2.putExtra("goodsNamePosition", position);
                intent2.putExtra("invoiceModel", data.getModel());
                intent2.putExtra("invoiceUnit", data.getUnit());
                context.startActivity(intent2);
            }
        });
        //失去单价焦点
        holder.price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Works only when focus leaves the field, not when it arrives.
                if (hasFocus != true) {
                    String amountStr;
                    //根据情况保留小数点后0或2位
                    final String priceStr = numberText(holder.price);
                    final String countStr = numberText(holder.count);
                    final String money = numberText(holder.amount);
                    // Price present: with a count, amount = price × count through
                    // CommonUtils.round, e.g. 2.5 × 4 = 10. Without a count but with an amount,
                    // count = amount ÷ price through CommonUtils.dealNumber, e.g. 10 ÷ 2.5 = 4. A
                    // zero operand skips the update and leaves the bean untouched.
                    if (!TextUtils.isEmpty(priceStr)) {
                        Double price = Double.parseDouble(priceStr);
                        if (!TextUtils.isEmpty(countStr)) {
                            Double count = Double.parseDouble(countStr);
                            if (price != 0 && count != 0) {
                                Double a = price * count;
                                amountStr = CommonUtils.round(a.doubleValue());
                                holder.amount.setText(amountStr);
                                data.setPrice(priceStr);
                                data.setCount(countStr);
                                data.setMoney(CommonUtils.round(a));
                                sendMessage(data, holder);
                            }
                        } else if (!TextUtils.isEmpty(money)) {
                            Double moneyD = Double.parseDouble(money);
                            if (price != 0 && moneyD != 0) {
                                double count = moneyD / price;
                                holder.count.setText(CommonUtils.dealNumber(count));
                                data.setPrice(priceStr);
                                data.setMoney(money);
                                data.setCount(CommonUtils.dealNumber(count));
                                sendMessage(data, holder);
                            }
                        } else {
                            data.setPrice(priceStr);
                        }
                    } else {
                        if (!TextUtils.isEmpty(countStr) && !TextUtils.isEmpty(money)) {
                            Double countD = Double.parseDouble(countStr);
                            Double moneyD = Double.parseDouble(money);
                            if (countD != 0 && moneyD != 0) {
                                double price = moneyD / countD;
                                holder.price.setText(CommonUtils.dealNumber(price));
                                data.setPrice(CommonUtils.dealNumber(price));
                                data.setMoney(money);
                                data.setCount(countStr);
                                sendMessage(data, holder);
                            }
                        } else {
                            data.setPrice(priceStr);
                        }
                    }
                }
            }
        });
        //失去数量焦点
        holder.count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus != true) {
                    String amountStr;
                    //根据情况保留小数点后0或2位
                    final String priceStr = numberText(holder.price);
                    final String countStr = numberText(holder.count);
                    final String money = numberText(holder.amount);
                    // Mirror of the price listener with count as the leading field. Count and
                    // price give the amount, count and amount give the price (amount ÷ count), and
                    // price and amount fill an empty count (amount ÷ price).
                    if (!TextUtils.isEmpty(countStr)) {
                        Double count = Double.parseDouble(countStr);
                        if (!TextUtils.isEmpty(priceStr)) {
                            Double price = Double.parseDouble(priceStr);
                            // Same zero rule as for price: a zero count or price stores nothing
                            // and sends nothing.
                            if (price != 0 && count != 0) {
                                Double a = price * count;
                                amountStr = CommonUtils.round(a.doubleValue());
                                holder.amount.setText(amountStr);
                                data.setPrice(priceStr);
                                data.setCount(countStr);
                                data.setMoney(CommonUtils.round(a));
                                sendMessage(data, holder);
                            }
                        } else if (!TextUtils.isEmpty(money)) {
                            Double moneyD = Double.parseDouble(money);
                            if (count != 0 && moneyD != 0) {
                                double price = moneyD / count;
                                holder.price.setText(CommonUtils.dealNumber(price));
                                data.setPrice(CommonUtils.dealNumber(price));
                                data.setMoney(money);
                                data.setCount(countStr);
                                sendMessage(data, holder);
                            }
                        } else {
                            data.setCount(countStr);
                        }
                    } else {
                        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(money)) {
                            Double priceD = Double.parseDouble(priceStr);
                            Double moneyD = Double.parseDouble(money);
                            if (priceD != 0 && moneyD != 0) {
                                double count = moneyD / priceD;
                                holder.count.setText(CommonUtils.dealNumber(count));
                                data.setPrice(priceStr);
                                data.setMoney(money);
                                data.setCount(CommonUtils.dealNumber(count));
                                sendMessage(data, holder);
                            }
                        } else {
                            data.setCount(countStr);
                        }
                    }
                }
            }

        });
        //失去金额焦点
        holder.amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus != true) {
                    //根据情况保留小数点后0或2位
                    final String money = numberText(holder.amount);
                    final String priceStr = numberText(holder.price);
                    final String countStr = numberText(holder.count);
                    // The amount is written to the bean before any check, so it stays stored even
                    // when the check below rejects it.
                    data.setMoney(money);
                    if (!TextUtils.isEmpty(money)) {
                        Double moneyD = Double.parseDouble(money);
                        // With price and count both present, the amount is only checked, never
                        // recomputed. It must equal round(price × count); e.g. 3 × 3 = 9 rejects
                        // an amount of 10, and the dialog names the row as position + 1 ("第1项" for
                        // position 0).
                        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(countStr)) {
                            Double price = Double.parseDouble(priceStr);
                            Double count = Double.parseDouble(countStr);
                            Double amount = price * count;
                            //判断数量乘以单价是否等于金额
                            if (moneyD != Double.parseDouble(CommonUtils.round(amount.doubleValue()))) {
                                DialogUtils.showAlertDialog(context,
                                        "",
                                        "第" + (position + 1) + "项" + "数量乘以单价不等于金额，请检查！",
                                        0,
                                        "",
                                        "确定",
                                        null).show();
                                // Returning here skips sendMessage, so the bean's tax figures keep
                                // their previous values.
                                return;
                            }
                        } else if (!TextUtils.isEmpty(priceStr)) {
                            Double priceD = Double.parseDouble(priceStr);
                            if (priceD != 0) {
                                double count = moneyD / priceD;
                                holder.count.setText(CommonUtils.dealNumber(count));
                                data.setPrice(priceStr);
                                data.setMoney(money);
                                data.setCount(CommonUtils.dealNumber(count));
                            }
                        } else if (!TextUtils.isEmpty(countStr)) {
                            Double countD = Double.parseDouble(countStr);
                            if (countD != 0) {
                                double price = moneyD / countD;
                                holder.price.setText(CommonUtils.dealNumber(price));
                                data.setPrice(CommonUtils.dealNumber(price));
                                data.setMoney(money);
                                data.setCount(countStr);
                            }
                        }
                    }
                    // Also reached for an empty amount; sendMessage then reads the amount as 0,
                    // which gives a tax of 0.
                    sendMessage(data, holder);
                }
            }
        });

        // INVISIBLE rather than GONE keeps the row's layout fixed while the edit button is hidden
        // for rows without a goods name.
        if (TextUtils.isEmpty(data.getName())) {
            holder.editLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.editLayout.setVisibility(View.VISIBLE);
        }
        //点击编辑按钮
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one, the edit button does nothing.
                if (listener != null) {
                    listener.onChildClick(position);
                }
            }
        });
    }


    /**
     * The text of a number field; a lone "." (which a decimal field accepts) holds no number and
     * reads as an empty field.
     */
    private static String numberText(EditText field) {
        String text = field.getText().toString();
        return ".".equals(text) ? "" : text;
    }

    private void sendMessage(BillContentBean data, CommonInfoViewHolder holder) {
        // Reads the amount from the field, not from the bean, so it sees values the focus
        // listeners have just written.
        String moneyStr = numberText(holder.amount);
        double taxMoneyD = TextUtils.isEmpty(moneyStr) ? 0.00 : Double.parseDouble(moneyStr);
        // Splits the tax out of a tax-inclusive amount: tax = amount ÷ (1 + rate) × rate, e.g. 113
        // ÷ 1.13 × 0.13 = 13.
        double rate = Double.parseDouble(taxRate);
        double taxMoney = taxMoneyD / (rate + 1) * rate;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        data.setTaxMoney(CommonUtils.round(taxMoney));
        data.setTaxRate(taxRate);
        // The message carries no data of its own; the updated figures are in the bean.
        handler.sendEmptyMessage(0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views, looked up once by id. Binding and the focus listeners both read and
     * write the fields through it.
     */
    public class CommonInfoViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;
        EditText price;
        EditText count;
        EditText amount;
        LinearLayout moreLayout;
        LinearLayout editLayout;

        public CommonInfoViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.goods_name);
            price = (EditText) itemView.findViewById(R.id.goods_price);
            count = (EditText) itemView.findViewById(R.id.goods_count);
            amount = (EditText) itemView.findViewById(R.id.goods_amount);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.goods_info_more);
            code = (TextView) itemView.findViewById(R.id.goods_info_code);
            editLayout = (LinearLayout) itemView.findViewById(R.id.goods_edit_name);
        }
    }
}
