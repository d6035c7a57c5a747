// Stand-in for com.chanven.lib.cptr.PtrDefaultHandler (Chanven CommonPullToRefresh), written from
// the calls made in this app: the screens only implement onRefreshBegin; a pull may start a
// refresh when the content is scrolled to its top.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
