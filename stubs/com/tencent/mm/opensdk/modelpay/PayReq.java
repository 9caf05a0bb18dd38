/*
 * Stand-in for WeChat's open SDK pay request (billing; see WXAPIFactory): only the fields the app sets.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
}
