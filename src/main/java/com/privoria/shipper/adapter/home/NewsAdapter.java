/*
 * Binds news items to rows with a title, a formatted publish time and a picture. The picture view
 * is first reset to a default image. If the item's attachment map has a titlePic entry, Glide then
 * loads the first attachment of that entry over it.
 */
package com.privoria.shipper.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * 新闻资讯适配器
 */

public class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public NewsAdapter(@LayoutRes int layoutResId, @Nullable List<News> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News news) {

        helper.setText(R.id.news_title, news.getTitle());
        helper.setText(R.id.news_time, DateUtils.formatDate2(news.getGmtPublish()));

        ImageView imageView = helper.getView(R.id.news_icon);

        // The image view is reset first, so a recycled row without a title picture shows the
        // default image instead of the previous bind's picture.
        Glide.clear(imageView);
        imageView.setImageResource(R.mipmap.default_news);
        if (news.getSysAttachments() != null && news.getSysAttachments().size() > 0) {
            //新闻资讯 获取第一张图片
            Map<String, List<SysAttachment>> maps = news.getSysAttachments();
            // Only the titlePic key matters, and the loop stops once it finds it; an item without
            // that key keeps the default image.
            for (String key : maps.keySet()) {
                if ("titlePic".equals(key)) {
                    List<SysAttachment> lisAttachments = maps.get(key);

                    // The address is the service base plus the first attachment's url and id,
                    // joined with no separator, so that list must hold at least one entry. The
                    // request uses the application context, so it is not tied to an activity's
                    // lifecycle.
                    Glide.with(ShipperApplication.mApplcationContext)
                            .load(BaseUrlApi.SERVICE + lisAttachments.get(0).getUrl() + lisAttachments.get(0).getId())
                            .placeholder(R.mipmap.default_news)
                            .into(imageView);
                    break;
                }
            }
        }
    }
}
