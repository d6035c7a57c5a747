// Stand-in for com.chanven.lib.cptr.PtrClassicFrameLayout (Chanven CommonPullToRefresh), written
// from the calls made in this app (and the layouts that inflate it): a PtrFrameLayout with a text
// header telling the pull and refresh state.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView headerText;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        setHeaderView(headerText);
    }

    @Override
    protected void onHeaderStateChanged(int state) {
        switch (state) {
            case STATE_PULLING:
                headerText.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                headerText.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                headerText.setText("正在刷新...");
                break;
            default:
                headerText.setText("");
                break;
        }
    }
}
