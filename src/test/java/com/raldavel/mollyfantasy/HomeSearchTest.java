/*
 * Exercises the search screen. A blank keyword must produce no request and no rows, and a real
 * keyword must yield two summary rows, one for stores and one for goods, each opening its own
 * result screen. Rows are read through a text helper that first measures and lays out the
 * RecyclerView at a fixed size, since child views exist only after layout. Taps go through the
 * shared tap helper, and each started intent is read back from the search activity's shadow.
 */
package com.raldavel.mollyfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavel.mollyfantasy.ui.SearchActivity;
import com.raldavel.mollyfantasy.ui.SearchGoodsActivity;
import com.raldavel.mollyfantasy.ui.SearchStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: a keyword typed into search shows the server's matching stores and goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Test
    public void keywordShowsMatchingStoresAndGoods() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.toolbar_tv_search);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();

        // A blank keyword is refused: no request (no loading HUD), no rows.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await("idle", () -> true);
        // No dialog at all means no loading HUD appeared, so no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, adapter.getData().size());

        keyword.setText("乐园");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive from the server; the adapter holds one entry per category that has
        // matches, two for this keyword.
        TestSupport.await("search results", () -> adapter.getData().size() == 2);
        // Each summary row reads as its name and count joined by one space, as built by row below.
        assertEquals("门店 1条记录", row(rows, 0));
        assertEquals("电子币 1条记录", row(rows, 1));

        Intent stores = tap(search, rows, 0);
        assertEquals(SearchStoreActivity.class.getName(), stores.getComponent().getClassName());
        RecyclerView storeList = Robolectric.buildActivity(SearchStoreActivity.class, stores).setup().get()
                .findViewById(R.id.recycler_view);
        assertEquals("莫莉乐园 广州天河店", text(storeList, 0, R.id.tv_name));

        Intent goods = tap(search, rows, 1);
        assertEquals(SearchGoodsActivity.class.getName(), goods.getComponent().getClassName());
        RecyclerView goodsList = Robolectric.buildActivity(SearchGoodsActivity.class, goods).setup().get()
                .findViewById(R.id.recycler_view);
        assertEquals("入场券", text(goodsList, 0, R.id.tv_name));
    }

    /**
     * Joins a row's name text and count text with a single space, so a store row gives the
     * category name, a space, then its record-count label.
     */
    private static String row(RecyclerView list, int position) {
        return text(list, position, R.id.tv_name) + " " + text(list, position, R.id.tv_count);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Measuring at exactly 480 by 4000 and laying out at that size makes the RecyclerView
        // create child views for its positions; without it getChildAt would return null for rows
        // not yet laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** A finger's tap on a row; returns the screen it opened. */
    private static Intent tap(SearchActivity search, RecyclerView list, int position) {
        // Uses the shared tap helper so the row's click handling runs as for a touch; the started
        // intent is then taken from the search activity's shadow.
        TestSupport.tap(list.getChildAt(position));
        return shadowOf(search).getNextStartedActivity();
    }
}
