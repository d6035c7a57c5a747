/*
 * Lists service matters, showing each one's creation time, status label, event name and content.
 * Status labels come from entries copied out of ShipperApplication.serviceStateMap in the
 * constructor. Event names come from eventMap, which starts empty and is filled by an asynchronous
 * request that the constructor starts. When that request succeeds, the whole list is bound again
 * so the rows pick up their event names.
 */
package com.privoria.shipper.adapter.applyservice;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.bean.sys.SystemConfig;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ApplyServiceAdapter extends BaseQuickAdapter<WfMatter, BaseViewHolder> {

    /**
     * Maps a status value, as a string, to its display label; putAll copies the entries, so later
     * changes to the application map are not seen here.
     */
    private Map<String, Object> stateMap = new LinkedHashMap<>();
    private Map<String, Object> optionMap = new LinkedHashMap<>();
    /**
     * Maps an event type value to its event name, keyed by SystemConfig value; it stays empty
     * until getMatterEvent succeeds.
     */
    private Map<String, Object> eventMap = new LinkedHashMap<>();

    public ApplyServiceAdapter(@LayoutRes int layoutResId, @Nullable List<WfMatter> data) {

        super(layoutResId, data);
        stateMap.putAll(ShipperApplication.serviceStateMap);
        optionMap.putAll(ShipperApplication.processOptionMap);

        // The request is asynchronous. Rows bound before it returns get no event name until
        // eventMap fills and the rows are bound again.
        getMatterEvent();

    }


    //获取服务事件
    private void getMatterEvent() {

        RetrofitUtil.getService().getMatterItem().enqueue(new MyCallBack<BaseBean<List<SystemConfig>>>() {
            @Override
            public void onSuccess(BaseBean<List<SystemConfig>> data) {
                        if (data.getData() != null) {
                            java.util.List<SystemConfig> list = data.getData();
                            for (int i = 0; i < list.size(); i++) {
                                // A repeated value overwrites the earlier name but keeps the
                                // position where it was first inserted.
                                eventMap.put(list.get(i).getValue(), list.get(i).getName());
                            }
                            // Binds every row again, so rows drawn before the data arrived now
                            // show their event names.
                            notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {

                    // On failure the message is shown and eventMap is left as it was.
                    ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Sends the same request again when the callback asks for a reload.
                getMatterEvent();
        }

            @Override
            public void onCertify(Response<BaseBean<List<SystemConfig>>> response) {

            }
        });


    }


    @Override
    protected void convert(BaseViewHolder helper, WfMatter item) {
        helper.setText(R.id.service_create_time, DateUtils.formatDate2(item.getGmtCreate()));
        if (stateMap != null) {
            for (Map.Entry<String, Object> entry : stateMap.entrySet()) {
                // Compares the status's string form with each key in a linear scan, e.g. status 2
                // matches key "2"; a status with no key leaves the text that the recycled row last
                // had.
                if (String.valueOf(entry.getKey()).equals(item.getStatus().toString())) {
                    helper.setText(R.id.service_state, entry.getValue().toString());
                    break;
                }
            }
        }

        if (eventMap != null) {
            for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
                // Uses the same lookup for the event name, with the matter type's string form; no
                // key matches until eventMap has been filled.
                if (entry.getKey().equals(item.getType().toString())) {
                    helper.setText(R.id.service_event_name, entry.getValue().toString());
                    break;
                }
            }
        }
        helper.setText(R.id.service_content, item.getContent());


    }


}
