/*
 * Places a mall order in the background. The constructor keeps the goods, quantity, payment
 * method, receive mode, store and address book id, along with a new MallApi. onExecute sends all
 * of them to createOrder and parses the reply into a MallCreateOrderResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.MallCreateOrderResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MallCreateOrderAsyncTask extends
		BaseAsyncTask<MallCreateOrderResult> {

	private MallApi api;
	private String token;
	private int goodsId;
	private int quantity;
	private int payMethod;
	private String receive;
	private int storeId;
	private int addressBookId;

	/**
	 * Values for payMethod; the task forwards whatever int it is given without checking it against
	 * these.
	 */
	public static final int PAY_METHOD_CASH = 1;
	public static final int PAY_METHOD_INTEGRAL = 2;
	/** 现金和积分 */
	public static final int PAY_METHOD_CASH_INTEGRAL = 3;

	/**
	 * Values for receive, which is sent as a plain string without being checked.
	 */
	public static final String RECEIVE_PICKUP = "pickup";
	public static final String RECEIVE_MAIL = "mail";

	public MallCreateOrderAsyncTask(
			Context ctx,
			AsyncTaskResultListener<MallCreateOrderResult> resultListener,
			String token, int goodsId, int quantity, int payMethod,
			String receive, int storeId, int addressBookId) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
		this.goodsId = goodsId;
		this.quantity = quantity;
		this.payMethod = payMethod;
		this.receive = receive;
		this.storeId = storeId;
		this.addressBookId = addressBookId;
	}

	@Override
	protected MallCreateOrderResult onExecute() throws Exception {
		// The seven arguments are passed in constructor order, and storeId and addressBookId are
		// both sent whatever the value of receive.
		String jsonResult = api.createOrder(token, goodsId, quantity,
				payMethod, receive, storeId, addressBookId);
		MallCreateOrderResult result = JSONUtils.fromJson(jsonResult,
				MallCreateOrderResult.class);
		return result;
	}
}
