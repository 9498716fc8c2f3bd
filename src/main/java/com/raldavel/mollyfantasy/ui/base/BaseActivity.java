/*
 * Serves as the common base for the app's screens. In onCreate it keeps the Application cast to
 * AppContext, a self reference for inner classes, and a Saripaar Validator that reports back to
 * this activity. Pause and resume are forwarded to MobclickAgent analytics. It also offers
 * screen-size helpers and SimpleHUD message wrappers. A failed validation shows the rule's message
 * as an error and moves focus to the field when it is an EditText. Subclasses can use appContext,
 * mActivity and validator only after super.onCreate has returned.
 */
package com.raldavel.mollyfantasy.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.umeng.analytics.MobclickAgent;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.activity.support.v4.FragmentActivity;

public class BaseActivity extends FragmentActivity implements Validator.ValidationListener {

	protected FragmentActivity mActivity;
	public AppContext appContext;
	protected Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException unless the manifest's application class is AppContext.
		appContext = (AppContext) getApplication();
		// Lets anonymous Runnables and listeners in subclasses reach the activity without a
		// qualified this.
		mActivity = this;
		validator = new Validator(this);
		// Results of a validation run come back to onValidationSucceeded or onValidationFailed
		// below.
		validator.setValidationListener(this);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so analytics sees each foreground session start and end.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Returns the default display's width in pixels, using the deprecated Display getter;
	 * getScreenHeight works the same way for height.
	 */
	public int getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = manager.getDefaultDisplay();

		return display.getWidth();
	}

	public int getScreenHeight(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = manager.getDefaultDisplay();

		return display.getHeight();
	}

	public void showLoadingMessage(String message, boolean cancelable) {
		// Message helpers all use this activity as the HUD's context; dismissMessage closes
		// whichever HUD is showing.
		SimpleHUD.showLoadingMessage(BaseActivity.this, message, cancelable);

	}

	public void showSuccessMessage(String message) {
		SimpleHUD.showSuccessMessage(BaseActivity.this, message);
	}

	public void showErrorMessage(String message) {
		SimpleHUD.showErrorMessage(BaseActivity.this, message);
	}

	public void showInfoMessage(String message) {
		SimpleHUD.showInfoMessage(BaseActivity.this, message);
	}

	public void dismissMessage() {
		SimpleHUD.dismiss();
	}

	@Override
	public void onValidationSucceeded() {
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		showErrorMessage(message);
		// Only text fields take focus; other failed views just show the message.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
		}
	}

}
