/*
 * Base for every API client, supplying the inherited post call, the server host and the device id.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import org.droidparts.net.http.RESTClient2;
import org.droidparts.util.AppUtils;

public class BaseApi extends RESTClient2 {
	public final static String SERVER_HOST = "https://shop-backend.example";
	/**
	 * Static, so each new client overwrites it for all instances.
	 */
	public static String equipment;

	public BaseApi(Context ctx) {
		super(ctx);
		equipment = AppUtils.getDeviceId(ctx);
	}
}
