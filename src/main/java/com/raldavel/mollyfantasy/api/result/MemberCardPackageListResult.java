/*
 * Wraps the member card package entries in one list over BaseResult.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.MemberCardPackageEntity;

import java.util.ArrayList;

/**
 * 门店--首页--会员卡包
 * 
 */
public class MemberCardPackageListResult extends BaseResult {
	
	/**
	 * Left null unless something assigns it.
	 */
	public ArrayList<MemberCardPackageEntity> list;
}
