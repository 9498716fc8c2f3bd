/*
 * Stores home-screen data and auto check-in settings in the cache_data preference store through
 * SPUtils. The home entity is saved as a JSON string through GsonUtils and parsed back into an
 * object on read. All methods are static and each one looks up the same named store, so the class
 * keeps no state of its own.
 */
package com.raldavel.mollyfantasy.cache;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.raldavel.mollyfantasy.model.HomeDataEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

public class CacheManager {

    public static final String SP_NAME = "cache_data";
    public static final String KEY_HOME = "home_data";

    public static final String KEY_AUTO_CHECKIN = "auto_checkin";

    // 自动签到上一次执行日期
    public static final String KEY_AUTO_CHECKIN_LAST_TIME = "auto_check_in_last_day";

    /**
     * 缓存首页数据
     * @param homeDataEntity
     */
    public static void cacheHomeData(HomeDataEntity homeDataEntity) {
        // Passing null deletes the stored entry, so a later getHomeData returns null rather than
        // stale data.
        if (homeDataEntity != null) {
            // save object
            String homeDataJson = GsonUtils.toJsonString(homeDataEntity);
            SPUtils.getInstance(SP_NAME).put(KEY_HOME, homeDataJson);
        } else {
            SPUtils.getInstance(SP_NAME).remove(KEY_HOME);
        }
    }

    /**
     * 获取缓存首页数据
     * @return
     */
    public static HomeDataEntity getHomeData() {
        HomeDataEntity homeDataEntity = null;
        try {
            // get object
            String homeDataJson = SPUtils.getInstance(SP_NAME).getString(KEY_HOME);
            // A missing or empty value maps to null. Any exception thrown while reading or parsing
            // is caught below, so corrupt JSON also ends as null.
            homeDataEntity = EmptyUtils.isEmpty(homeDataJson) ? null : GsonUtils.fromJsonString(homeDataJson, HomeDataEntity.class);
        } catch (Exception e) {
        }
        return homeDataEntity;
    }

    /**
     * 设置自动签到
     * @param autoCheckIn
     */
    public static void cacheAutoCheckIn(boolean autoCheckIn) {
        SPUtils.getInstance(SP_NAME).put(KEY_AUTO_CHECKIN, autoCheckIn);
    }

    /**
     * 是否自动签到
     * @return
     */
    public static boolean getAutoCheckIn() {
        // Returns false when the flag has never been saved.
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_AUTO_CHECKIN);
    }

    /**
     * 缓存上次自动签到的日期
     * @param lastDay
     */
    public static void cacheAutoCheckInLastDay(long lastDay) {
        SPUtils.getInstance(SP_NAME).put(KEY_AUTO_CHECKIN_LAST_TIME, lastDay);
    }

    /**
     * 获取上次自动签到日期，没有上次记录返回0
     * @return
     */
    public static long getAutoCheckInLastDay() {
        return SPUtils.getInstance(SP_NAME).getLong(KEY_AUTO_CHECKIN_LAST_TIME, 0);
    }
}
