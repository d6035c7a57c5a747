// Stand-in for cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper (BGAAdapter), written from
// the calls made in this app: finds the child views of one row by id, keeping them once found.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;

public class BGAViewHolderHelper {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
