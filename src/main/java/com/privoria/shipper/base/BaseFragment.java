/*
 * Holds one loading dialog per fragment, built on first use and then reused, and can stop a
 * pull-to-refresh spinner; onDestroy dismisses the dialog.
 */
package com.privoria.shipper.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Description :Fragment的基类，提供加载中对话框
 */
public class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        // With no live activity there is no window for the dialog, so the call is ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Built only once, so repeated calls reuse one dialog instead of stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if show was never called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 结束下拉刷新的转圈
    public void hideSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
