/*
 * Shows the steps of a service matter's process: a status label looked up in entries copied from
 * ShipperApplication.processStateMap, the handling user, the content and the creation date. The
 * content and the date are always set, but the label and the user are set only when the status has
 * an entry.
 */
package com.privoria.shipper.adapter.applyservice;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.service.applyservice.WfMatterProcess;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RegexUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessAdapter extends BaseQuickAdapter<WfMatterProcess, BaseViewHolder> {

    private Map<String, Object> statusMap = new LinkedHashMap<>();

    public ProcessAdapter(@LayoutRes int layoutResId, @Nullable List<WfMatterProcess> data) {
        super(layoutResId, data);
        statusMap.putAll(ShipperApplication.processStateMap);

    }

    @Override
    protected void convert(BaseViewHolder helper, WfMatterProcess item) {

        if (statusMap != null) {
            for (String s : statusMap.keySet()) {
                // The user is set inside the match, so a status with no label leaves both the
                // state and the user views as a recycled row last had them. The user text is
                // passed through RegexUtils.dealString before it is shown.
                if (item.getStatus().toString().equals(s)) {
                    helper.setText(R.id.process_state, statusMap.get(s).toString());
                    helper.setText(R.id.process_user, RegexUtils.dealString(item.getProcessUser()));
                    break;
                }
            }

        }

        helper.setText(R.id.process_content, item.getContent());
        helper.setText(R.id.process_date, DateUtils.formatDate3(item.getGmtCreate()));


    }


}
