/*
 * Serializable record of one referred user: nickname and time added as text.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 *我的友人推荐项
 */
public class MyRecommendUserItemEntity implements Serializable {

	public String nickname;//被推荐人别称
	public String addtime;//被推荐人被添加时间
	
}
