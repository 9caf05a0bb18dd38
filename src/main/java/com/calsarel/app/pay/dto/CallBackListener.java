/*
 * Single callback that receives a payment result as a string.
 */
package com.calsarel.app.pay.dto;

/**
 * 支付结果回调
 *
 */
public interface CallBackListener {

	void callBack(String result);

}
