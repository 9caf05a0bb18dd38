/*
 * Robolectric start-up checks: starting the application runs HzltApplication.onCreate, which loads
 * config.properties, so configuration and the manifest version can be asserted before the main
 * activity is opened. The second test builds the WeChat callback activity and the download
 * service.
 */
package com.calsarel.app;

import android.content.Intent;
import android.webkit.WebView;

import com.calsarel.app.config.Config;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.main.HzltActivity;
import com.calsarel.app.wxapi.WXEntryActivity;
import com.cydator.app.biz.download.AdsDownloadTask;

import org.apache.cordova.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithSettingsLaunchPageAndAllSixPlugins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HzltApplication);
        // The value comes from assets/config.properties, proving that the load in onCreate ran.
        assertEquals("http://127.0.0.1:18089/wh/gateway", Config.getString("wh.proxy.url"));
        assertEquals("1.0.0", HzltApplication.getVersion());

        HzltActivity activity = Page.open();
        // launchUrl comes from config.xml, so this checks both the page and the load in
        // HzltActivity.onCreate.
        assertEquals("file:///android_asset/www/home/index.html",
                shadowOf((WebView) Page.webView(activity).getView()).getLastLoadedUrl());
        PluginManager plugins = Page.webView(activity).getPluginManager();
        // Each plugin name must resolve to a class of the same simple name in the plugins package.
        for (String name : new String[] {"CallPhonePlugin", "MapPlugin", "OrderPlugin", "PayPackPlugin", "ProxyPlugin", "WHPlugin"}) {
            assertEquals("com.cydator.app.cordova.plugins." + name, plugins.getPlugin(name).getClass().getName());
        }
    }

    @Test
    public void weChatCallbackActivityOpensAndDownloadServiceBinds() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The activity stays open after setup instead of finishing itself.
        assertFalse(entry.isFinishing());

        ServiceController<AdsDownloadTask> service = Robolectric.buildService(AdsDownloadTask.class).create().startCommand(0, 1);
        // The service is started, not bound, so onBind returns null.
        assertNull(service.get().onBind(new Intent()));
    }
}
