/*
 * Binds each notice to a row showing only its title and its creation time, formatted by
 * DateUtils.formatDate2. The notice list comes from the constructor, and no other notice fields
 * are shown.
 */
package com.privoria.shipper.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

/**
 * 公告类型的listView的适配器
 */

public class NoticeAdapter extends BaseQuickAdapter<Gnotice,BaseViewHolder> {
    public NoticeAdapter(@LayoutRes int layoutResId, @Nullable List<Gnotice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gnotice item) {
        helper.setText(R.id.notice_title,item.getTitle());
        helper.setText(R.id.notice_time, DateUtils.formatDate2(item.getGmtCreate()));
    }
}
