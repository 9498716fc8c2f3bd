package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.ui.GameDetailActivity;
import com.raldavel.mollyfantasy.ui.SearchGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** Job 16: the older game centre finds a game by name, shows its detail and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class OldGameTest {

    @Test
    public void searchedGameShowsServerDetailAndDownloads() {
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_keyword)).setText("赛车");
        search.findViewById(R.id.btn_search).performClick();
        ListView list = search.findViewById(R.id.list_view);
        TestSupport.await("search result", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        GameItemEntity game = (GameItemEntity) list.getAdapter().getItem(0);

        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.getIntent(search, game.gameId)).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        TestSupport.await("game detail", () -> name.length() > 0);
        assertEquals("幻想赛车", name.getText().toString());
        assertEquals("版本号：2.0.1", ((TextView) detail.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("开发者：莫莉游戏", ((TextView) detail.findViewById(R.id.tv_dev)).getText().toString());

        detail.findViewById(R.id.btn_download).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://app-host.example/download/racer.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
