/*
 * Robolectric tests that call the payment, map and phone plugins through Page.exec on a freshly
 * built HzltActivity. They check the JSON each plugin sends back and its side effects: the URL the
 * web view loads, the Intents started, and the PayReq the stubbed WeChat API recorded. The Alipay
 * and WeChat stubs keep their switches in static fields, so each test turns on what it needs and
 * the @After method turns them off again. This keeps one test's settings from leaking into the
 * next.
 */
package com.calsarel.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.main.HzltActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment, map and phone jobs, called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class PayMapPhoneTest {

    private HzltActivity activity;

    @Before
    public void openApp() {
        activity = Page.open();
    }

    @After
    public void resetStandIns() {
        PayTask.paid = false;
        WXAPIFactory.installed = false;
        WXAPIFactory.lastReq = null;
    }

    private String lastPageUrl() {
        // Runs the tasks queued on the main looper first, so a load queued there is counted before
        // the shadow WebView is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) Page.webView(activity).getView()).getLastLoadedUrl();
    }

    @Test
    public void alipayTellsThePageOnlyWhenPaid() throws Exception {
        // With PayTask.paid false the stubbed payV2 answers 6001, and the plugin passes that code
        // and the memo on to the page.
        JSONObject unpaid = JSONObject.parseObject(Page.exec(activity, "PayPackPlugin", "alipay", "app_id=1&sign=x"));
        assertEquals("6001", unpaid.getString("code"));
        assertEquals("用户中途取消", unpaid.getString("desc"));
        // When the payment is not made, the web view stays on its start page; only the paid call
        // below loads the paySuccess route.
        assertEquals("file:///android_asset/www/home/index.html", lastPageUrl());

        PayTask.paid = true;
        JSONObject paid = JSONObject.parseObject(Page.exec(activity, "PayPackPlugin", "alipay", "app_id=1&sign=x"));
        assertEquals("00", paid.getString("code"));
        assertEquals("成功", paid.getString("desc"));
        assertEquals("javascript:window.location.href = '../home/index.html#/paySuccess'", lastPageUrl());
    }

    @Test
    public void wechatNeedsWeChatInstalledAndSendsThePrepayId() throws Exception {
        // WXAPIFactory.installed is still false, so the plugin answers code 01.
        JSONObject missing = JSONObject.parseObject(Page.exec(activity, "PayPackPlugin", "wechat", "wx-prepay-1"));
        assertEquals("01", missing.getString("code"));
        assertEquals("未安装", missing.getString("desc"));

        WXAPIFactory.installed = true;
        JSONObject sent = JSONObject.parseObject(Page.exec(activity, "PayPackPlugin", "wechat", "wx-prepay-2"));
        assertEquals("00", sent.getString("code"));
        // The single argument reaches WeChat as PayReq.prepayId.
        assertEquals("wx-prepay-2", WXAPIFactory.lastReq.prepayId);
    }

    @Test
    public void mapAnswersInstallsAndTheLocationTheDeviceGave() throws Exception {
        // No Baidu or AMap app is installed under Robolectric, so both flags are false.
        JSONObject installed = JSONObject.parseObject(Page.exec(activity, "MapPlugin", "isMapInstall"));
        assertEquals(false, installed.getBoolean("baidu"));
        assertEquals(false, installed.getBoolean("gaode"));

        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(30.25);
        location.setLongitude(120.16);
        location.setCityCode("0571");
        location.setProvince("浙江省");
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        ((HzltApplication) RuntimeEnvironment.getApplication()).onLocationChanged(location);
        JSONObject current = JSONObject.parseObject(Page.exec(activity, "MapPlugin", "getCurrLocation"));
        assertEquals(30.25, current.getDoubleValue("lat"), 0);
        assertEquals(120.16, current.getDoubleValue("lon"), 0);
        // cityCode "0571" comes back as the number 571, with its leading zero dropped.
        assertEquals(571, current.getIntValue("cityCode"));
        assertEquals("浙江省", current.getString("proName"));
        assertEquals("杭州市", current.getString("cityName"));
        assertEquals("西湖区", current.getString("district"));
    }

    @Test
    public void gotoMapStartsBaiduMapAtTheShopOrAnswersEmptyForBadInfo() throws Exception {
        // The shop JSON becomes a bdapp URI for package com.baidu.BaiduMap. lat and lng are joined
        // as "30.25,120.16", title stays title, and address becomes content.
        assertEquals("00", Page.exec(activity, "MapPlugin", "gotoMap",
                "{\"lat\":\"30.25\",\"lng\":\"120.16\",\"title\":\"小店 A\",\"address\":\"文三路 1号\"}"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        Uri data = intent.getData();
        assertEquals("bdapp", data.getScheme());
        assertEquals("30.25,120.16", data.getQueryParameter("location"));
        assertEquals("小店 A", data.getQueryParameter("title"));
        assertEquals("文三路 1号", data.getQueryParameter("content"));

        // Input that is not JSON gets an empty string back, not an error code.
        assertEquals("", Page.exec(activity, "MapPlugin", "gotoMap", "not json"));
    }

    @Test
    public void callPhoneOpensTheDialerWithTheNumber() throws Exception {
        // callPhone answers the page nothing: it only starts the dialer.
        CordovaWebView webView = Page.webView(activity);
        // Calls execute directly, because Page.exec would wait 30 seconds for an answer that
        // callPhone never sends.
        webView.getPluginManager().getPlugin("CallPhonePlugin")
                .execute("callPhone", new JSONArray("[\"10086\"]"), new CallbackContext("cb2", webView));
        Intent intent = null;
        // Polls up to 100 times, 50 ms apart (about 5 seconds), for the Intent to be started.
        for (int i = 0; i < 100 && intent == null; i++, Thread.sleep(50)) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }
}
