// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper 2.9),
// written from the calls made in this app: a RecyclerView adapter over a list, one item layout,
// convert(holder, item) to bind, removal of an item, item / child / long click listeners, an
// empty view, and a load-more footer whose binding asks the RequestLoadMoreListener for the next
// page.
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are the data items, then the single footer view, then the load-more row; there are no
 * header rows as the library allows, so a row position below data.size() is the data index, and an
 * empty list shows only the empty view or nothing.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 0x10000222;
    private static final int TYPE_EMPTY = 0x10000555;
    private static final int TYPE_FOOTER = 0x10000333;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_REQUESTED = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    private final int layoutResId;
    private List<T> data;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable;
    private int loadState = LOAD_IDLE;

    private View emptyView;
    private View footerView;
    private RecyclerView recyclerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Drops the item at position from the data list and its row from the list. */
    public void remove(int position) {
        data.remove(position);
        // Rebinds every row with no removal animation, whereas the library notifies only the
        // removed row and the rows after it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) {
            // With no items and no empty view the count is 0, so a view set with setFooterView is
            // hidden too, whereas the library still shows its footers then.
            return emptyView != null ? 1 : 0;
        }
        return data.size() + (footerView != null ? 1 : 0) + (hasLoadMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return TYPE_EMPTY;
        }
        if (position < data.size()) {
            return TYPE_ITEM;
        }
        return position == data.size() && footerView != null ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    private boolean hasLoadMoreFooter() {
        return requestLoadMoreListener != null && loadMoreEnable;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            return createHolder(box);
        }
        if (viewType == TYPE_LOAD_MORE) {
            TextView footer = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return createHolder(footer);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position >= 0 && position < data.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                return onItemLongClickListener != null && position >= 0 && position < data.size()
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        // Always a plain BaseViewHolder: the library creates the BaseViewHolder subclass given as
        // K by reflection, which this stub does not.
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
            case TYPE_FOOTER:
                View shown = holder.getItemViewType() == TYPE_EMPTY ? emptyView : footerView;
                FrameLayout box = (FrameLayout) holder.itemView;
                if (shown.getParent() != box) {
                    if (shown.getParent() != null) {
                        ((ViewGroup) shown.getParent()).removeView(shown);
                    }
                    box.removeAllViews();
                    box.addView(shown);
                }
                break;
            case TYPE_LOAD_MORE:
                TextView footer = (TextView) holder.itemView;
                footer.setText(loadState == LOAD_END ? "没有更多数据了" : loadState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...");
                footer.setOnClickListener(loadState != LOAD_FAIL ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMoreComplete();
                    }
                });
                if (loadState == LOAD_IDLE) {
                    loadState = LOAD_REQUESTED;
                    // Asked after the bind, so the listener may change the data freely.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (requestLoadMoreListener != null && loadMoreEnable) {
                                requestLoadMoreListener.onLoadMoreRequested();
                            }
                        }
                    });
                }
                break;
            default:
                convert(holder, data.get(position));
                break;
        }
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position >= 0 && position < data.size()) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding twice just stores the new view here; the library throws when a RecyclerView is
        // already bound.
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /** The view with the given id in the row now showing data item {@code position}, or null. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    /** Shown as the only row while the data list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Shown as a row after the data rows. */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Turns load-more on: once the footer row after the last item is bound, the listener is asked for more. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnable == enable) {
            return;
        }
        loadMoreEnable = enable;
        if (enable) {
            loadState = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    /** The requested page has arrived: the next bind of the footer asks again. */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page failed: the footer asks again only when it is tapped. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    /** No more pages: the footer stops asking until loadMoreComplete. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
