/*
 * Answers the page's version-check request by querying a version service with the running app's
 * version and returning its response as a JSON string. execPlugin builds the service on first use
 * and sends back either the serialized response or an empty string.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.version.dataobject.MobileAppVersionResponse;
import com.cydator.app.biz.version.service.VersionProxyService;
import com.cydator.app.biz.version.service.VersionProxyServiceImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin for version checks. Work runs on a Cordova pool thread, and failures reach the
 * page as an error callback.
 */
public class ProxyPlugin extends BaseCordovaPlugin implements CordovaInterface {
    /**
     * Returned by getThreadPool but not used by execute, which submits to the host's pool.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Created on the first checkVersion call and reused by later calls on this plugin instance.
     */
    private VersionProxyService versionProxyService;

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("进入统一代理ajax,proxyPlugin",action);
        // Returning true right after queuing means Cordova never sees a failure synchronously;
        // every outcome arrives through the callback.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execPlugin(action, args, callbackContext);
                } catch (Exception e) {
                    e.printStackTrace();
                    SytLog.e("packPlugin", "插件调用出错");
                    callbackContext.error("插件调用出错");
                }
            }
        });
        return true;
    }

    private void execPlugin(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
            // Only "checkVersion" is handled; other actions get no callback.
            if (action.equals("checkVersion")) {
                if (this.versionProxyService == null) {
                    this.versionProxyService = new VersionProxyServiceImpl();
                }
                try {
                    //这是返回给前端数据：
                    MobileAppVersionResponse response = versionProxyService.checkVersion(HzltApplication.getVersion());
                    // A null response still counts as success and is sent as an empty string, so
                    // the page must treat "" as no version data.
                    if (response == null) {//返回null值：
                        SytLog.e("versionProxyService", "出错，返回值为空");
                        callbackContext.success("");
                    } else {//返回非null值：
                        callbackContext.success(JSONObject.toJSONString(response));
                    }
                } catch (Exception e) {
                    // Failures inside the service call are answered here with the exception's
                    // toString text, so the outer handler in execute only sees errors raised
                    // outside this block.
                    SytLog.e("出错", e.toString());
                    callbackContext.error(e.toString());
                }
            }
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {

    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {

    }

    @Override
    public Activity getActivity() {
        return cordova.getActivity();
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
