/*
 * Groups the three paged lists for the home screen, platform messages, notices and news, each
 * wrapped in its own PageInfoBean, into one mutable holder.
 */
package com.privoria.shipper.bean.message;

import com.privoria.shipper.bean.PageInfoBean;

/**
 * 获取首页数据
 */

public class HomeData {

    private PageInfoBean<PlatformMsgList> message;   //平台消息 - PlatformMsgList
    private PageInfoBean<Gnotice> notice;    //最新活动 - Gnotice
    private PageInfoBean<News> news; //最新推广 - News

    public PageInfoBean<PlatformMsgList> getMessage() {
        return message;
    }

    public void setMessage(PageInfoBean<PlatformMsgList> message) {
        this.message = message;
    }

    public PageInfoBean<Gnotice> getNotice() {
        return notice;
    }

    public void setNotice(PageInfoBean<Gnotice> notice) {
        this.notice = notice;
    }

    public PageInfoBean<News> getNews() {
        return news;
    }

    public void setNews(PageInfoBean<News> news) {
        this.news = news;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, which calls each PageInfoBean's own toString
        // and prints null for any list not yet set.
        return "HomeData{" +
                "message=" + message +
                ", notice=" + notice +
                ", news=" + news +
                '}';
    }
}
