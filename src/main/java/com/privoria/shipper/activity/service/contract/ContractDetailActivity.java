/*
 * Shows one contract's details: drawee name and id, begin and end dates, invoice limit and
 * attached images. initView reads the contract id from the launching intent, sets up the image
 * list and requests the details. A successful answer fills the text views and turns each file
 * address into an image URL for NinePhotoAdapter. Tapping an image opens a full-screen preview of
 * the tapped layout, which is recorded in mCurrentClickNpl.
 */
package com.privoria.shipper.activity.service.contract;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.NinePhotoAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.contract.ContractList;
import com.privoria.shipper.bean.service.contract.EditContractData;
import com.privoria.shipper.bean.service.contract.FileListBean;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业务合同详情
 */
public class ContractDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.contract_detail_drawee_name)
    TextView contractDetailDraweeName;
    @BindView(R.id.contract_detail_drawee_id)
    TextView contractDetailDraweeId;
    @BindView(R.id.contract_detail_begin_date)
    TextView contractDetailBeginDate;
    @BindView(R.id.contract_detail_end_date)
    TextView contractDetailEndDate;
    @BindView(R.id.contract_detail_money)
    TextView contractDetailMoney;
    @BindView(R.id.contract_detail_photos)
    RecyclerView contractDetailPhotos;

    /**
     * Contract id taken from the intent extra "contractId"; it is null if the extra is missing and
     * is sent to the server as it is.
     */
    private String id;
    private NinePhotoAdapter adapter;

    /**
     * The layout whose image was last tapped while the permissions were granted; it is null until
     * then, and photoPreviewWrapper does nothing while it is null.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Image URLs for the adapter; updateView appends to this field and passes it on as the only
     * group.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "业务合同", false, 0, null, null);
    }

    @Override
    public void initView() {
        // The id must be read before loadData, because loadData sends it.
        id = getIntent().getStringExtra("contractId");
        initRecycler();
        loadData();
    }

    private void initRecycler() {
        adapter = new NinePhotoAdapter(this, contractDetailPhotos);
        contractDetailPhotos.setAdapter(adapter);
        contractDetailPhotos.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadData() {
        RetrofitUtil.getService().getContractDetail(id).enqueue(new Callback<BaseBean<EditContractData>>() {
            @Override
            public void onResponse(Call<BaseBean<EditContractData>> call, Response<BaseBean<EditContractData>> response) {
                // A null body, which Retrofit returns for unsuccessful HTTP codes, shows nothing
                // and no message.
                if (response.body() != null) {
                    //写入日志
                    Logger.d("业务合同详情  %s", response.body().toString());
                    // Data is shown only when the server flags success and supplies data;
                    // otherwise the server's message is toasted.
                    if (response.body().isStatus() && response.body().getData() != null) {
                        updateView(response.body().getData());
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<EditContractData>> call, Throwable t) {
                //写入日志
                Logger.d("业务合同详情  url %s", call.request().body().toString());
                // On a network failure the request body text is both logged and shown to the user.
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void updateView(EditContractData data) {
        ContractList contract = data.getContract();
        List<FileListBean> list = data.getFileList();
        // Without a contract the text views keep their layout values, but the images are still
        // processed.
        if (contract != null) {
            contractDetailDraweeName.setText(contract.getDraweeName());
            contractDetailDraweeId.setText(contract.getDraweePartyid());
            contractDetailBeginDate.setText(DateUtils.formatDate2(contract.getContractBeginDate()));
            contractDetailEndDate.setText(DateUtils.formatDate2(contract.getContractEndDate()));
            // A null limit clears the field; otherwise the unit 万元 is appended, so 50 shows as
            // "50万元".
            if (contract.getLimitInvoice() == null) {
                contractDetailMoney.setText("");
            } else {
                contractDetailMoney.setText(contract.getLimitInvoice() + "万元");
            }
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each URL is SERVICE + "/sharedata/import/images" + fileAddress; for example, a
                // fileAddress of "/a.jpg" gives SERVICE + "/sharedata/import/images/a.jpg".
                String str = BaseUrlApi.SERVICE + "/sharedata/import/images" + list.get(i).getFileAddress();
                photoList.add(str);
            }
            // All the URLs go into one inner list, so the adapter gets exactly one group.
            List<ArrayList<String>> listList = new ArrayList<>();
            listList.add(photoList);
            adapter.setData(listList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Preview opens only when all three permissions are already granted. Otherwise they are
        // requested, and the preview is not opened in this call.
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // The tapped layout is stored before the preview starts, because photoPreviewWrapper
            // reads this field instead of taking parameters.
            mCurrentClickNpl = ninePhotoLayout;
            doYourNeedDo();
        } else {
            AndPermission.with(this).requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
        }
    }

    @Override
    public void doYourNeedDo() {
        // Runs the preview for the layout recorded at the last granted tap.
        photoPreviewWrapper();
    }

    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        // Opens the preview on the tapped layout's image list, starting at the tapped position,
        // with the second argument left null.
        startActivity(BGAPhotoPreviewActivity.newIntent(this, null, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
    }

    @Override
    public void initLisener() {

    }
}
