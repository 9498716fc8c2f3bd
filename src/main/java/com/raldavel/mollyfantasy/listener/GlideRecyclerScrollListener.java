/*
 * Pauses Glide image requests while a RecyclerView is settling after a fling, and resumes them
 * when the user drags it or it comes to rest. The calls go through the application context taken
 * from the AppContext singleton, so pausing applies to every request tied to that context, not
 * just this list.
 */
package com.raldavel.mollyfantasy.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.GlideApp;

public class GlideRecyclerScrollListener extends RecyclerView.OnScrollListener {


    /**
     * The Context argument is ignored; Glide is always reached through AppContext instead.
     */
    public GlideRecyclerScrollListener(Context ctx) {
        super();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                GlideApp.with(AppContext.getInstance().getApplicationContext()).resumeRequests();
                break;
            // Dragging resumes requests just as idle does, so SCROLL_STATE_SETTLING is the only
            // state that pauses them.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                GlideApp.with(AppContext.getInstance().getApplicationContext()).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                GlideApp.with(AppContext.getInstance().getApplicationContext()).pauseRequests();
                break;
        }
    }
}
