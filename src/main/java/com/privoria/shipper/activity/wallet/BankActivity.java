/*
 * Shows the user's bound bank cards in a vertical list, with a toolbar add button that opens
 * AddBankCardActivity. On every resume it shows a loading dialog and requests the card list. The
 * response callback refills bankList in place, notifies BankAdapter and switches an empty-state
 * layout on or off. The adapter's success listener calls the same request, so a success it reports
 * re-fetches the list.
 */
package com.privoria.shipper.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bank.BankListData;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BankActivity extends BaseActivity {
    @BindView(R.id.bank_recycler)
    RecyclerView bankRecycler;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Shared by reference with BankAdapter, so it is cleared and refilled rather than reassigned;
     * a new list object would leave the adapter showing stale rows.
     */
    private List<BankListData> bankList = new ArrayList<>();
    private BankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "银行卡", true, R.mipmap.icon_add, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initLisener() {

    }

    @Override
    protected void onResume() {
        // Requesting on each resume means a card added in AddBankCardActivity appears on return
        // without a result being passed back.
        super.onResume();
        showLoadingDialog();
        getBankList();
    }

    private void getBankList() {
        RetrofitUtil.getService().getBindBankCard()
                .enqueue(new MyCallBack<BaseBean<List<BankListData>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BankListData>> data) {
                        hideLoadingDialog();
                        // A null payload returns early, leaving the previous rows and empty-state
                        // visibility as they were; the dialog has already been hidden on the line
                        // above.
                        if (null == data.getData()) return;
                        bankList.clear();
                        bankList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // An empty but non-null list shows the no-card image and prompt, while one
                        // or more cards hide the empty-state layout.
                        if (bankList.size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_bank);
                            noDataContent.setText("银行卡在哪里？赶快来添加吧！！");
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onReloadData() {
                        // Re-sends the same request without showing the loading dialog again.
                        getBankList();
                    }

                    @Override
                    public void onFail(String eMsg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(eMsg);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<List<BankListData>>> response) {

                    }

                });
    }

    /**
     * adapter is created here and dereferenced in onSuccess, so this must run before any list
     * response arrives.
     */
    private void initRecyclerView() {
        bankRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BankAdapter(this, bankList);
        bankRecycler.setAdapter(adapter);
        adapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                getBankList();
            }

            @Override
            public void onFail() {

            }
        });
    }
}
