/*
 * Lets a user create a business contract, or edit one loaded by id, with drawee name, taxpayer id,
 * date range, amount and a grid of scanned contract images, then save or submit it to the server.
 * In edit mode initData fetches the contract and updateView fills the fields and the grid, keeping
 * server image URLs in list and their ids in fileIdList at matching positions. Picker, preview and
 * delete callbacks keep list in step with the grid. verify reads the fields, splits images into
 * already uploaded ids (idMap) and new local files (param), and picks one of four request methods
 * from isSave and whether any new file exists.
 */
package com.privoria.shipper.activity.service.contract;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.contract.ContractList;
import com.privoria.shipper.bean.service.contract.EditContractData;
import com.privoria.shipper.bean.service.contract.FileListBean;
import com.privoria.shipper.service.LocalDefine;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddContractActivity extends BaseActivity
        implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener {


    @BindView(R.id.contract_company_name)
    EditText contractCompanyName;
    @BindView(R.id.contract_number)
    EditText contractNumber;
    @BindView(R.id.contract_start_time)
    TextView contractStartTime;
    @BindView(R.id.contract_end_time)
    TextView contractEndTime;
    @BindView(R.id.contract_money)
    TextView contractMoney;
    @BindView(R.id.contract_add_photos)
    BGASortableNinePhotoLayout contractAddPhotos;
    @BindView(R.id.contract_save_button)
    Button contractSaveButton;
    @BindView(R.id.contract_submit_button)
    Button contractSubmitButton;

    /**
     * True when opened with the isUpdate extra. It turns on loading of existing data and makes the
     * picker replace the grid instead of appending to it.
     */
    private boolean isUpdate;

    private String draweeName;//企业名称
    private String draweeid;//纳税人识别号
    private String beginDate;//开始日期
    private String endDate;//结束日期
    private String money;//合同金额
    /**
     * Stays null when creating; all four request methods pass it unchanged either way.
     */
    private String id;//修改合同id
    /**
     * Set by the clicked button just before verify; true routes to the save endpoints, false to
     * submit.
     */
    private boolean isSave;

    /**
     * Images in grid order: server images as full URLs built in updateView, new ones as local file
     * paths. verify relies on the URL prefix to tell them apart.
     */
    private ArrayList<String> list = new ArrayList<>();//上传的图片实体
    /**
     * Ids of server images, index-aligned with the server URLs in list as updateView added them.
     * The preview result uses that alignment to keep only ids whose URLs remain.
     */
    private ArrayList<String> fileIdList = new ArrayList<>();//已上传图片的id实体
    /**
     * Reused across calls and cleared by verify before each request.
     */
    private Map<String, String> idMap = new HashMap<>();
    /**
     * Multipart file parts for local images only, keyed by list index and rebuilt by verify. When
     * it is empty, verify picks the file-free request variants.
     */
    private Map<String, RequestBody> param = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contract;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "业务合同", false, 0, null, null);
    }

    @Override
    public void initView() {
        // Defaults to create mode when the extra is absent.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (isUpdate) {
            id = getIntent().getStringExtra("contractId");
            // Asynchronous: the fields are filled later, when the response arrives, so the grid
            // setup below runs first.
            initData();
        }
        contractAddPhotos.setDelegate(this);
        contractAddPhotos.setDeleteDrawableResId(R.mipmap.icon_image_delete);
        contractAddPhotos.setPlusDrawableResId(R.mipmap.take_photo);
        // Caps the grid at 50 images; choicePhotoWrapper asks the picker only for the remaining
        // slots.
        contractAddPhotos.setMaxItemCount(50);

    }

    @Override
    public void initLisener() {
        // The date fields open a picker through selectDate instead of taking typed text; both
        // buttons go through verify.
        contractStartTime.setOnClickListener(this);
        contractEndTime.setOnClickListener(this);
        contractSaveButton.setOnClickListener(this);
        contractSubmitButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contract_start_time://开始日期
                selectDate(contractStartTime);
                break;
            case R.id.contract_end_time://结束日期
                selectDate(contractEndTime);
                break;
            case R.id.contract_save_button:
                isSave = true;
                verify();
                break;
            case R.id.contract_submit_button:
                isSave = false;
                verify();
                break;
            default:
                break;
        }
    }


    /**
     * Loads the contract for id. Only a non-null body with a true status reaches updateView; any
     * other response is only logged.
     */
    private void initData() {
        RetrofitUtil.getService()
                .initContractData(id)
                .enqueue(new Callback<BaseBean<EditContractData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<EditContractData>> call, Response<BaseBean<EditContractData>> response) {
                        if (response.body() != null) {
                            Logger.d("编辑业务合同  %s", response.body().toString());
                            if (response.body().isStatus()) {
                                updateView(response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<EditContractData>> call, Throwable t) {
                        Logger.d("编辑业务合同  url  %s", call.request().body().toString());
                    }
                });
    }

    /**
     * Copies the server record into both the fields and the local state that verify later reads. A
     * null limitInvoice leaves the amount empty, so verify then asks for a value, 0 if none.
     */
    private void updateView(EditContractData data) {
        if (data != null) {
            ContractList contract = data.getContract();
            List<FileListBean> fileList = data.getFileList();
            if (contract != null) {
                draweeName = contract.getDraweeName();
                draweeid = contract.getDraweePartyid();
                beginDate = DateUtils.formatDate2(contract.getContractBeginDate());
                endDate = DateUtils.formatDate2(contract.getContractEndDate());
                contractCompanyName.setText(draweeName);
                contractNumber.setText(draweeid);
                contractStartTime.setText(beginDate);
                contractEndTime.setText(endDate);
                if (contract.getLimitInvoice() == null) {
                    contractMoney.setText("");
                } else {
                    contractMoney.setText(contract.getLimitInvoice() + "");
                }
            }
            // Rebuilds list and fileIdList in parallel so index i of each refers to the same
            // image. Example: a file with id 12 and address /a.png yields id "12" and URL SERVICE
            // + /sharedata/import/images/a.png.
            if (fileList.size() > 0) {
                list.clear();
                fileIdList.clear();
                for (int i = 0; i < fileList.size(); i++) {
                    String fileAddress = fileList.get(i).getFileAddress();
                    String id = String.valueOf(fileList.get(i).getId());
                    fileIdList.add(id);
                    list.add(BaseUrlApi.SERVICE + "/sharedata/import/images" + fileAddress);
                }
                contractAddPhotos.setData(list);
            }
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 检查权限
        if (AndPermission.hasPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            doYourNeedDo();
        } else {
            AndPermission.with(this)
                    .requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .send();
        }
    }

    /**
     * BaseActivity hook, which this class fills by opening the photo picker.
     */
    @Override
    public void doYourNeedDo() {
        choicePhotoWrapper();
    }

    private void choicePhotoWrapper() {

        // Requests at most the free slots: with 3 images shown and a cap of 50, the picker allows
        // 47. In edit mode the current grid is passed as the preselected set, and the result then
        // replaces the grid instead of being appended.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this,
                new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"),
                contractAddPhotos.getMaxItemCount() - contractAddPhotos.getItemCount(),
                isUpdate ? contractAddPhotos.getData() : null,
                false);
        startActivityForResult(photoPickerIntent, LocalDefine.REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same position from list and fileIdList so both stay aligned with the grid.
        // The bounds checks skip any list shorter than the grid, as fileIdList is when new local
        // images follow the server ones.
        contractAddPhotos.removeItem(position);

        if (position < list.size()) {
            list.remove(position);
        }
        if (position < fileIdList.size()) {
            fileIdList.remove(position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews the grid with every image also marked selected, starting at the tapped one. The
        // returned selection is handled in the preview branch of onActivityResult.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this,
                contractAddPhotos.getMaxItemCount(),
                models,
                models,
                position,
                false), LocalDefine.REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is rebuilt from the grid so it always matches what is displayed.
        if (resultCode == RESULT_OK && requestCode == LocalDefine.REQUEST_CODE_CHOOSE_PHOTO) {
            // Edit mode replaces the grid with the picker's full selection, while create mode
            // appends the new picks; in both, list is then copied from the grid.
            if (isUpdate) {
                contractAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                list.clear();
                list.addAll(contractAddPhotos.getData());
            } else {
                contractAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
                list.clear();
                list.addAll(contractAddPhotos.getData());
            }
            Logger.d("业务合同图片集合  %s", list.toString());
        } else if (requestCode == LocalDefine.REQUEST_CODE_PHOTO_PREVIEW) {
            contractAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            ArrayList<String> keptIds = new ArrayList<>();
            for (int i = 0; i < fileIdList.size() && i < list.size(); i++) {
                if (contractAddPhotos.getData().contains(list.get(i))) {
                    keptIds.add(fileIdList.get(i));
                }
            }
            fileIdList.clear();
            fileIdList.addAll(keptIds);
            list.clear();
            list.addAll(contractAddPhotos.getData());
        }
    }


    /**
     * Checks the fields in order and stops at the first missing or invalid one with a toast,
     * sending nothing in that case.
     */
    private void verify() {

        draweeName = contractCompanyName.getText().toString();
        draweeid = contractNumber.getText().toString();
        beginDate = contractStartTime.getText().toString();
        endDate = contractEndTime.getText().toString();
        money = contractMoney.getText().toString();

        if (TextUtils.isEmpty(draweeName)) {
            contractCompanyName.requestFocus();
            ToastUtils.shortToast("请输入企业名称!");
            return;
        } else if (TextUtils.isEmpty(draweeid)) {
            contractNumber.requestFocus();
            ToastUtils.shortToast("请输入纳税人识别号!");
            return;
        } else if (TextUtils.isEmpty(beginDate)) {
            ToastUtils.shortToast("请选择合同开始日期!");
            return;
        } else if (TextUtils.isEmpty(endDate)) {
            ToastUtils.shortToast("请选择合同结束日期!");
            return;
        } else if (beginDate.compareTo(endDate) > 0) {
            ToastUtils.shortToast("合同结束日期不能小于合同开始日期!");
            return;
        } else if (TextUtils.isEmpty(money)) {
            contractMoney.requestFocus();
            ToastUtils.shortToast("请输入合同金额，若无合同金额请填写0!");
            return;
        }

        // At least one image, old or new, is required.
        if (list.size() == 0) {
            ToastUtils.shortToast("请上传业务合同!");
            return;
        }

        // Only local paths become file parts; server URLs are skipped but still take up their
        // index. Example: list [SERVICE + /sharedata/import/images/a.png, /storage/b.jpg] gives
        // one part, keyed scannedFile[1].file";filename="/storage/b.jpg.
        param.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).startsWith((BaseUrlApi.SERVICE + "/sharedata/import/images"))) {
                param.put("scannedFile[" + i + "].file\";filename=\"" + list.get(i), RequestBody.create(MediaType.parse("multipart/form-data"), new File(list.get(i))));
            }
        }

        // Server image ids are numbered from 0 in fileIdList order, separately from the indices
        // used for the new files above.
        idMap.clear();
        if (fileIdList.size() > 0) {
            for (int i = 0; i < fileIdList.size(); i++) {
                idMap.put("scannedFile[" + i + "].id", fileIdList.get(i));
            }
        }

        // Shown before the request; every response and failure callback of the four request
        // methods hides it.
        showLoadingDialog();

        // Four endpoints: save or submit, each with a file-free variant used when there is no new
        // local image.
        if (isSave) {
            if (param.size() == 0) {
                saveContract2();
            } else {
                saveContract();
            }
        } else {
            if (param.size() == 0) {
                submitContract2();
            } else {
                submitContract();
            }
        }
    }

    /**
     * Sends the fields and the kept image ids only. A true status toasts the server message and
     * closes the screen; a false one toasts and stays open so the user can retry. A null body only
     * hides the dialog.
     */
    private void saveContract2() {
        RetrofitUtil.getService()
                .saveContract2(id, draweeName, draweeid, beginDate, endDate, money, idMap)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (response.body() != null) {
                            Logger.d("保存业务合同2  %s", response.body().toString());
                            if (response.body().isStatus()) {
                                ToastUtils.shortToast(response.body().getMessage());
                                finish();
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("保存业务合同2  url %s", call.request().body().toString());
                        hideLoadingDialog();
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }

    /**
     * Same as saveContract2, but also uploads the new file parts in param. Its failure path only
     * logs and hides the dialog, with no toast.
     */
    private void saveContract() {
        RetrofitUtil.getService()
                .saveContract(id, draweeName, draweeid, beginDate, endDate, money, idMap, param)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (response.body() != null) {
                            Logger.d("保存业务合同  %s", response.body().toString());
                            if (response.body().isStatus()) {
                                ToastUtils.shortToast(response.body().getMessage());
                                finish();
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("保存业务合同  url %s", call.request().body().toString());
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Submit counterpart of saveContract2, with the same handling of success, error status and
     * failure.
     */
    private void submitContract2() {
        RetrofitUtil.getService()
                .submitContract2(id, draweeName, draweeid, beginDate, endDate, money, idMap)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (response.body() != null) {
                            Logger.d("提交业务合同2  %s", response.body().toString());
                            if (response.body().isStatus()) {
                                ToastUtils.shortToast(response.body().getMessage());
                                finish();
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("提交业务合同2  url %s", call.request().body().toString());
                        hideLoadingDialog();
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }

    /**
     * Submit counterpart of saveContract, also sending param; unlike saveContract, its failure
     * path toasts the request body text.
     */
    private void submitContract() {
        RetrofitUtil.getService()
                .submitContract(id, draweeName, draweeid, beginDate, endDate, money, idMap, param)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (response.body() != null) {
                            Logger.d("提交业务合同  %s", response.body().toString());
                            if (response.body().isStatus()) {
                                ToastUtils.shortToast(response.body().getMessage());
                                finish();
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("提交业务合同  url %s", call.request().body().toString());
                        hideLoadingDialog();
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }
}
