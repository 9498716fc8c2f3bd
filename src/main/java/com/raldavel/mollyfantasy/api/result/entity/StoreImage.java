/*
 * Serializable pair of image addresses for one store photo.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 地面门店图片相册类类
 * 
 */
public class StoreImage implements Serializable {
	public String alit;//高清图,
	public String url ;//缩略图链接
}
