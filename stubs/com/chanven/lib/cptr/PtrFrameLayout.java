// Stand-in for com.chanven.lib.cptr.PtrFrameLayout (Chanven CommonPullToRefresh), written from the
// calls made in this app: a FrameLayout around one list. Pulling the list down from its top (as the
// PtrHandler allows) past the refresh distance, or autoRefresh(), starts a refresh and calls the
// handler's onRefreshBegin; refreshComplete() ends it. With load-more enabled, scrolling a
// RecyclerView to its end calls the OnLoadMoreListener, and a footer row is shown when the list's
// adapter is a RecyclerAdapterWithHF.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class PtrFrameLayout extends FrameLayout {

    /** Header states passed to onHeaderStateChanged. */
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULLING = 1;
    protected static final int STATE_RELEASE_TO_REFRESH = 2;
    protected static final int STATE_REFRESHING = 3;

    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean refreshing;

    private View headerView;
    private final int refreshDistance;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private int offset;

    private RecyclerView listenedRecyclerView;
    private TextView loadMoreFooter;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshDistance = (int) (56 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts a header at the top, behind the content; the content slides down to show it. */
    protected void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance, Gravity.TOP));
    }

    /** Called when the header state changes; a subclass shows it on its header. */
    protected void onHeaderStateChanged(int state) {
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * Starts a refresh as if the list had been pulled (at once, with or without {@code atOnce});
     * nothing happens while one is running.
     */
    public void autoRefresh(boolean atOnce) {
        if (refreshing) {
            return;
        }
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        moveContent(refreshDistance, true);
        onHeaderStateChanged(STATE_REFRESHING);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /** Ends the running refresh and slides the content back. */
    public void refreshComplete() {
        refreshing = false;
        moveContent(0, true);
        onHeaderStateChanged(STATE_IDLE);
    }

    private void moveContent(int to, boolean animate) {
        offset = to;
        View content = getContentView();
        if (headerView != null) {
            headerView.setVisibility(to > 0 ? VISIBLE : INVISIBLE);
        }
        if (content == null) {
            return;
        }
        content.animate().cancel();
        if (animate) {
            content.animate().translationY(to).setDuration(200).start();
        } else {
            content.setTranslationY(to);
        }
    }

    private boolean canPull() {
        View content = getContentView();
        return !refreshing && ptrHandler != null && content != null
                && ptrHandler.checkCanDoRefresh(this, content, headerView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    dragging = dy > touchSlop && canPull();
                }
                if (dragging) {
                    // Half the finger's travel, so the pull feels heavy.
                    int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
                    moveContent(pulled, false);
                    onHeaderStateChanged(pulled >= refreshDistance ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        moveContent(0, true);
                        onHeaderStateChanged(STATE_IDLE);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        listenToContent();
    }

    /** Whether scrolling to the end asks for more; a footer row shows it when the adapter allows. */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        listenToContent();
        RecyclerView recyclerView = listenedRecyclerView;
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof RecyclerAdapterWithHF)) {
            return;
        }
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) recyclerView.getAdapter();
        if (enable) {
            if (loadMoreFooter == null) {
                loadMoreFooter = new TextView(getContext());
                int pad = refreshDistance / 4;
                loadMoreFooter.setPadding(pad, pad, pad, pad);
                loadMoreFooter.setGravity(Gravity.CENTER);
            }
            loadMoreFooter.setText(loadingMore ? "正在加载..." : "上拉加载更多");
            adapter.addFooter(loadMoreFooter);
        } else if (loadMoreFooter != null) {
            adapter.removeFooter(loadMoreFooter);
        }
    }

    /** The requested page is handled; hasMore keeps load-more on, false turns it off. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        setLoadMoreEnable(hasMore);
    }

    private void listenToContent() {
        View content = getContentView();
        if (!(content instanceof RecyclerView) || content == listenedRecyclerView) {
            return;
        }
        listenedRecyclerView = (RecyclerView) content;
        listenedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    private void requestLoadMore() {
        if (!loadMoreEnable || loadingMore || refreshing || onLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        if (loadMoreFooter != null) {
            loadMoreFooter.setText("正在加载...");
        }
        // Called after the scroll step, so the listener may change the list's data.
        post(new Runnable() {
            @Override
            public void run() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.loadMore();
                }
            }
        });
    }
}
