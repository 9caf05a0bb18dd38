/*
 * Test helpers built on Robolectric. open builds HzltActivity and runs it through its lifecycle.
 * webView pulls the CordovaWebView out of that activity's content view. exec asks the web view's
 * plugin manager to run one action and blocks until the plugin sends a result, then returns that
 * result's string message.
 */
package com.calsarel.app;

import android.app.Activity;
import android.view.ViewGroup;

import com.calsarel.app.main.HzltActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Plays the page: starts the app and calls a plugin the way cordova.exec does. */
final class Page {

    static HzltActivity open() {
        return Robolectric.buildActivity(HzltActivity.class).setup().get();
    }

    static CordovaWebView webView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the first child of the content view is Cordova's engine view; any other view
        // there throws ClassCastException.
        return ((CordovaWebViewEngine.EngineView) content.getChildAt(0)).getCordovaWebView();
    }

    /** cordova.exec(success, error, plugin, action, args): the message the plugin answers with. */
    static String exec(Activity activity, String plugin, String action, Object... args) throws Exception {
        final CountDownLatch answered = new CountDownLatch(1);
        // One-slot array, so the anonymous callback can hand the message back to this method.
        final String[] message = new String[1];
        CordovaWebView webView = webView(activity);
        CallbackContext callback = new CallbackContext("cb1", webView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                message[0] = result.getStrMessage();
                answered.countDown();
            }
        };
        // The varargs become the JSON args array, so exec(a, "MapPlugin", "gotoMap", "{...}")
        // passes ["{...}"]. The assert fails when execute returns false.
        assertTrue(webView.getPluginManager().getPlugin(plugin).execute(action, new JSONArray(args), callback));
        // Waits at most 30 seconds for the first result; a plugin that never answers fails the
        // test here.
        assertTrue(plugin + "." + action + " did not answer", answered.await(30, TimeUnit.SECONDS));
        return message[0];
    }
}
