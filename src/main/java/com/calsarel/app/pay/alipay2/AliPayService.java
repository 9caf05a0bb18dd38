/*
 * Starts an Alipay payment from a signed order string and converts the SDK's result map into a
 * PayResult.
 */
package com.calsarel.app.pay.alipay2;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.calsarel.app.pay.dto.CallBackListener;
import com.calsarel.app.pay.dto.PayResult;
import com.calsarel.app.util.SytLog;
import com.cydator.app.cordova.enums.SytPayEnum;

import java.util.Map;

/**
 * 支付宝支付
 *
 */
public class AliPayService {

	/** 支付宝：订单支付成功 */
	private static final String ALIPAY_SUCCESS = "9000";

	/**
	 * 调起支付宝支付，支付成功时通知listener
	 */
	public static PayResult pay(String appSign, Activity activity, CallBackListener listener) {
		Map<String, String> result = new PayTask(activity).payV2(appSign, true);
		SytLog.i("AliPayService", "支付宝返回：" + result);
		// Only status "9000" counts as success; the listener then gets the whole result map as
		// JSON, and the caller gets the success code.
		if (ALIPAY_SUCCESS.equals(result.get("resultStatus"))) {
			listener.callBack(JSONObject.toJSONString(result));
			return new PayResult(SytPayEnum.成功.getCode(), SytPayEnum.成功.getDesc());
		}
		// Any other status is passed back as the SDK's own status and memo, and the listener is
		// not called.
		return new PayResult(result.get("resultStatus"), result.get("memo"));
	}

}
