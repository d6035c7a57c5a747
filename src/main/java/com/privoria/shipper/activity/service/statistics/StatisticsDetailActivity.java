/*
 * Loads one statistic record by the "statisticsId" extra of the launching Intent and shows its car
 * number, type, load, owner and creation date. It also shows the record's lease file images. Image
 * addresses are built from the service base plus each file's url and id, then handed to
 * NinePhotoAdapter as a single group. Tapping a photo opens a preview of that group, but only when
 * storage and camera permissions are granted; otherwise it requests them.
 */
package com.privoria.shipper.activity.service.statistics;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.NinePhotoAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.statistics.LeaseFilesBean;
import com.privoria.shipper.bean.service.statistics.StatisticsList;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * des:运力统计详情页面
 */

public class StatisticsDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.sta_detail_car_number)
    TextView staDetailCarNumber;
    @BindView(R.id.sta_detail_car_type)
    TextView staDetailCarType;
    @BindView(R.id.sta_detail_car_weight)
    TextView staDetailCarWeight;
    @BindView(R.id.sta_detail_car_owner)
    TextView staDetailCarOwner;
    @BindView(R.id.sta_detail_car_time)
    TextView staDetailCarTime;
    @BindView(R.id.sta_detail_agreement_recycler)
    RecyclerView staDetailAgreementRecycler;
    /**
     * The photo layout last tapped while permissions were granted; photoPreviewWrapper reads it to
     * build the preview.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private NinePhotoAdapter adapter;
    private List<LeaseFilesBean> imageList ;
    /**
     * Full image addresses gathered by updateView and handed to the adapter as its only group.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "运力统计详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        // The id is passed to the request as read; a missing extra gives null.
        id=getIntent().getStringExtra("statisticsId");
        // The adapter must exist before loadData, because updateView writes to it.
        initRecycler();
        loadData();
    }

    private void initRecycler() {
        adapter = new NinePhotoAdapter(this, staDetailAgreementRecycler);
        staDetailAgreementRecycler.setAdapter(adapter);
        staDetailAgreementRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadData() {
        RetrofitUtil.getService().getStatisticsDetail(id).enqueue(new Callback<BaseBean<StatisticsList>>() {
            @Override
            public void onResponse(Call<BaseBean<StatisticsList>> call, Response<BaseBean<StatisticsList>> response) {
                if (response.body() != null) {
                    Logger.d("运力详情  %s ", response.body().toString());
                    // A false status shows the server's message; a null body is ignored with no
                    // message.
                    if (response.body().isStatus()) {
                        StatisticsList statisticsList = response.body().getData();
                        if (statisticsList != null) {
                            updateView(statisticsList);
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<StatisticsList>> call, Throwable t) {
                Logger.d("运力详情 url  %s ", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void updateView(StatisticsList statisticsList) {
        staDetailCarNumber.setText(statisticsList.getCarNumber());
        staDetailCarOwner.setText(statisticsList.getOwnerName());
        // The car type code is mapped to its display name through the app-wide carTypeList.
        String carTypeName = CommonUtils.dealState(statisticsList.getCarType(), ShipperApplication.carTypeList);
        staDetailCarType.setText(carTypeName);
        staDetailCarWeight.setText(String.valueOf(statisticsList.getActualLoad()));
        staDetailCarTime.setText(DateUtils.formatDate2(statisticsList.getGmtCreate()));
        imageList=statisticsList.getLeaseFiles();
        if(imageList!=null){
            for (int i=0;i<imageList.size();i++){
                String picUrl = BaseUrlApi.SERVICE + imageList.get(i).getUrl()+imageList.get(i).getId();
                photoList.add(picUrl);
            }
            // Wrapping photoList in a one-element list puts all images into one group.
            List<ArrayList<String>> list = new ArrayList<>();
            list.add(photoList);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_detail;
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Preview opens only when all three permissions are granted; otherwise they are requested
        // and this tap is not previewed.
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            mCurrentClickNpl = ninePhotoLayout;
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


    @Override
    public void doYourNeedDo() {
        photoPreviewWrapper();
    }

    private void photoPreviewWrapper() {
        // Returns without action when no photo has been tapped while permissions were granted.
        if (mCurrentClickNpl == null) {
            return;
        }

        // The preview gets the tapped layout's full photo list and the tapped index, so it opens
        // at that photo; the second argument is null.
        startActivity(BGAPhotoPreviewActivity.newIntent(this, null, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
    }

}
