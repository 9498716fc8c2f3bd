/*
 * Collects a prize recipient's name, phone, region and street address for one order and submits
 * them to the server. On creation the province wheel is filled from AreaManager, and the city and
 * district wheels are built from the first province. Then any saved address for the order is
 * fetched and loaded into the form through reset. The three select*Id fields hold the chosen
 * region. They are written by reset, the confirm button or the my-info button, and commit sends
 * them along with the text fields. Tapping the region label shows or hides the wheel panel.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.PlatformGiftAddressResult;
import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.PlatformGiftAddressAsyncTask;
import com.raldavel.mollyfantasy.api.task.SubmitPlatformGiftAddressAsyncTask;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.Strings;

/**
 * @category 领取奖品-收货信息
 */
public class GiftReceiptInfoActivity extends CustomTitleBarActivity implements
		View.OnClickListener, OnWheelChangedListener {

	/**
	 * Intent extra key, written by getIntent and read back by the injection on orderId.
	 */
	private static final String EXTRA_ORDER_ID = "extra_order_id";

	@InjectView(id = R.id.area_wheel)
	private View mAreaWheel;

	@InjectView(click = true, id = R.id.btn_reset)
	private Button mBtnReset;

	@InjectView(click = true, id = R.id.btn_commit)
	private Button mBtnCommit;

	@InjectView(id = R.id.edt_name)
	private EditText mEdtName;

	@InjectView(id = R.id.edt_contact)
	private EditText mEdtContact;

	@InjectView(id = R.id.edt_address)
	private EditText mEdtAddress;

	@InjectView(click = true, id = R.id.btn_my_info)
	private Button mBtnMyInfo;

	@InjectBundleExtra(key = EXTRA_ORDER_ID)
	private String orderId;

	@InjectView(id = R.id.id_province)
	private WheelView provinceWheelView;
	@InjectView(id = R.id.id_city)
	private WheelView cityWheelView;
	@InjectView(id = R.id.id_area)
	private WheelView areaWheelView;

	@InjectView(click = true, id = R.id.tv_area)
	private TextView mTvArea;

	@InjectView(click = true, id = R.id.btn_confirm)
	private Button mBtnConfirm;

	@InjectView(click = true, id = R.id.btn_cancel)
	private Button mBtnCancel;

	/**
	 * Backing lists for the three wheels. citys and countrys are replaced whenever a parent wheel
	 * moves, so indexes taken from the child wheels only match the latest lists.
	 */
	private ArrayList<AreaEntity> provinces;
	private ArrayList<AreaEntity> citys;
	private ArrayList<AreaEntity> countrys;

	/**
	 * Chosen region ids. A value of 0 means nothing is chosen at that level, which is what reset
	 * sets when there is no saved address.
	 */
	private int selectProvinceId;
	private int selectCityId;
	private int selectCountryID=0;

	@InjectDependency
	private AreaManager areaManager;

	/**
	 * Server copy of the saved address. It stays null until the fetch succeeds, and while it is
	 * null reset clears the form instead of restoring it.
	 */
	private PlatformGiftAddressResult addressDetail;

	/**
	 * The caller must start the returned intent; orderId is required by both the fetch and the
	 * submit calls.
	 */
	public static Intent getIntent(Context ctx, String orderId) {
		Intent intent = new Intent(ctx, GiftReceiptInfoActivity.class);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering this listener chains the wheels: moving the province wheel rebuilds cities
		// and districts, and moving the city wheel rebuilds districts (see onChanged).
		provinceWheelView.addChangingListener(this);
		cityWheelView.addChangingListener(this);
		areaWheelView.addChangingListener(this);
		provinceWheelView.setVisibleItems(5);
		cityWheelView.setVisibleItems(5);
		areaWheelView.setVisibleItems(5);
		provinces = areaManager.getProvinces();
		Object[] pros = provinces.toArray();
		provinceWheelView
				.setViewAdapter(new ArrayWheelAdapter<>(this, pros));

		// citys is cleared first so that, if the province list is empty and updateCities throws,
		// citys stays null and the confirm button records no city.
		citys = null;
		updateCities();

		// The fetch starts only after the wheels are set up. A successful result overwrites
		// whatever the form holds at that moment.
		getAddress();

	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set here so the views exist before the injected fields are bound.
		setContentView(R.layout.activity_gift_receipt_info);
	}

	/**
	 * Shows a loading message and asks the server for this order's saved address using the member
	 * token. On success it keeps the result and fills the form; otherwise it shows the server's
	 * message.
	 */
	private void getAddress() {
		showLoadingMessage("加载中...", true);
		new PlatformGiftAddressAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<PlatformGiftAddressResult>(
						mActivity) {
					@Override
					public void onAsyncTaskSuccess(
							PlatformGiftAddressResult result) {
						dismissMessage();
						if (result.isSuccess()) {
							addressDetail = result;
							reset();
						} else {
							showInfoMessage(result.getRetString());
						}
					}
				}, appContext.getMemberInfo().getToken(), orderId).execute();
	}

	/**
	 * Checks the fields in order (name, phone, region, address), shows a toast for the first one
	 * that fails, and sends nothing in that case. The region check needs a province id of at least
	 * 1 but accepts a city id of 0, so province 5 with city 0 passes.
	 */
	private void commit() {
		String name = mEdtName.getText().toString();
		String contact = mEdtContact.getText().toString();
		String address = mEdtAddress.getText().toString();
		if (Strings.isEmpty(name)) {
			Toast.makeText(mActivity, "请输入收件人名称", Toast.LENGTH_SHORT).show();
		} else if (Strings.isEmpty(contact)) {
			Toast.makeText(mActivity, "请输入收货人联系电话", Toast.LENGTH_SHORT).show();
		} else if (selectProvinceId <1 || selectCityId <0) {
			Toast.makeText(mActivity, "请选择地区", Toast.LENGTH_SHORT).show();
		} else if (Strings.isEmpty(address)) {
			Toast.makeText(mActivity, "请输入详细地址", Toast.LENGTH_SHORT).show();
		} else {
			showLoadingMessage("提交中...", true);
			new SubmitPlatformGiftAddressAsyncTask(mActivity,
					new BaseAsyncTaskResultListener<BaseResult>(mActivity) {
						@Override
						public void onAsyncTaskSuccess(BaseResult result) {
							dismissMessage();
							if (result.isSuccess()) {
								showSuccessMessage("提交成功");
							} else {
								showInfoMessage(result.getRetString());
							}
						}
					}, appContext.getMemberInfo().getToken(), orderId,
					selectProvinceId, selectCityId,selectCountryID, address, contact, name)
					.execute();
		}
	}

	/**
	 * Restores the fetched address, or clears the form when there is none. The label is built by
	 * appending "-name" for each id above 0, so province 3 with city 0 and district 0 shows only
	 * the province name. The wheel positions are not moved to match.
	 */
	private void reset() {
		if (addressDetail != null) {
			mEdtName.setText(addressDetail.consignee);
			mEdtContact.setText(addressDetail.mobile);
			mEdtAddress.setText(addressDetail.address);
			selectProvinceId = addressDetail.provinceId;
			selectCityId = addressDetail.cityId;
			selectCountryID = addressDetail.areaId;
			if (selectProvinceId > 0) {
				AreaEntity selProvince = areaManager
						.getAreaById(selectProvinceId);
				mTvArea.setText(selProvince.name);
			}
			if (selectCityId > 0) {
				AreaEntity selCity = areaManager.getAreaById(selectCityId);
				mTvArea.setText(mTvArea.getText().toString() + "-"
						+ selCity.name);
			}
			if (selectCountryID > 0) {
				AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
				mTvArea.setText(mTvArea.getText().toString() + "-"
						+ selCountry.name);
			}

		} else {
			mEdtName.setText("");
			mEdtContact.setText("");
			mEdtAddress.setText("");
			selectProvinceId = 0;
			selectCountryID = 0;
			selectCityId = 0;
			mTvArea.setText("请选择地区");
		}
	}

	/**
	 * Reads the city wheel position, loads that city's children into the district wheel, and moves
	 * it back to the first item. Any exception, such as a null or empty citys, is swallowed and
	 * countrys keeps its previous value.
	 */
	private void updateAreas() {
		try {
			int pCurrent = cityWheelView.getCurrentItem();
			AreaEntity selCity = citys.get(pCurrent);
			countrys = areaManager.getChildArea( selCity.areaId);
			Object[] cts = countrys.toArray();
			areaWheelView
					.setViewAdapter(new ArrayWheelAdapter<>(this, cts));
			areaWheelView.setCurrentItem(0);
		} catch (Exception e) {
		}

	}

	/**
	 * Rebuilds the city wheel for the selected province, sets countrys to null, then rebuilds
	 * districts. If a province has no cities, updateAreas fails on get(0), so countrys stays null
	 * and confirm records no district.
	 */
	private void updateCities() {
		try {
			int pCurrent = provinceWheelView.getCurrentItem();
			AreaEntity selProvince = provinces.get(pCurrent);
			citys = areaManager.getChildArea(selProvince.areaId);
			Object[] cts = citys.toArray();
			cityWheelView
					.setViewAdapter(new ArrayWheelAdapter<>(this, cts));
			cityWheelView.setCurrentItem(0);
			countrys = null;
			updateAreas();
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// The region label toggles the wheel panel between visible and gone.
		if (v == mTvArea) {
			if (mAreaWheel.getVisibility() == View.VISIBLE) {
				mAreaWheel.setVisibility(View.GONE);
			} else {
				mAreaWheel.setVisibility(View.VISIBLE);
			}

		} else if (v == mBtnCommit) {
			commit();
		} else if (v == mBtnReset) {
			reset();
		} else if (v == mBtnConfirm) {

			// The ids are cleared first so that a level with an empty list ends up as 0 instead of
			// keeping an older id.
			selectProvinceId = 0;
			selectCountryID = 0;
			selectCityId = 0;
			
			// For each non-empty list, the item at its wheel position supplies both the id and a
			// "-"-joined part of the label.
			int pr = provinceWheelView.getCurrentItem();
			int cr = cityWheelView.getCurrentItem();
			int ar = areaWheelView.getCurrentItem();
			if (provinces != null && provinces.size() > 0) {
				AreaEntity province = provinces.get(pr);
				selectProvinceId = province.areaId;
				mTvArea.setText(province.name);
			}

			if (citys != null && citys.size() > 0) {
				AreaEntity city = citys.get(cr);
				selectCityId = city.areaId;
				mTvArea.setText(mTvArea.getText().toString() + "-" + city.name);
			}

			if (countrys != null && countrys.size() > 0) {
				AreaEntity country = countrys.get(ar);
				selectCountryID = country.areaId;
				mTvArea.setText(mTvArea.getText().toString() + "-"
						+ country.name);
			}

			mAreaWheel.setVisibility(View.GONE);
		} else if (v == mBtnCancel) {
			mAreaWheel.setVisibility(View.GONE);
		}else if(v==mBtnMyInfo){
			// Fills the form from the member profile and builds the region label the same way
			// reset does.
			MemberInfoModel memberInfo=appContext.getMemberInfo();
			mEdtName.setText(memberInfo.getNickname());
			mEdtContact.setText(memberInfo.getMobile());
			mEdtAddress.setText(memberInfo.getAddress());
			selectProvinceId = memberInfo.getProvinceId();
			selectCityId = memberInfo.getCityId();
			selectCountryID = memberInfo.getCountryId();
			if (selectProvinceId > 0) {
				AreaEntity selProvince = areaManager
						.getAreaById(selectProvinceId);
				mTvArea.setText(selProvince.name);
			}
			if (selectCityId > 0) {
				AreaEntity selCity = areaManager.getAreaById(selectCityId);
				mTvArea.setText(mTvArea.getText().toString() + "-"
						+ selCity.name);
			}
			if (selectCountryID > 0) {
				AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
				mTvArea.setText(mTvArea.getText().toString() + "-"
						+ selCountry.name);
			}
		}

	}

	/**
	 * Only province and city changes cascade; a district change needs nothing, because its
	 * position is read when confirm is pressed.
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
