/*
 * Adds a ListView, injected from the id list_view, to the titled base activity; the subclass's
 * layout must contain that id.
 */
package com.raldavel.mollyfantasy.ui.base;

import android.widget.ListView;

import com.raldavel.mollyfantasy.R;

import org.droidparts.annotation.inject.InjectView;

/**
 * BaseListActivity
 * 实现listView的实例化
 **/
public class BaseListActivity extends CustomTitleBarActivity {

	@InjectView(id = R.id.list_view)
	private ListView listView;

	public ListView getListView() {
		return listView;
	}

}
