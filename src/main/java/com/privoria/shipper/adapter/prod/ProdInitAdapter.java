/*
 * Shows a list of products that the user can select and price, and reports each selection, price
 * and memo change as EventBus events instead of writing them into the list. Items whose business
 * type is "prodDetialAccountService" get a layout with a 12-month or 6-month radio choice, and all
 * other items get the plain layout. A row click goes to the adapter's own onClick, which finds the
 * holder through the view tag set in onBindViewHolder, toggles the checkbox and posts a
 * ProdOrderEvent. Each bind removes the holder's previous TextWatchers before it sets any text and
 * then installs new ones, so text set while binding posts no events.
 */
package com.privoria.shipper.adapter.prod;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdListInit;
import com.privoria.shipper.eventbus.ProdMemoEvent;
import com.privoria.shipper.eventbus.ProdOrderEvent;
import com.privoria.shipper.myinterface.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProdInitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing rows, read by position on every bind and for the item count; nothing in this adapter
     * adds to or removes from it.
     */
    private List<ProdListInit> list;
    private LayoutInflater inflater;

    private static final int COMMON_TYPE = 0;
    private static final int ACCT_TYPE = 1;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ProdInitAdapter(Context context, List<ProdListInit> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing from the literal side means a null business type falls through to COMMON_TYPE
        // instead of throwing.
        if ("prodDetialAccountService".equals(list.get(position).getBusinessType())) {
            return ACCT_TYPE;
        } else {
            return COMMON_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view;
        if (viewType == ACCT_TYPE) {
            // Both layouts send the row click to this adapter's onClick, which later recovers the
            // holder from the tag that onBindViewHolder sets on this same view.
            view = new ProdInitViewHolder2(inflater.inflate(R.layout.item_pay_center2, parent, false));
            ((ProdInitViewHolder2) view).layout.setOnClickListener(this);
        } else {
            view = new ProdInitViewHolder(inflater.inflate(R.layout.item_pay_center, parent, false));
            ((ProdInitViewHolder) view).layout.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Each bind replaces the TextWatchers on the recycled EditTexts, and each watcher captures
     * the position from the bind that created it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProdListInit prod = list.get(position);
        if (holder instanceof ProdInitViewHolder) {
            final ProdInitViewHolder commonHolder = (ProdInitViewHolder) holder;
            // The watchers held by the holder belong to its previous bind, or are null on the
            // first bind. Removing them first keeps the setText calls below from posting events
            // for an old position.
            commonHolder.priceEdit.removeTextChangedListener(commonHolder.priceWatcher);
            commonHolder.memoEdit.removeTextChangedListener(commonHolder.memoWatcher);
            commonHolder.nameText.setText(prod.getProdName());
            // Watchers from earlier binds of this recycled holder are removed above, so setting
            // the price text here posts nothing.
            commonHolder.priceEdit.setText("" + prod.getInitPrice());
            commonHolder.checkBox.setChecked(prod.isSelected());
            // The checked state comes from the item's selected flag. An unchecked row hides and
            // clears its memo, and this posts nothing because the memo watcher is already removed.
            if (commonHolder.checkBox.isChecked()) {
                commonHolder.memoLayout.setVisibility(View.VISIBLE);
                commonHolder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_selected);
            } else {
                commonHolder.memoLayout.setVisibility(View.GONE);
                commonHolder.memoEdit.setText("");
                commonHolder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_unselected);
            }

            // onClick relies on this tag to find the holder from the clicked row view.
            commonHolder.layout.setTag(holder);

            commonHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits made while the row is unchecked post nothing.
                    if (commonHolder.checkBox.isChecked()) {
                        double price = 0;
                        // Empty or unparsable text counts as 0: "12.5" gives 12.5, while "" or
                        // "abc" gives 0.0.
                        if (!TextUtils.isEmpty(commonHolder.priceEdit.getText())) {
                            try {
                                price = Double.valueOf(commonHolder.priceEdit.getText().toString());
                            } catch (NumberFormatException e) {
                                price = 0d;
                            }
                        } else {
                            price = 0d;
                        }
                        // The position is the one captured when this watcher was created, and the
                        // plain layout always sends an empty month label.
                        EventBus.getDefault().post(new ProdOrderEvent(position, price, "", commonHolder.memoEdit.getText().toString(), commonHolder.checkBox.isChecked()));
                    }
                }
            };
            commonHolder.priceEdit.addTextChangedListener(commonHolder.priceWatcher);

            commonHolder.memoWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A checked row posts the current memo with an empty month label.
                    if (commonHolder.checkBox.isChecked()) {
                        EventBus.getDefault().post(new ProdMemoEvent(position, "", commonHolder.memoEdit.getText().toString()));
                    } else {
                        // Clearing the text runs this watcher again with an empty string, which
                        // posts an empty ProdMemoEvent before this call posts its own. The length
                        // check stops that nested call from clearing the text again.
                        if (s.length() > 0) {
                            commonHolder.memoEdit.setText("");
                        }
                        EventBus.getDefault().post(new ProdMemoEvent(position, "", ""));
                    }
                }
            };
            commonHolder.memoEdit.addTextChangedListener(commonHolder.memoWatcher);

        } else if (holder instanceof ProdInitViewHolder2) {
            final ProdInitViewHolder2 acctHolder = (ProdInitViewHolder2) holder;
            acctHolder.priceEdit.removeTextChangedListener(acctHolder.priceWatcher);
            acctHolder.memoEdit.removeTextChangedListener(acctHolder.memoWatcher);
            // The radio listener is detached first, so selecting radio12 below posts nothing. That
            // line resets every bound account row to the 12-month option.
            acctHolder.radioGroup.setOnCheckedChangeListener(null);
            acctHolder.nameText.setText(prod.getProdName());
            acctHolder.priceEdit.setText("" + prod.getInitPrice());
            acctHolder.checkBox.setChecked(prod.isSelected());
            acctHolder.radio12.setChecked(true);
            if (acctHolder.checkBox.isChecked()) {
                acctHolder.memoLayout.setVisibility(View.VISIBLE);
                acctHolder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_selected);
            } else {
                acctHolder.memoLayout.setVisibility(View.GONE);
                acctHolder.memoEdit.setText("");
                acctHolder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_unselected);
            }

            acctHolder.layout.setTag(acctHolder);

            // Selecting an option writes its fixed price into the price field; for example, "" +
            // 6000d gives "6000.0". That setText runs the price watcher installed below, which for
            // a checked row posts a ProdOrderEvent with an empty month label. This listener then
            // posts a second event carrying the option's label, whether or not the row is checked.
            acctHolder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int selectedId = group.getCheckedRadioButtonId();
                    acctHolder.priceEdit.requestFocus();
                    switch (selectedId) {
                        case R.id.radio12:
                            //选了12个月
                            acctHolder.priceEdit.setText("" + 6000d);
                            EventBus.getDefault().post(new ProdOrderEvent(position, 6000d, acctHolder.radio12.getText().toString(), acctHolder.memoEdit.getText().toString(), acctHolder.checkBox.isChecked()));
                            break;
                        case R.id.radio6:
                            acctHolder.priceEdit.setText("" + 3000d);
                            EventBus.getDefault().post(new ProdOrderEvent(position, 3000d, acctHolder.radio6.getText().toString(), acctHolder.memoEdit.getText().toString(), acctHolder.checkBox.isChecked()));
                            break;
                    }
                }
            });

            // Parses the price the same way as the plain row: empty or unparsable text gives 0,
            // and nothing is posted while the row is unchecked.
            acctHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (acctHolder.checkBox.isChecked()) {
                        double price = 0;
                        if (!TextUtils.isEmpty(acctHolder.priceEdit.getText())) {
                            try {
                                price = Double.valueOf(acctHolder.priceEdit.getText().toString());
                            } catch (NumberFormatException e) {
                                price = 0d;
                            }
                        } else {
                            price = 0d;
                        }
                        EventBus.getDefault().post(new ProdOrderEvent(position, price, "", acctHolder.memoEdit.getText().toString(), acctHolder.checkBox.isChecked()));
                    }
                }
            };
            acctHolder.priceEdit.addTextChangedListener(acctHolder.priceWatcher);

            acctHolder.memoWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (acctHolder.checkBox.isChecked()) {
                        // The label is radio12's text when radio12 is checked and radio6's text
                        // otherwise, so with neither option checked the 6-month label is sent.
                        String months = "";
                        if (acctHolder.radio12.isChecked()) {
                            months = acctHolder.radio12.getText().toString();
                        } else {
                            months = acctHolder.radio6.getText().toString();
                        }
                        EventBus.getDefault().post(new ProdMemoEvent(position, months, acctHolder.memoEdit.getText().toString()));
                    } else {
                        // As in the plain row, clearing the memo runs this watcher once more, so a
                        // non-empty memo on an unchecked row posts two empty ProdMemoEvents.
                        if (s.length() > 0) {
                            acctHolder.memoEdit.setText("");
                        }
                        EventBus.getDefault().post(new ProdMemoEvent(position, "", ""));
                    }
                }
            };
            acctHolder.memoEdit.addTextChangedListener(acctHolder.memoWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Toggles the row's selection and reports the new state. Unlike the watchers, this takes the
     * position from getLayoutPosition at click time rather than from a value captured at bind
     * time.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ProdInitViewHolder) {
            ProdInitViewHolder holder = (ProdInitViewHolder) v.getTag();
            holder.priceEdit.requestFocus();
            // The checkbox, its image and the memo area switch together, so the event posted below
            // carries the state after the toggle.
            if (holder.checkBox.isChecked()) {
                holder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_unselected);
                holder.checkBox.setChecked(false);
                holder.memoLayout.setVisibility(View.GONE);
            } else {
                holder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_selected);
                holder.checkBox.setChecked(true);
                holder.memoLayout.setVisibility(View.VISIBLE);
            }
            double price = 0;
            // Same price rule as the watchers: empty or non-numeric text is sent as 0.
            if (!TextUtils.isEmpty(holder.priceEdit.getText())) {
                try {
                    price = Double.valueOf(holder.priceEdit.getText().toString());
                } catch (NumberFormatException e) {
                    price = 0d;
                }
            } else {
                price = 0d;
            }
            EventBus.getDefault().post(new ProdOrderEvent(holder.getLayoutPosition(), price, "", holder.memoEdit.getText().toString(), holder.checkBox.isChecked()));
        } else if (v.getTag() instanceof ProdInitViewHolder2) {
            ProdInitViewHolder2 holder = (ProdInitViewHolder2) v.getTag();
            holder.priceEdit.requestFocus();
            holder.memoLayout.setVisibility(View.VISIBLE);
            if (holder.checkBox.isChecked()) {
                holder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_unselected);
                holder.checkBox.setChecked(false);
                holder.memoLayout.setVisibility(View.GONE);
            } else {
                holder.checkBoxImage.setImageResource(R.mipmap.icon_circle_checkbox_selected);
                holder.checkBox.setChecked(true);
                holder.memoLayout.setVisibility(View.VISIBLE);
            }
            double price = 0;
            if (!TextUtils.isEmpty(holder.priceEdit.getText())) {
                try {
                    price = Double.valueOf(holder.priceEdit.getText().toString());
                } catch (NumberFormatException e) {
                    price = 0d;
                }
            } else {
                price = 0d;
            }
            String months = "";
            // Same month rule as the account memo watcher: radio6's label unless radio12 is
            // checked.
            if (holder.radio12.isChecked()) {
                months = holder.radio12.getText().toString();
            } else {
                months = holder.radio6.getText().toString();
            }
            EventBus.getDefault().post(new ProdOrderEvent(holder.getLayoutPosition(), price, months, holder.memoEdit.getText().toString(), holder.checkBox.isChecked()));
        }
    }


    /**
     * Holder for the account-service layout. It adds the radio group and its two options to the
     * plain holder's views and looks up its price, memo and row views under their own ids.
     */
    class ProdInitViewHolder2 extends RecyclerView.ViewHolder {

        LinearLayout checkBoxLayout;
        TextView nameText;
        EditText priceEdit;
        LinearLayout layout;
        EditText memoEdit;
        RadioGroup radioGroup;
        LinearLayout memoLayout;
        CheckBox checkBox;
        ImageView checkBoxImage;
        RadioButton radio6, radio12;
        /**
         * Watchers from the latest bind, kept so that the next bind can remove them before it
         * reuses these views.
         */
        TextWatcher priceWatcher, memoWatcher;

        public ProdInitViewHolder2(View itemView) {
            super(itemView);
            checkBoxLayout = (LinearLayout) itemView.findViewById(R.id.prod_checkbox);
            nameText = (TextView) itemView.findViewById(R.id.prod_name);
            priceEdit = (EditText) itemView.findViewById(R.id.acct_price);
            layout = (LinearLayout) itemView.findViewById(R.id.acct_layout);
            memoEdit = (EditText) itemView.findViewById(R.id.acct_memo);
            radioGroup = (RadioGroup) itemView.findViewById(R.id.acct_radio_group);
            memoLayout = (LinearLayout) itemView.findViewById(R.id.memo_layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            checkBoxImage = (ImageView) itemView.findViewById(R.id.checkbox_image);
            radio6 = (RadioButton) itemView.findViewById(R.id.radio6);
            radio12 = (RadioButton) itemView.findViewById(R.id.radio12);
        }
    }

    /**
     * Holder for the plain product layout, with the same watcher bookkeeping as the account
     * holder.
     */
    class ProdInitViewHolder extends RecyclerView.ViewHolder {

        LinearLayout checkBoxLayout;
        TextView nameText;
        EditText priceEdit;
        LinearLayout layout;
        EditText memoEdit;
        LinearLayout memoLayout;
        CheckBox checkBox;
        ImageView checkBoxImage;
        TextWatcher priceWatcher, memoWatcher;

        public ProdInitViewHolder(View itemView) {
            super(itemView);

            checkBoxLayout = (LinearLayout) itemView.findViewById(R.id.prod_checkbox);
            nameText = (TextView) itemView.findViewById(R.id.prod_name);
            priceEdit = (EditText) itemView.findViewById(R.id.prod_price);
            layout = (LinearLayout) itemView.findViewById(R.id.prod_layout);
            memoEdit = (EditText) itemView.findViewById(R.id.prod_memo);
            memoLayout = (LinearLayout) itemView.findViewById(R.id.memo_layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            checkBoxImage = (ImageView) itemView.findViewById(R.id.checkbox_image);
        }
    }
}
