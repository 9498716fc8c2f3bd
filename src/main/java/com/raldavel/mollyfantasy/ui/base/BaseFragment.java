/*
 * Base for the older fragments. Once the host activity exists, onActivityCreated caches it and the
 * application, and builds a Saripaar Validator that reports back to this fragment. The HUD helpers
 * show messages over the cached activity, so they should be called only after onActivityCreated.
 * Validation failures reuse the error HUD.
 */
package com.raldavel.mollyfantasy.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.fragment.support.v4.Fragment;

/**
 * Fragment twin of BaseActivity for the older screens: host activity, application, validation of
 * the annotated fields and the HUD messages.
 */
public class BaseFragment extends Fragment implements Validator.ValidationListener {

	protected FragmentActivity mParentActivity;
	public AppContext appContext;
	protected Validator validator;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mParentActivity = getActivity();
		// The cast assumes the app's Application class is AppContext; any other class throws
		// ClassCastException here.
		appContext = (AppContext) mParentActivity.getApplication();
		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	/**
	 * Returns the default display's width in pixels through the deprecated Display.getWidth.
	 */
	public int getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = manager.getDefaultDisplay();

		return display.getWidth();
	}

	public void showLoadingMessage(String message, boolean cancelable) {
		SimpleHUD.showLoadingMessage(mParentActivity, message, cancelable);
	}

	public void showSuccessMessage(String message) {
		SimpleHUD.showSuccessMessage(mParentActivity, message);
	}

	public void showErrorMessage(String message) {
		SimpleHUD.showErrorMessage(mParentActivity, message);
	}

	public void showInfoMessage(String message) {
		SimpleHUD.showInfoMessage(mParentActivity, message);
	}

	public void dismissMessage() {
		SimpleHUD.dismiss();
	}

	@Override
	public void onValidationSucceeded() {
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		// Shows the failed rule's message in the error HUD, and moves focus to the offending field
		// when it is a text input.
		String message = failedRule.getFailureMessage();
		showErrorMessage(message);
		if (failedView instanceof EditText) {
			failedView.requestFocus();
		}
	}
}
