/*
 * Tests the older game centre. Searching by name leads to a detail screen whose fields and
 * download request match the server's game. A category picked in the category grid opens a list of
 * that category's games. The category fragment is hosted in a bare fragment activity, since the
 * test needs an activity to attach it to.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.result.entity.GameCategoryEntity;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.ui.CategoryGameActivity;
import com.raldavel.mollyfantasy.ui.GameDetailActivity;
import com.raldavel.mollyfantasy.ui.SearchGameActivity;
import com.raldavel.mollyfantasy.ui.fragment.GameCategoryFragment;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** Job 16: the older game centre finds a game by name, shows its detail and downloads it; a category lists its games. */
@RunWith(RobolectricTestRunner.class)
public class OldGameTest {

    @Test
    public void searchedGameShowsServerDetailAndDownloads() {
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_keyword)).setText("赛车");
        search.findViewById(R.id.btn_search).performClick();
        ListView list = search.findViewById(R.id.list_view);
        // The adapter is set only when results come back, so its presence marks the reply; exactly
        // one game should match the keyword.
        TestSupport.await("search result", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Clicks position 0 without a row view; only the position is supplied.
        list.performItemClick(null, 0, 0);

        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, TestSupport.next(search)).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // The name field is empty until the detail reply arrives, so a non-zero length marks the
        // screen as loaded.
        TestSupport.await("game detail", () -> name.length() > 0);
        assertEquals("幻想赛车", name.getText().toString());
        assertEquals("版本号：2.0.1", ((TextView) detail.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("开发者：莫莉游戏", ((TextView) detail.findViewById(R.id.tv_dev)).getText().toString());

        detail.findViewById(R.id.btn_download).performClick();
        // The download button enqueues through the system download manager, whose shadow records
        // each request; exactly one request with the game's download address is expected.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://app-host.example/download/racer.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void tappedCategoryListsItsGames() {
        // Nothing in the app hosts the older game centre's fragments any more.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its grid view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameCategoryFragment()).commitNow();
        GridViewWithHeaderAndFooter grid = host.findViewById(R.id.grid_view);
        // The grid wraps its adapter to add headers and footers; the original adapter is set only
        // once categories load.
        TestSupport.await("categories", () -> grid.getOriginalAdapter() != null);
        ListAdapter rows = grid.getAdapter();
        // Scans the wrapped adapter from position 0, past header entries, to the first category
        // item.
        int first = 0;
        while (!(rows.getItem(first) instanceof GameCategoryEntity)) {
            first++;
        }
        grid.performItemClick(null, first, 0);

        CategoryGameActivity category = Robolectric.buildActivity(CategoryGameActivity.class, TestSupport.next(host)).setup().get();
        // The category screen's title must equal the clicked category's name.
        assertEquals("休闲", category.getTitle().toString());
        ListView games = category.findViewById(R.id.list_view);
        // Games are present only once the list holds more than its header and footer views.
        TestSupport.await("games of the category", () -> games.getAdapter() != null && games.getCount() > games.getHeaderViewsCount() + games.getFooterViewsCount());
        assertEquals("莫莉消消乐", ((GameItemEntity) games.getAdapter().getItem(0)).name);
    }
}
