/*
 * Collects a shipping address for a gift order: name, phone, a province-city-district choice from
 * three linked wheels, and a street address, then submits them with the order id. onCreate fills
 * the province wheel from AreaManager and cascades through updateCities and updateAreas, so each
 * lower wheel lists the children of the current item above it. It then fetches any saved address,
 * and reset copies that address, or blanks, into the fields and the three selected ids. Scrolling
 * the wheels changes no id; only reset, the confirm button and the my-info button set them, and
 * commit sends whatever ids are held.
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
import com.raldavel.mollyfantasy.api.task.PlatformLotteryAddressAsyncTask;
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
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class PlatformLotteryAddressActivity extends CustomTitleBarActivity implements View.OnClickListener ,OnWheelChangedListener {

    private final static String EXTRA_ORDER_ID = "extra_order_id";
    @InjectView(id = R.id.edt_name)
    private EditText mEdtName;
    @InjectView(id = R.id.edt_contact)
    private EditText mEdtContact;
    @InjectView(id = R.id.tv_area,click = true)
    private TextView mTvArea;
    @InjectView(id = R.id.edt_address)
    private EditText mEdtAddress;
    @InjectView(id = R.id.id_area)
    private WheelView areaWheelView;
    @InjectView(id = R.id.id_city)
    private WheelView cityWheelView;
    @InjectView(id = R.id.id_province)
    private WheelView provinceWheelView;
    @InjectView(id = R.id.area_wheel)
    private View mAreaWheel;
    @InjectView(id = R.id.btn_my_info,click = true)
    private Button mBtnMyInfo;
    @InjectView(id = R.id.btn_confirm,click = true)
    private Button mBtnConfirm;
    @InjectView(id = R.id.btn_cancel,click = true)
    private Button mBtnCancel;
    @InjectView(id = R.id.btn_commit,click = true)
    private Button mBtnCommit;
    @InjectView(id = R.id.btn_reset,click = true)
    private Button mBtnReset;
    @InjectBundleExtra(key = EXTRA_ORDER_ID)
    private String orderId;
    @InjectDependency
    private AreaManager areaManager;

    /**
     * Each list backs one wheel position for position, so a wheel's current item indexes straight
     * into its list when confirm maps positions to area ids.
     */
    private ArrayList<AreaEntity> provinces;
    private ArrayList<AreaEntity> citys;
    private ArrayList<AreaEntity> countrys;

    /**
     * The selected area ids; 0 means that level has not been chosen.
     */
    private int selectProvinceId;
    private int selectCityId;
    private int selectCountryID = 0;
    /**
     * Holds the last successful address response; it stays null until getAddress succeeds, so a
     * reset before then clears the form.
     */
    private PlatformGiftAddressResult addressDetail;


    public static Intent getIntent(Context ctx, String orderId){
        Intent intent = new Intent(ctx,PlatformLotteryAddressActivity.class);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        provinceWheelView.addChangingListener(this);
        cityWheelView.addChangingListener(this);
        areaWheelView.addChangingListener(this);
        provinceWheelView.setVisibleItems(5);
        cityWheelView.setVisibleItems(5);
        areaWheelView.setVisibleItems(5);

        provinces = areaManager.getProvinces();
        Object[] pros = provinces.toArray();
        provinceWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this,pros));

        // citys is cleared before updateCities rebuilds the city and district wheels from the
        // province at the wheel's current position.
        citys = null;
        updateCities();

        getAddress();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_platform_lottery_address);
    }

    private void getAddress(){

        showLoadingMessage("加载中...",true);
        new PlatformLotteryAddressAsyncTask(mActivity, new AsyncTaskResultListener<PlatformGiftAddressResult>() {
            @Override
            public void onAsyncTaskSuccess(PlatformGiftAddressResult result) {

                // The loading message is dismissed before the success check, so a server-side
                // failure replaces it with the returned text.
                dismissMessage();
                if (result.isSuccess()){

                    addressDetail = result;
                    // reset applies the fetched address to the fields, the ids and the area label.
                    reset();
                }else{
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {

            }
        },appContext.getMemberInfo().getToken(),orderId).execute();
    }

    private void commit(){

        String name = mEdtName.getText().toString();
        String contact = mEdtContact.getText().toString();
        String address = mEdtAddress.getText().toString();

        // The checks run in order and stop at the first problem, showing one toast and sending
        // nothing; for example, a filled name with an empty phone shows only the phone prompt. A
        // province id below 1 counts as no area chosen.
        if (Strings.isEmpty(name)){
            Toast.makeText(mActivity, "请输入收件人名称", Toast.LENGTH_SHORT).show();
        }else if(Strings.isEmpty(contact)){
            Toast.makeText(mActivity, "请输入收货人联系电话", Toast.LENGTH_SHORT).show();
        }else if(selectProvinceId<1 || selectCityId<0){
            Toast.makeText(mActivity, "请选择地区", Toast.LENGTH_SHORT).show();
        }else if(Strings.isEmpty(address)){
            Toast.makeText(mActivity, "请输入详细地址", Toast.LENGTH_SHORT).show();
        }else{
            showLoadingMessage("提交中...",true);
            new SubmitPlatformGiftAddressAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {
                @Override
                public void onAsyncTaskSuccess(BaseResult result) {

                    dismissMessage();
                    if (result.isSuccess()){
                        showSuccessMessage("提交成功");
                    }else{
                        showInfoMessage(result.getRetString());
                    }
                }

                @Override
                public void onAsyncTaskFailure(Exception e) {
                    showErrorMessage("网络异常");
                }
            },appContext.getMemberInfo().getToken(),orderId,selectProvinceId,selectCityId,selectCountryID,address,contact,name).execute();
        }
    }

    private void reset(){

        if (addressDetail != null){
            mEdtName.setText(addressDetail.consignee);
            mEdtContact.setText(addressDetail.mobile);
            mEdtAddress.setText(addressDetail.address);
            selectProvinceId = addressDetail.provinceId;
            selectCityId = addressDetail.cityId;
            selectCountryID = addressDetail.areaId;
            // The area label is built by level, appending "-" and the name for each id above 0.
            // For example, province and city ids set with a district id of 0 give "Province-City".
            if (selectProvinceId > 0){
                AreaEntity selProvince = areaManager.getAreaById(selectProvinceId);
                mTvArea.setText(selProvince.name);
            }
            if (selectCityId > 0){
                AreaEntity selCity = areaManager.getAreaById(selectCityId);
                mTvArea.setText(mTvArea.getText().toString()+"-"+selCity.name);
            }
            if (selectCountryID >0 ){
                AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
                mTvArea.setText(mTvArea.getText().toString()+"-"+selCountry.name);
            }
        }else{
            // With no saved address, all fields and ids are cleared and the label goes back to the
            // selection prompt.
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
     * Updates the area wheel
     */
    private void updateAreas() {
        try {

            // The district list is derived from the city at the city wheel's current position. If
            // citys is null or empty, the lookup throws and the catch leaves the district wheel as
            // it was.
            int pCurrent = cityWheelView.getCurrentItem();
            AreaEntity selCity = citys.get(pCurrent);
            countrys  = areaManager.getChildArea(selCity.areaId);
            Object[] cts = countrys.toArray();
            areaWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this, cts));
            // Each rebuild moves the district wheel back to its first entry.
            areaWheelView.setCurrentItem(0);
        } catch (Exception e) {
        }
    }

    /**
     * Updates the city wheel
     */
    private void updateCities() {

        try {
            // The city list comes from the province at the province wheel's position; a failure
            // anywhere in the cascade leaves the lower wheels unchanged.
            int pCurrent = provinceWheelView.getCurrentItem();
            AreaEntity selProvince = provinces.get(pCurrent);
            citys = areaManager.getChildArea(selProvince.areaId);
            Object[] cts = citys.toArray();
            cityWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(this, cts));
            cityWheelView.setCurrentItem(0);
            // countrys is cleared first, so if updateAreas fails, confirm finds no districts and
            // keeps the district id at 0.
            countrys = null;

            updateAreas();

        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {

        // Tapping the area label toggles the panel holding the three wheels.
        if (v == mTvArea){
            if (mAreaWheel.getVisibility() == View.VISIBLE){
                mAreaWheel.setVisibility(View.GONE);
            }else{
                mAreaWheel.setVisibility(View.VISIBLE);
            }

        }else if(v == mBtnCommit){
            commit();
        }else if(v == mBtnReset){
            reset();
        }else if(v == mBtnConfirm){

            // Confirm zeroes all three ids first, so a level with an empty list stays 0 rather
            // than keeping an earlier choice.
            selectProvinceId = 0;
            selectCountryID = 0;
            selectCityId = 0;

            int pr = provinceWheelView.getCurrentItem();
            int cr = cityWheelView.getCurrentItem();
            int ar = areaWheelView.getCurrentItem();
            if (provinces != null && provinces.size()>0){
                AreaEntity province = provinces.get(pr);
                selectProvinceId = province.areaId;
                mTvArea.setText(province.name);
            }
            if (citys !=null &&  citys.size()>0){
                AreaEntity city = citys.get(cr);
                selectCityId = city.areaId;
                mTvArea.setText(mTvArea.getText().toString()+"-"+city.name);
            }
            if (countrys!=null && countrys.size()>0){
                AreaEntity country = countrys.get(ar);
                selectCountryID = country.areaId;
                mTvArea.setText(mTvArea.getText().toString()+"-"+country.name);
            }
            // The panel is hidden after confirming; cancel hides it without touching any id.
            mAreaWheel.setVisibility(View.GONE);
        }else if(v == mBtnCancel){
            mAreaWheel.setVisibility(View.GONE);
        }else if(v == mBtnMyInfo){
            // Fills the form from the member profile and rebuilds the area label with the same
            // per-level rule as reset.
            MemberInfoModel memberInfo = appContext.getMemberInfo();
            mEdtName.setText(memberInfo.getNickname());
            mEdtContact.setText(memberInfo.getMobile());
            mEdtAddress.setText(memberInfo.getAddress());
            selectProvinceId = memberInfo.getProvinceId();
            selectCityId = memberInfo.getCityId();
            selectCountryID = memberInfo.getCountryId();
            if (selectProvinceId > 0){
                AreaEntity selProvince = areaManager.getAreaById(selectProvinceId);
                mTvArea.setText(selProvince.name);
            }
            if (selectCityId > 0){
                AreaEntity selCity = areaManager.getAreaById(selectCityId);
                mTvArea.setText(mTvArea.getText().toString()+"-"+selCity.name);
            }
            if (selectCountryID >0 ){
                AreaEntity selCountry = areaManager.getAreaById(selectCountryID);
                mTvArea.setText(mTvArea.getText().toString()+"-"+selCountry.name);
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // A province change rebuilds both the city and district wheels, and a city change rebuilds
        // only the districts. A district change needs no work because ids are read only on
        // confirm.
        if (wheel == provinceWheelView){
            updateCities();
        }else if(wheel == cityWheelView){
            updateAreas();
        }else if(wheel == areaWheelView){

        }
    }
}
