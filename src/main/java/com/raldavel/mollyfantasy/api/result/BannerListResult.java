/*
 * Keeps two separate BannerItemEntity lists, one in indexList and one in gameCenterList.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.BannerItemEntity;

import java.util.ArrayList;

public class BannerListResult extends BaseResult {

    public ArrayList<BannerItemEntity> indexList;
    public ArrayList<BannerItemEntity> gameCenterList;
}
