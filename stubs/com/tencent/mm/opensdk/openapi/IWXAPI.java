/*
 * Stand-in for WeChat's open SDK API (a billing service that can't be had here); see WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /**
     * In WeChat's SDK, sendReq takes any BaseReq.
     */
    boolean sendReq(PayReq req);
}
