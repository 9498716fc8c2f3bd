/*
 * Adds three equal-width wheels in code and fills them from an area list that is fetched and
 * parsed with Gson on an io thread, then delivered on the main thread. The flat list is filtered
 * by parentId one level at a time: provinces are children of PROVINCE_PARENT_ID, cities are
 * children of the current province, and areas are children of the current city. updateCities
 * always ends by calling updateAreas, so the three wheels stay consistent with each other. A
 * selection asked for before the list arrives is stored and applied once it has.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raldavel.mollyfantasy.api.PublicApi;
import com.raldavel.mollyfantasy.model.AreaEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Three wheels side by side: province, city and area. The areas come from the server's area list
 * (provinces have parentId 1, every other area hangs under its parent); turning a wheel refills
 * the wheels to its right from their first item. Until the list has arrived the wheels are empty
 * and every getter gives null.
 */
public class WheelAreaPicker extends LinearLayout implements IWheelAreaPicker, OnWheelChangedListener {
    private static final int PROVINCE_PARENT_ID = 1;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    /**
     * Null until loading succeeds; childrenOf and setSelectedArea use this null as the sign that
     * nothing has loaded yet.
     */
    private List<AreaEntity> allAreas;
    /**
     * Each list matches its wheel's adapter index for index, so a wheel's current item is an index
     * into its list.
     */
    private List<AreaEntity> provinces = new ArrayList<>();
    private List<AreaEntity> cities = new ArrayList<>();
    private List<AreaEntity> areas = new ArrayList<>();

    /** Codes asked for by setSelectedArea before the list arrived. */
    private String[] pendingSelection;

    public WheelAreaPicker(Context context) {
        super(context);
        init(context);
    }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        provinceWheel = addWheel(context);
        cityWheel = addWheel(context);
        areaWheel = addWheel(context);
        loadAreas(context);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        wheel.addChangingListener(this);
        // A width of 0 with weight 1 splits the width evenly, and after hideArea the gone area
        // wheel gives its share to the other two.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void loadAreas(Context context) {
        final PublicApi api = new PublicApi(context.getApplicationContext());
        // A null reply or a missing list becomes an empty list, so the wheels stay empty instead
        // of failing.
        Observable.fromCallable(() -> {
            AreaList result = new Gson().fromJson(api.getAreas(), AreaList.class);
            return result == null || result.list == null ? new ArrayList<AreaEntity>() : result.list;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    allAreas = list;
                    provinces = childrenOf(PROVINCE_PARENT_ID);
                    provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), provinces.toArray()));
                    provinceWheel.setCurrentItem(0);
                    updateCities();
                    if (pendingSelection != null) {
                        // Replays the last selection asked for before loading; setSelectedArea
                        // itself clears pendingSelection.
                        setSelectedArea(pendingSelection[0], pendingSelection[1], pendingSelection[2]);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Each call scans the whole list, so every refill costs one pass over all areas.
     */
    private List<AreaEntity> childrenOf(int parentId) {
        List<AreaEntity> children = new ArrayList<>();
        if (allAreas != null) {
            for (AreaEntity area : allAreas) {
                if (area.parentId == parentId) {
                    children.add(area);
                }
            }
        }
        return children;
    }

    private void updateCities() {
        AreaEntity province = getProvince();
        // With no province, for example while the wheel is empty, the city list is empty, and so
        // is the area list after it.
        cities = province == null ? new ArrayList<AreaEntity>() : childrenOf(province.areaId);
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), cities.toArray()));
        // A refilled wheel always restarts at its first item.
        cityWheel.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        AreaEntity city = getCity();
        areas = city == null ? new ArrayList<AreaEntity>() : childrenOf(city.areaId);
        areaWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), areas.toArray()));
        areaWheel.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the province and city wheels refill others; turning the area wheel needs nothing.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateAreas();
        }
    }

    private static AreaEntity itemAt(List<AreaEntity> list, WheelView wheel) {
        int index = wheel.getCurrentItem();
        // An empty list, or an index outside it, gives null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int indexOfCode(List<AreaEntity> list, String code) {
        for (int i = 0; i < list.size(); i++) {
            // Matches on getCode rather than areaId, and a null code never matches.
            if (code != null && code.equals(list.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public AreaEntity getProvince() {
        return itemAt(provinces, provinceWheel);
    }

    @Override
    public AreaEntity getCity() {
        return itemAt(cities, cityWheel);
    }

    /**
     * Null while the area wheel is hidden.
     */
    @Override
    public AreaEntity getArea() {
        // The area wheel is still filled while hidden; only this getter treats it as empty.
        return areaWheel.getVisibility() == View.VISIBLE ? itemAt(areas, areaWheel) : null;
    }

    @Override
    public void hideArea() {
        areaWheel.setVisibility(View.GONE);
    }

    /**
     * Turns the wheels to the areas with these region codes; a code not found leaves that wheel
     * and those to its right at their first item.
     */
    @Override
    public void setSelectedArea(String provinceId, String cityId, String areaId) {
        if (allAreas == null) {
            // Each call before loading replaces the previous one, so only the last is replayed.
            pendingSelection = new String[]{provinceId, cityId, areaId};
            return;
        }
        pendingSelection = null;
        int province = indexOfCode(provinces, provinceId);
        if (province < 0) {
            // An unknown province code returns before any wheel is turned.
            return;
        }
        provinceWheel.setCurrentItem(province);
        // The cities must be refilled for the new province before the city code is searched.
        // Example: a province found at index 3 turns that wheel to 3, then the city code is looked
        // up among that province's children.
        updateCities();
        int city = indexOfCode(cities, cityId);
        if (city < 0) {
            return;
        }
        cityWheel.setCurrentItem(city);
        updateAreas();
        int area = indexOfCode(areas, areaId);
        if (area >= 0) {
            areaWheel.setCurrentItem(area);
        }
    }

    /** The area list response: {"code":0,"message":"","list":[{areaId, parentId, name, code}, ...]}. */
    private static class AreaList {
        /**
         * Gson fills this from the reply's "list" key; any other keys are ignored.
         */
        List<AreaEntity> list;
    }
}
