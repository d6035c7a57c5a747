/*
 * Shows the title, creation time and HTML body of one platform message or notice. initView reads
 * "messageType" and "messageId" from the intent and picks the request: type 1 calls the
 * message-detail endpoint and type 2 the notice-detail endpoint. Both fill the same three text
 * views. NoticeActivity opens this screen with type 2. Each success or failure callback hides the
 * loading dialog.
 */
package com.privoria.shipper.activity.message;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class PlatformMsgDetailActivity extends BaseActivity {
    @BindView(R.id.information_title)
    TextView informationTitle;
    @BindView(R.id.information_time)
    TextView informationTime;
    @BindView(R.id.information_content)
    TextView informationContent;
    private String title;
    private String id;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The title comes from the caller, e.g. NoticeActivity passes its detail title under
        // "toolbar_title".
        title = getIntent().getStringExtra("toolbar_title");
        setToolBarTitle(true, title, false, 0, null, null);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("messageType", 0);
        // Read with getStringExtra, so callers must put the id as a String; an int extra under
        // this key would come back null.
        id = getIntent().getStringExtra("messageId");
        showLoadingDialog();
        if (type == 1) {
            loadData();
        } else if (type == 2) {
            loadNoticeData();
        }
    }

    private void loadData() {
        RetrofitUtil.getService().getPlatformMsgDetail(id).enqueue(new MyCallBack<BaseBean<PlatformMsgList>>() {
            @Override
            public void onSuccess(BaseBean<PlatformMsgList> result) {
                hideLoadingDialog();
                // When data is null the three views keep whatever text the layout gives them.
                if (result.getData() != null) {
                    informationTitle.setText(result.getData().getTitle());
                    informationTime.setText(DateUtils.formatDate2(result.getData().getGmtCreate()));
                    // The message body is HTML, rendered as styled text by Html.fromHtml; notices
                    // take their body from getTxt instead of getContent.
                    informationContent.setText(Html.fromHtml(result.getData().getContent()));
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the same id.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PlatformMsgList>> response) {

            }
        });
    }

    private void loadNoticeData() {
        RetrofitUtil.getService().getNoticeDetail(id).enqueue(new MyCallBack<BaseBean<Gnotice>>() {
            @Override
            public void onSuccess(BaseBean<Gnotice> result) {
                hideLoadingDialog();
                if (result.getData() != null) {
                    informationTitle.setText(result.getData().getTitle());
                    informationTime.setText(DateUtils.formatDate2(result.getData().getGmtCreate()));
                    informationContent.setText(Html.fromHtml(result.getData().getTxt()));
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadNoticeData();
            }

            @Override
            public void onCertify(Response<BaseBean<Gnotice>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_msg_detail;
    }

    @Override
    public void initLisener() {

    }
}
