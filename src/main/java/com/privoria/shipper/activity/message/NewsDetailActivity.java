/*
 * Shows one news item taken from the launching intent: its title, a formatted publish date and an
 * HTML body rendered into a TextView. Images in the body go through MyImageGetter. It returns an
 * empty LevelListDrawable at once and fills it when Glide delivers the bitmap, scaling the image
 * to the screen width and setting the text again so the TextView lays out with it. Each image
 * source is appended to BaseUrlApi.SERVICE, so sources are read as paths relative to that base.
 */
package com.privoria.shipper.activity.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.utils.DateUtils;

import java.io.IOException;
import java.net.URL;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_detail)
    TextView newsDetail;
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            Drawable drawable = null;
            try {
                drawable = Drawable.createFromStream(new URL(BaseUrlApi.SERVICE + s).openStream(), "image.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return drawable;
        }
    };

    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "image.jpg");
        } catch (IOException e) {
            // a failed download leaves the result null
        }
        return drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新闻详情", false, 0, null, null);

    }

    @Override
    public void initView() {
        // The extra is read with the "news" key that NewsActivity writes. If it is missing, news
        // is null and the three views keep their layout contents.
        News news = (News) getIntent().getSerializableExtra("news");
        if (news != null) {
            // fromHtml asks MyImageGetter for one drawable per image tag and places those
            // drawables now, while Glide fills them later. The null third argument means no custom
            // tag handler.
            newsDetail.setText(Html.fromHtml(news.getContext(), new MyImageGetter(this, newsDetail), null));
            newsTitle.setText(news.getTitle());
            // gmtCreate is formatted by DateUtils.formatDate3 and put after a fixed label.
            newsDate.setText("发布时间： " + DateUtils.formatDate3(news.getGmtCreate()));
        }
    }

    @Override
    public void initLisener() {

    }

    /**
     * An inner class, so each instance also holds the enclosing activity. It keeps context for
     * Glide and textView for the refresh once a bitmap arrives.
     */
    class MyImageGetter implements Html.ImageGetter {
        private TextView textView;
        private android.content.Context context;

        public MyImageGetter(Context context, TextView textView) {
            this.textView = textView;
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Has no drawable for level 0, so it draws nothing with empty bounds until the bitmap
            // arrives and level 1 is selected.
            final LevelListDrawable drawable = new LevelListDrawable();
            //这里使用Glide从网络获取图片,也可以改为其他的
            Glide.with(context).load(BaseUrlApi.SERVICE + source).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    // Registers the bitmap for level 1 only. setLevel(1) below switches the
                    // placeholder to it.
                    drawable.addLevel(1, 1, bitmapDrawable);
                    //重新测量图片大小(根据图片比例)
                    double ratio = (double) ShipperApplication.SCREEN_WIDTH / (double) resource.getWidth();
                    drawable.setBounds(0, 0, ShipperApplication.SCREEN_WIDTH, (int) (resource.getHeight() * ratio));
                    drawable.setLevel(1);
                    //刷新
                    textView.invalidate();
                    // Setting the same text again makes the TextView lay out once more, so the new
                    // drawable bounds take up space in the text.
                    textView.setText(textView.getText());
                }
            });

            // Returned before the image has loaded. fromHtml keeps this same object, which the
            // Glide callback later fills.
            return drawable;
        }
    }

    /**
     * 继承BitmapDrawable,重写其draw方法
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, getPaint());
            }
        }
    }
}
