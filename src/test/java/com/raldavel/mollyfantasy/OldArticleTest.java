/*
 * Checks two screens of the store section with a demo member signed in. The first entry in the
 * article list opens a detail screen that renders the article as HTML. The more screen's banner
 * pager must hold one page per banner cached on the application object. Signing out after each
 * test resets the member state.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.ui.ArticleActivity;
import com.raldavel.mollyfantasy.ui.ArticleDetailActivity;
import com.raldavel.mollyfantasy.ui.MoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 22: an article picked from the store's list shows the server's text. */
@RunWith(RobolectricTestRunner.class)
public class OldArticleTest {

    @After
    public void tearDown() {
        OldSocialSupport.signOut();
    }

    @Test
    public void articleFromListShowsServerText() throws Exception {
        OldSocialSupport.signInDemo();
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class,
                ArticleActivity.getActivityIntent(AppContext.getInstance())).setup().get();
        ListView list = articles.findViewById(R.id.list_view);
        // The list keeps footer views, so real articles are present only once the count exceeds
        // the footer count.
        TestSupport.await("articles", () -> list.getCount() > list.getFooterViewsCount());
        // Builds the first row straight from the adapter so its views can be read and then passed
        // to performItemClick.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新机台到店", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        list.performItemClick(row, 0, 0);

        Intent open = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.web_view));
        // The page is loaded with a base URL, so the wait and the checks use that shadow record
        // rather than the plain data one.
        TestSupport.await("article text", () -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h3>新机台到店</h3>"));
        assertTrue(page, page.contains("<p>新赛车机台到店。</p>"));
    }

    @Test
    public void moreShowsTheCurrentStoresBanners() {
        OldSocialSupport.signInDemo();
        AppContext app = AppContext.getInstance();
        // Banners reach the application object asynchronously after sign-in, so the more screen is
        // built only once the list is set.
        TestSupport.await("the store's banners", () -> app.bannerList != null);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ViewGroup banner = more.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner view's first child is its pager; the page count must equal the cached banner
        // list's size and be above zero.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(app.bannerList.indexList.size(), pages.getAdapter().getCount());
        assertTrue(pages.getAdapter().getCount() > 0);
    }
}
