/*
 * Sends a WeChat pay request built from the configured app id and the given partner and prepay
 * ids.
 */
package com.calsarel.app.pay.wxpay;

import android.app.Activity;

import com.calsarel.app.config.Config;
import com.calsarel.app.pay.dto.PayResult;
import com.cydator.app.cordova.enums.SytPayEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付，支付结果由微信回调WXEntryActivity
 *
 */
public class WXPayService {

	public static PayResult pay(Activity activity, String partnerId, String prePayId) {
		String appId = Config.getString("wx.appid");
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
		// If WeChat is absent, the not-installed code is returned before the app is registered or
		// anything is sent.
		if (!api.isWXAppInstalled()) {
			return new PayResult(SytPayEnum.未安装.getCode(), SytPayEnum.未安装.getDesc());
		}
		api.registerApp(appId);
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = partnerId;
		req.prepayId = prePayId;
		req.packageValue = "Sign=WXPay";
		api.sendReq(req);
		// Success here only means the request was handed to WeChat, not that the payment finished.
		return new PayResult(SytPayEnum.成功.getCode(), SytPayEnum.成功.getDesc());
	}

}
