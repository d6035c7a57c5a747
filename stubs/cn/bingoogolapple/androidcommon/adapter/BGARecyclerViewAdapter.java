// Stand-in for cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter (BGAAdapter), written
// from the calls made in this app: a RecyclerView adapter over a list of models, one item layout,
// and fillData(helper, position, model) to bind each row.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {

    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();

    /** {@code recyclerView} is the list this adapter is made for; the caller still sets it there. */
    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Replaces the models; the caller announces the change with notifyDataSetChanged(). */
    public void setData(List<M> data) {
        this.data = data == null ? new ArrayList<M>() : data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    /** The row holder; its helper gives fillData the row's views. */
    public static class Holder extends RecyclerView.ViewHolder {

        final BGAViewHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }
}
