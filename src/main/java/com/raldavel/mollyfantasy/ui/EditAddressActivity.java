/*
 * Form screen that either adds an address entry (recipient name, phone, region and street text) or
 * edits one passed in the launch intent, with the region chosen on three cascading wheels for
 * province, city and area. onCreate fills the province wheel from AreaManager and calls
 * updateCities, which reloads the city wheel and then calls updateAreas; onChanged repeats this
 * cascade whenever the province or city wheel moves. The region ids are copied into
 * selectProvinceId, selectCityId and selectCountryID only by the confirm button or by reset, and
 * addAddress or editAddress send those fields, not the wheel positions. After a successful save an
 * AddressEvent is posted on the EventBus and the activity finishes 1500 ms later.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.AddressItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;
import com.raldavel.mollyfantasy.api.task.AddAddressAsyncTask;
import com.raldavel.mollyfantasy.api.task.EditAddressAsyncTask;
import com.raldavel.mollyfantasy.event.AddressEvent;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class EditAddressActivity extends CustomTitleBarActivity implements
		View.OnClickListener, OnWheelChangedListener {
	/**
	 * Intent extra key for a serializable AddressItemEntity; when it is present the screen runs in
	 * edit mode instead of add mode.
	 */
	public static final String EXTRA_ADDRESS_ITEM = "extra_address_item";

	@InjectDependency
	private AreaManager areaManager;

	@InjectView(id = R.id.edt_nickname)
	private EditText edtName;

	@InjectView(id = R.id.edt_phone)
	private EditText edtTel;

	@InjectView(id = R.id.edt_address)
	private EditText edtAddress;

	@InjectView(id = R.id.id_province)
	private WheelView provinceWheelView;

	@InjectView(id = R.id.id_city)
	private WheelView cityWheelView;

	@InjectView(id = R.id.id_area)
	private WheelView areaWheelView;

	@InjectView(click = true, id = R.id.tv_area)
	private TextView tvArea;

	@InjectView(id = R.id.area_wheel)
	private View mAreaWheel;

	@InjectView(click = true, id = R.id.btn_cancel)
	private Button mBtnCancel;

	@InjectView(click = true, id = R.id.btn_confirm)
	private Button mBtnConfirm;

	@InjectView(click = true, id = R.id.btn_commit)
	private Button btnCommit;

	/**
	 * Address being edited, or null when adding; null makes onClick call addAddress and makes
	 * onCreate skip reset.
	 */
	private AddressItemEntity item;

	/**
	 * Lists currently backing the three wheels; citys and countrys are replaced whenever the wheel
	 * above them changes, and the confirm handler indexes them by each wheel's current item.
	 */
	private ArrayList<AreaEntity> provinces;
	private ArrayList<AreaEntity> citys;
	private ArrayList<AreaEntity> countrys;
	/**
	 * Committed region ids; province and city below 1 fail validation, while selectCountryID may
	 * stay 0 because no check requires it.
	 */
	private int selectProvinceId;
	private int selectCityId;
	private int selectCountryID = 0;

	/**
	 * Opens the screen in add mode, without an address extra.
	 */
	public static void luanch(Context ctx) {
		Intent intent = new Intent(ctx, EditAddressActivity.class);
		ctx.startActivity(intent);
	}

	/**
	 * Opens the screen in edit mode for the given address.
	 */
	public static void luanch(Context ctx, AddressItemEntity item) {
		Intent intent = new Intent(ctx, EditAddressActivity.class);
		intent.putExtra(EXTRA_ADDRESS_ITEM, item);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the wheels are set up so that reset at the end of onCreate can prefill the
		// form.
		item = (AddressItemEntity) getIntent().getSerializableExtra(
				EXTRA_ADDRESS_ITEM);
		provinceWheelView.addChangingListener(this);
		cityWheelView.addChangingListener(this);
		areaWheelView.addChangingListener(this);
		provinceWheelView.setVisibleItems(5);
		cityWheelView.setVisibleItems(5);
		areaWheelView.setVisibleItems(5);
		provinces = areaManager.getProvinces();
		Object[] pros = provinces.toArray();
		provinceWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this,
				pros));
		// With citys cleared, updateCities fills the city and area wheels for whichever province
		// the wheel shows first.
		citys = null;
		updateCities();
		// Only the text fields and the region label are prefilled; the wheels stay at their
		// default positions.
		if (item != null) {
			reset();
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set here, before the @InjectView fields are filled, so the annotated ids
		// can be found in it.
		setContentView(R.layout.activity_edit_address);
	}

	/**
	 * Loads the children of the city at the city wheel's current position into the area wheel and
	 * selects its first entry. Any exception, such as a null citys or an index outside the list,
	 * is caught and ignored, so countrys and the area wheel are not updated.
	 */
	private void updateAreas() {
		try {
			int pCurrent = cityWheelView.getCurrentItem();
			AreaEntity selCity = citys.get(pCurrent);
			countrys = areaManager.getChildArea(selCity.areaId);
			Object[] cts = countrys.toArray();
			areaWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this,
					cts));
			areaWheelView.setCurrentItem(0);
		} catch (Exception ex) {

		}
	}

	/**
	 * Reloads the city wheel for the province at the province wheel's position, selects its first
	 * city and then cascades into updateAreas, so both lower wheels match the province.
	 */
	private void updateCities() {
		try {
			int pCurrent = provinceWheelView.getCurrentItem();
			AreaEntity selProvince = provinces.get(pCurrent);
			citys = areaManager.getChildArea(selProvince.areaId);
			Object[] cts = citys.toArray();
			cityWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this,
					cts));
			cityWheelView.setCurrentItem(0);
			// Cleared before updateAreas runs, so if the area lookup fails the confirm handler
			// finds no list left over from the previous city.
			countrys = null;
			updateAreas();
		} catch (Exception ex) {

		}
	}

	/**
	 * Copies the edited item into the form and builds the label by appending "-name" for each
	 * level with a positive id; for example province 5, city 12 and area 0 give
	 * "provinceName-cityName".
	 */
	private void reset() {
		edtName.setText(item.name);
		edtTel.setText(item.tel);
		edtAddress.setText(item.address);
		selectProvinceId = item.provinceId;
		selectCityId = item.cityId;
		selectCountryID = item.areaId;
		tvArea.setText("省/市/区");
		if (selectProvinceId > 0) {
			AreaEntity selProvince = areaManager.getAreaById(selectProvinceId);
			tvArea.setText(selProvince.name);
		}
		if (selectCityId > 0) {
			AreaEntity selCity = areaManager.getAreaById(selectCityId);
			tvArea.setText(tvArea.getText().toString() + "-" + selCity.name);
		}
		if (selectCountryID > 0) {
			AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
			tvArea.setText(tvArea.getText().toString() + "-" + selCountry.name);
		}
	}

	/**
	 * Checks name, phone, region (province and city both at least 1) and street, in that order,
	 * showing one message and returning at the first failure; then sends the add request with the
	 * member token.
	 */
	private void addAddress() {
		String name = edtName.getText().toString();
		String tel = edtTel.getText().toString();
		String address = edtAddress.getText().toString();
		if (Strings.isEmpty(name)) {
			showInfoMessage("请输入收件人姓名");
			return;
		}
		if (Strings.isEmpty(tel)) {
			showInfoMessage("请输入收件人电话");
			return;
		}
		if (selectProvinceId < 1 || selectCityId < 1) {
			showInfoMessage("请选择地区");
			return;
		}
		if (Strings.isEmpty(address)) {
			showInfoMessage("请输入详细地址");
			return;
		}
		showLoadingMessage("请稍候...", true);
		new AddAddressAsyncTask(mActivity,
				new AsyncTaskResultListener<BaseResult>() {
					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						if (result.isSuccess()) {
							showInfoMessage("添加成功");
							// Because clear also zeroes the ids and empties the fields, another
							// tap on commit before the activity finishes stops at the name check
							// instead of adding again.
							clear();
							EventBus.getDefault().post(new AddressEvent());
							// The finish is delayed by 1500 ms rather than done at once, so the
							// activity stays open that long after the success message is shown.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									mActivity.finish();
								}
							}, 1500);
						} else {
							showInfoMessage(result.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						showErrorMessage("网络异常");
					}
				}, appContext.getMemberInfo().getToken(), name, tel,
				selectProvinceId, selectCityId, selectCountryID, address)
				.execute();
	}

	/**
	 * Runs the same checks as addAddress, then sends item.addressBookId with the new values;
	 * unlike the add path, it does not clear the form on success.
	 */
	private void editAddress() {
		String name = edtName.getText().toString();
		String tel = edtTel.getText().toString();
		String address = edtAddress.getText().toString();
		if (Strings.isEmpty(name)) {
			showInfoMessage("请输入收件人姓名");
			return;
		}
		if (Strings.isEmpty(tel)) {
			showInfoMessage("请输入收件人电话");
			return;
		}
		if (selectProvinceId < 1 || selectCityId < 1) {
			showInfoMessage("请选择地区");
			return;
		}
		if (Strings.isEmpty(address)) {
			showInfoMessage("请输入详细地址");
			return;
		}
		showLoadingMessage("请稍候...", true);
		new EditAddressAsyncTask(mActivity,
				new AsyncTaskResultListener<BaseResult>() {
					@Override
					public void onAsyncTaskSuccess(BaseResult baseResult) {
						if (baseResult.isSuccess()) {
							showInfoMessage("修改成功");
							EventBus.getDefault().post(new AddressEvent());
							new Handler().postDelayed(new Runnable() {
								public void run() {
									mActivity.finish();
								}
							}, 1500);
						} else {
							showInfoMessage(baseResult.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						showErrorMessage("网络异常");
					}
				}, appContext.getMemberInfo().getToken(), item.addressBookId,
				name, tel, selectProvinceId, selectCityId, selectCountryID,
				address).execute();
	}

	/**
	 * Empties the text fields, restores the placeholder label and zeroes the committed ids; the
	 * wheel positions are left unchanged.
	 */
	private void clear() {
		edtName.setText("");
		edtTel.setText("");
		tvArea.setText("省/市/区");

		edtAddress.setText("");
		selectProvinceId = 0;
		selectCityId = 0;
		selectCountryID = 0;
	}

	@Override
	public void onClick(View v) {
		// Commit picks add or edit by whether an item was passed; tapping the region label hides
		// the soft keyboard and toggles the wheel panel.
		if (v == btnCommit) {
			if (item == null) {
				addAddress();
			} else {
				editAddress();
			}
		} else if (v == tvArea) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			if (mAreaWheel.getVisibility() == View.VISIBLE) {
				mAreaWheel.setVisibility(View.GONE);
			} else {
				mAreaWheel.setVisibility(View.VISIBLE);
			}
		} else if (v == mBtnConfirm) {
			// Ids are zeroed first, so any level whose list is null or empty ends at 0 instead of
			// keeping an earlier choice; the label is rebuilt from the province name with "-name"
			// appended for each lower level found.
			selectProvinceId = 0;
			selectCountryID = 0;
			selectCityId = 0;
			int pr = provinceWheelView.getCurrentItem();
			int cr = cityWheelView.getCurrentItem();
			int ar = areaWheelView.getCurrentItem();
			if (provinces != null && provinces.size() > 0) {
				AreaEntity province = provinces.get(pr);
				selectProvinceId = province.areaId;
				tvArea.setText(province.name);
			}
			if (citys != null && citys.size() > 0) {
				AreaEntity city = citys.get(cr);
				selectCityId = city.areaId;
				tvArea.setText(tvArea.getText().toString() + "-" + city.name);
			}
			if (countrys != null && countrys.size() > 0) {
				AreaEntity country = countrys.get(ar);
				selectCountryID = country.areaId;
				tvArea.setText(tvArea.getText().toString() + "-" + country.name);
			}
			mAreaWheel.setVisibility(View.GONE);
		} else if (v == mBtnCancel) {
			// Cancel hides the panel and leaves the committed ids and label as they were.
			mAreaWheel.setVisibility(View.GONE);
		}
	}

	/**
	 * Only province and city changes reload wheels; the area wheel's position is read only when
	 * confirm is pressed.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheelView) {
			updateCities();
		} else if (wheel == cityWheelView) {
			updateAreas();
		} else if (wheel == areaWheelView) {
		}
	}
}
