/*
 * Drives the circle screens the way a user would. Screens started for a result are built from the
 * captured intent, and their result is then handed back by hand to the screen that started them.
 * One test posts, finds the post at the top of the timeline and adds two comments from the detail
 * screen. The others check that a manual refresh of the member's own posts stops its indicator,
 * and that accepting a friend request swaps the button for a handled label. Each test signs in for
 * itself, and tearDown signs out afterwards so no member carries over.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.api.result.entity.RequestFriendEntity;
import com.raldavel.mollyfantasy.ui.CircleActivity;
import com.raldavel.mollyfantasy.ui.CirclePostingActivity;
import com.raldavel.mollyfantasy.ui.CommentTimeLineActivity;
import com.raldavel.mollyfantasy.ui.MyCirclePostingActivity;
import com.raldavel.mollyfantasy.ui.RequestFriendsActivity;
import com.raldavel.mollyfantasy.ui.TimeLineDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job 21: a new post heads the circle's timeline, and a comment on it shows under the post. */
@RunWith(ApacheHttpRunner.class)
public class OldCircleTest {

    @After
    public void tearDown() {
        OldSocialSupport.signOut();
    }

    @Test
    public void postHeadsTimelineAndCommentShows() throws Exception {
        OldSocialSupport.signInDemo();
        // The nanoTime suffix makes the text unique, so the timeline match cannot hit a post left
        // by an earlier run.
        String text = "海岸城店抓到公仔啦 " + System.nanoTime();
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class).setup().get();
        circle.findViewById(R.id.tv_posting).performClick();
        ShadowActivity.IntentForResult posting = shadowOf(circle).getNextStartedActivityForResult();
        CirclePostingActivity post = Robolectric.buildActivity(CirclePostingActivity.class, posting.intent).setup().get();
        ((EditText) post.findViewById(R.id.edt_content)).setText(text);
        post.findViewById(R.id.title_bar_send).performClick();
        TestSupport.await("post sent", post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        // The result is passed back by hand because Robolectric does not deliver it on its own;
        // the timeline has to show the new post after this point.
        shadowOf(circle).receiveResult(posting.intent, Activity.RESULT_OK, null);
        ListView list = circle.findViewById(R.id.list_view);
        // The list counts header and footer views, so the wait needs at least one real row beyond
        // them and also that the first such row shows the new text.
        TestSupport.await("timeline", () -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()
                && TestSupport.shows(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), text));
        // The first post sits right after the headers, so with one header view it is at position
        // 1.
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());

        list.performItemClick(row, first, 0);
        TimeLineDetailActivity detail = Robolectric.buildActivity(TimeLineDetailActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        LinearLayout comments = detail.findViewById(R.id.comment_panel);
        comment(detail, "恭喜！");
        // The first comment is awaited by child count, because there are no comments before it.
        TestSupport.await("comment", () -> comments.getChildCount() > 0);
        comment(detail, "再来一个");
        // After the first comment the child count is already above zero, so the second comment is
        // awaited by its text.
        TestSupport.await("second comment", () -> TestSupport.shows(comments, "再来一个"));
        assertEquals(2, comments.getChildCount());
        // Child 0 holds the first comment sent, so replies are listed oldest first.
        assertEquals("恭喜！", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_no_comment).getVisibility() == View.GONE);
    }

    @Test
    public void myPostsPullStopsItsIndicator() {
        OldSocialSupport.signInDemo();
        MyCirclePostingActivity mine = Robolectric.buildActivity(MyCirclePostingActivity.class).setup().get();
        SwipeRefreshLayout swipe = mine.findViewById(R.id.swipe_refresh);
        // The indicator is switched on by hand and onRefresh is called directly, so the test
        // passes only when the screen's own load clears it.
        swipe.setRefreshing(true);
        mine.onRefresh();
        TestSupport.await("indicator stopped", () -> !swipe.isRefreshing());
    }

    @Test
    public void acceptedFriendRequestShowsAsHandled() throws Exception {
        // A newly signed-in member sends the request to member id 1. Its mobile is kept so the row
        // can be found once the demo member is signed in.
        String mobile = TestSupport.signInNewMember().getUser().getMobile();
        new CircleApi(AppContext.getInstance()).addFriend(UserCenter.getInstance().getToken(), 1, "一起玩");
        OldSocialSupport.signInDemo();
        RequestFriendsActivity requests = Robolectric.buildActivity(RequestFriendsActivity.class).setup().get();
        ListView list = requests.findViewById(R.id.list_view);
        // A one-element array is used because the lambda cannot assign a local variable; -1 means
        // the row has not been found yet.
        int[] at = {-1};
        TestSupport.await("request", () -> {
            // The adapter is null-checked because it may not be attached before the first load.
            // When rows repeat, the last matching index wins.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (mobile.equals(((RequestFriendEntity) list.getAdapter().getItem(i)).mobile)) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.getAdapter().getView(at[0], null, list).findViewById(R.id.btn_accept).performClick();
        // Each check calls getView again, so it reads the adapter's current state rather than a
        // row built before the click.
        TestSupport.await("handled", () -> list.getAdapter().getView(at[0], null, list)
                .findViewById(R.id.tv_accept).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getAdapter().getView(at[0], null, list).findViewById(R.id.btn_accept).getVisibility());
    }

    /** Comments on the post from its detail screen, which reloads the replies when the comment is sent. */
    private static void comment(TimeLineDetailActivity detail, String text) {
        // Starts the comment screen for a result, fills it in and sends it. The test waits for
        // that screen to finish before handing RESULT_OK back to the detail screen.
        detail.findViewById(R.id.btn_comment).performClick();
        ShadowActivity.IntentForResult commenting = shadowOf(detail).getNextStartedActivityForResult();
        CommentTimeLineActivity comment = Robolectric.buildActivity(CommentTimeLineActivity.class,
                commenting.intent).setup().get();
        ((EditText) comment.findViewById(R.id.edt_content)).setText(text);
        comment.findViewById(R.id.title_bar_send).performClick();
        TestSupport.await("comment sent", comment::isFinishing);
        shadowOf(detail).receiveResult(commenting.intent, Activity.RESULT_OK, null);
    }
}
