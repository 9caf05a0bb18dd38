/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that can't be had here). It answers
 * unpaid (resultStatus 6001) unless a test's own call sets {@link #paid}; it takes no money.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by a test: the next payments answer paid (resultStatus 9000). */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * The SDK's result also has a "result" entry; this map omits it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
