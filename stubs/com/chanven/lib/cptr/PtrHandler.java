// Stand-in for com.chanven.lib.cptr.PtrHandler (Chanven CommonPullToRefresh), written from the calls
// made in this app: what a PtrFrameLayout asks before a pull and tells when a refresh starts.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Whether a downward pull may start a refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh has started; the screen loads its data and then calls frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
