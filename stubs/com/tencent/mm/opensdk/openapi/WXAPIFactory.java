/*
 * Stand-in for WeChat's open SDK factory (a billing service that can't be had here). WeChat is
 * not installed unless a test's own call sets {@link #installed}; a request sent is only kept in
 * {@link #lastReq}, and nothing is paid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** Set only by a test: WeChat counts as installed. */
    public static boolean installed;
    /** The last request that reached WeChat. */
    public static PayReq lastReq;

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean registerApp(String id) {
                // The id is ignored; WeChat's registerApp registers it.
                return installed;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!installed) {
                    return false;
                }
                lastReq = req;
                return true;
            }
        };
    }
}
