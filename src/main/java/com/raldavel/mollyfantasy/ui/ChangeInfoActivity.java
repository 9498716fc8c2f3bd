/*
 * Lets the user edit a nickname, an address and a three-level area (province, city, county) and
 * submit them to the server. The three wheels cascade: a province change reloads the city list,
 * and a city change reloads the county list, both from AreaManager. reset() fills the fields and
 * the area label from the stored member info, while the confirm button copies the current wheel
 * positions into the selected ids. Commit runs the validator first; its success path calls
 * doCommit, which sends the update and, once the server accepts it, writes the same values back
 * into the member info and saves the cache.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;
import com.raldavel.mollyfantasy.api.task.UpdateInfoAsyncTask;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ChangeInfoActivity extends CustomTitleBarActivity implements
        View.OnClickListener, OnWheelChangedListener {
    @InjectView(id = R.id.btn_cancel, click = true)
    private Button mBtnCancel;
    @InjectView(id = R.id.btn_confirm, click = true)
    private Button mBtnConfirm;
    @InjectView(id = R.id.btn_commit, click = true)
    private Button mBtnCommit;
    @InjectView(id = R.id.btn_reset, click = true)
    private Button mBtnReset;
    @InjectView(id = R.id.edt_nickname)
    @Required(order = 1, message = "请输入昵称")
    private EditText mEdtNickName;
    @InjectView(id = R.id.edt_address)
    private EditText mEdtAddress;
    @InjectView(id = R.id.tv_area, click = true)
    private TextView mTvArea;
    @InjectView(id = R.id.area_wheel)
    private View mAreaWheel;
    @InjectDependency
    private AreaManager areaManager;
    @InjectView(id = R.id.id_province)
    private WheelView provinceWheelView;
    @InjectView(id = R.id.id_city)
    private WheelView cityWheelView;
    @InjectView(id = R.id.id_area)
    private WheelView areaWheelView;
    /**
     * The lists currently shown on the three wheels; wheel positions from getCurrentItem index
     * into these.
     */
    private ArrayList<AreaEntity> provinces;
    private ArrayList<AreaEntity> citys;
    private ArrayList<AreaEntity> countrys;
    /**
     * The selected ids are what doCommit sends; reset() loads them from member info, confirm loads
     * them from the wheels, and reset() treats 0 or less as nothing chosen.
     */
    private int selectProvinceId;
    private int selectCityId;
    private int selectCountryID = 0;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, ChangeInfoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener serves all three wheels; onChanged tells them apart by identity.
        provinceWheelView.addChangingListener(this);
        cityWheelView.addChangingListener(this);
        areaWheelView.addChangingListener(this);
        provinceWheelView.setVisibleItems(5);
        cityWheelView.setVisibleItems(5);
        areaWheelView.setVisibleItems(5);

        provinces = areaManager.getProvinces();
        Object pros[] = provinces.toArray();
        provinceWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this, pros));
        // Cleared first so that if the city lookup throws, citys stays null and the confirm
        // handler skips the city level.
        citys = null;
        // Fills the city and county wheels for the province wheel's current item.
        updateCities();
        // Runs after the wheels are filled; it sets the ids and the label but does not move the
        // wheels to the stored area.
        reset();
    }


    /**
     * Loads the counties of the city at the city wheel's position and moves the county wheel to
     * its first entry; any exception, such as citys being null, is swallowed and leaves countrys
     * and the county wheel as they were.
     */
    private void updateAreas() {
        try {
            int pCurrent = cityWheelView.getCurrentItem();
            AreaEntity selCity = citys.get(pCurrent);
            countrys = areaManager.getChildArea(selCity.areaId);
            Object cts[] = countrys.toArray();
            areaWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this, cts));
            areaWheelView.setCurrentItem(0);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the cities of the selected province, then clears countrys before cascading so that a
     * failed county lookup leaves it null rather than holding a previous city's counties.
     */
    private void updateCities() {
        try {
            int pCurrent = provinceWheelView.getCurrentItem();
            AreaEntity selProvince = provinces.get(pCurrent);
            citys = areaManager.getChildArea(selProvince.areaId);
            Object cts[] = citys.toArray();
            cityWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this, cts));
            cityWheelView.setCurrentItem(0);
            countrys = null;
            updateAreas();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        // The layout must be set here, before injection, so the @InjectView fields can be found by
        // id.
        setContentView(R.layout.activity_change_info);
    }

    private void doCommit() {
        // Captured as final so the success handler stores exactly the values that were sent, even
        // if the fields change while the request runs.
        final String nickName = mEdtNickName.getText().toString();
        final String address = mEdtAddress.getText().toString();
        showLoadingMessage("请求提交中...", false);
        new UpdateInfoAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {
            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                dismissMessage();
                // Member info and its cache change only when the server reports success; otherwise
                // the server's message is shown and the old values remain.
                if (result.isSuccess()) {
                    showSuccessMessage("修改成功");
                    appContext.getMemberInfo().setAddress(address);
                    appContext.getMemberInfo().setNickname(nickName);
                    appContext.getMemberInfo().setProvinceId(selectProvinceId);
                    appContext.getMemberInfo().setCityId(selectCityId);
                    appContext.getMemberInfo().setCountryId(selectCountryID);
                    appContext.saveCacheData();
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // The error message replaces the loading message.
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), nickName, selectProvinceId, selectCityId,
                selectCountryID, address).execute();
    }

    /**
     * Builds the label by appending "-name" for each level whose id is above 0, e.g. province 3,
     * city 7, county 0 gives "ProvinceName-CityName".
     */
    private void reset() {
        mEdtNickName.setText(appContext.getMemberInfo().getNickname());
        mEdtAddress.setText(appContext.getMemberInfo().getAddress());
        selectProvinceId = appContext.getMemberInfo().getProvinceId();
        selectCityId = appContext.getMemberInfo().getCityId();
        selectCountryID = appContext.getMemberInfo().getCountryId();
        mTvArea.setText("请选择地区");
        if (selectProvinceId > 0) {
            AreaEntity selProvince = areaManager.getAreaById(selectProvinceId);
            mTvArea.setText(selProvince.name);
        }
        if (selectCityId > 0) {
            AreaEntity selCity = areaManager.getAreaById(selectCityId);
            mTvArea.setText(mTvArea.getText().toString() + "-" + selCity.name);
        }
        if (selectCountryID > 0) {
            AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
            mTvArea.setText(mTvArea.getText().toString() + "-" + selCountry.name);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Called by the validator once the @Required nickname check passes.
        doCommit();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCommit) {
            // Commit goes through validation; the request is sent only from onValidationSucceeded.
            validator.validate();
        } else if (v == mBtnReset) {
            reset();
        } else if (v == mTvArea) {
            // Tapping the area label toggles the wheel panel.
            if (mAreaWheel.getVisibility() == View.VISIBLE) {
                mAreaWheel.setVisibility(View.GONE);
            } else {
                mAreaWheel.setVisibility(View.VISIBLE);
            }
        } else if (v == mBtnConfirm) {
            // Zeroed first so that any level whose list is null or empty is sent as 0.
            selectProvinceId = 0;
            selectCountryID = 0;
            selectCityId = 0;
            int pr = provinceWheelView.getCurrentItem();
            int cr = cityWheelView.getCurrentItem();
            int ar = areaWheelView.getCurrentItem();
            if (provinces != null && provinces.size() > 0) {
                AreaEntity province = provinces.get(pr);
                selectProvinceId = province.areaId;
                // setText here, not append, so the label is rebuilt from scratch on each confirm.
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
                mTvArea.setText(mTvArea.getText().toString() + "-" + country.name);
            }
            mAreaWheel.setVisibility(View.GONE);
        } else if (v == mBtnCancel) {
            // Cancel hides the panel without touching the ids or the label.
            mAreaWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change reloads cities and, through updateCities, counties; a city change
        // reloads only counties; a county change needs no cascade.
        if (wheel == provinceWheelView) {
            updateCities();
        } else if (wheel == cityWheelView) {
            updateAreas();
        } else if (wheel == areaWheelView) {
        }
    }
}
