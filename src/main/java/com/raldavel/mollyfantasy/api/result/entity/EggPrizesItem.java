/*
 * Serializable record of one prize: image, name and a count.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 砸蛋活动
 */
public class EggPrizesItem implements Serializable {

	public int count;
	public String img;
	public String name;
}
