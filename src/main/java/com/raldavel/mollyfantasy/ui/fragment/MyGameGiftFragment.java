/*
 * Shows the member's game gifts in a pull-to-refresh list and lets the user copy a gift's serial
 * number. Both refresh and load-more run getMyGameGifts, which sends the member token with the
 * base fragment's page and num to MyGameGiftAsyncTask. Its success callback either rebuilds the
 * adapter field or extends it. Tapping a row opens a dialog showing that item's serial number, and
 * the dialog's copy button passes the number to setClipboard.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyGameGiftAdapter;
import com.raldavel.mollyfantasy.api.result.MyGameGiftListResult;
import com.raldavel.mollyfantasy.api.result.entity.MyGameGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.MyGameGiftAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;
import com.raldavel.mollyfantasy.widget.CustomDialog;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyGameGiftFragment extends BasePullRefreshFragment implements AdapterView.OnItemClickListener {
	/**
	 * Holds the rows shown so far. It is replaced on refresh and extended on load-more, and stays
	 * null until the first successful response.
	 */
	private MyGameGiftAdapter adapter;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_my_game_gift, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registers this fragment for row taps, then starts the first load through onRefresh
		// rather than calling getMyGameGifts directly, so the base class's refresh step runs
		// first.
		getListView().setOnItemClickListener(this);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getMyGameGifts();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getMyGameGifts();
	}

	private void getMyGameGifts() {
		// The token, page and num are read when the task is built, which is after the base
		// onRefresh or onLoad has already run.
		new MyGameGiftAsyncTask(mParentActivity, new AsyncTaskResultListener<MyGameGiftListResult>() {
			@Override
			public void onAsyncTaskSuccess(MyGameGiftListResult result) {
				// The loading indicator is stopped before the result is checked, so it ends even
				// when the server reports failure and the list is left unchanged.
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					// A refresh replaces the whole adapter; load-more appends to the existing one,
					// or creates it when no earlier refresh has set it.
					if (isRefresh() || adapter == null) {
						adapter = new MyGameGiftAdapter(mParentActivity, result.list);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				// A failed request only ends the loading indicator; the list keeps its previous
				// rows and no message is shown.
				stopRefreshOrLoadMore();
			}
		}, appContext.getMemberInfo().getToken(), page, num).execute();
	}

	public void setClipboard(String content) {
		// Uses the android.text ClipboardManager, whose setText replaces the clipboard content
		// with the given string.
		ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(content);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must return MyGameGiftItemEntity objects from getItemAtPosition or this cast
		// throws; item is final so both button listeners can read it.
		final MyGameGiftItemEntity item = (MyGameGiftItemEntity)parent.getItemAtPosition(position);
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(mParentActivity);
		customBuilder.setTitle("礼包序列号")
				 .setMessage(item.serialNumber)
				 .setNegativeButton("返回", new DialogInterface.OnClickListener() {
					 @Override
					 public void onClick(DialogInterface dialog, int which) {
						 dialog.dismiss();
					 }
				 })
				 .setPositiveButton("复制序列号", new DialogInterface.OnClickListener() {
					 @Override
					 public void onClick(DialogInterface dialog, int which) {
						 // The serial number is copied before the dialog is dismissed, so it is on
						 // the clipboard by the time the dialog closes.
						 setClipboard(item.serialNumber);
						 dialog.dismiss();
					 }
				 });
		// creates builds the dialog from the settings above; nothing appears on screen until show
		// is called.
		Dialog dialog = customBuilder.creates();
		dialog.show();
	}
}
