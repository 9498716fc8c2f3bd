/*
 * Serializable record of one mall product with id, name, image, category and three payment-option
 * slots, each a PayMethodEntity.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import com.raldavel.mollyfantasy.api.result.PayMethodEntity;

import java.io.Serializable;

public class MallGoodsItemEntity implements Serializable {

	public int goodsId; //产品id号
	public String name; //产品名称
	public String image;//产品图片
	public int categoryId;//产品所属分类
	public PayMethodEntity payMethod1;
	public PayMethodEntity payMethod2;
	public PayMethodEntity payMethod3;

}
