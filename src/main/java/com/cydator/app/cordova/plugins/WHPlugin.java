/*
 * Forwards a generic business request from the page to a native service and returns the service's
 * ResponseDTO as a JSON string. execute queues the call on Cordova's pool. execPlugin builds the
 * service on first use, reads three string arguments, and answers through the success callback,
 * sending an empty string when anything inside it fails.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.wh.dto.ResponseDTO;
import com.cydator.app.biz.wh.service.WHService;
import com.cydator.app.biz.wh.service.WHServiceImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class WHPlugin extends BaseCordovaPlugin implements CordovaInterface {
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Created lazily in execPlugin and kept for later calls.
     */
    private WHService whService;

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("orderPlugin",action);
        // Returning true right after queuing means the result only ever reaches the page through
        // the callback, from a pool thread.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execPlugin(action,args,callbackContext);
                } catch (Exception e) {
                    e.printStackTrace();
                    SytLog.e("AdsPlugin", "插件调用出错");
                    callbackContext.error("插件调用出错");
                }
            }
        });
        return true;
    }

    private void execPlugin(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        try{
            if(this.whService==null){
                whService = new WHServiceImpl();
            }
            SytLog.i("yhcPlugin", "接收js调用" + action + "内容");
            // Default result: any action other than "biz" gets this empty DTO serialized as its
            // success payload.
            ResponseDTO responseDTO = new ResponseDTO();
            if (action.equals("biz")) {
                // Arguments arrive as bizInfo, headerInfo, serviceName but are passed to biz in
                // reverse order; fewer than three elements throws a JSONException that the catch
                // below absorbs.
                String bizInfo = args.getString(0);
                String headerInfo = args.getString(1);
                String serviceName = args.getString(2);
                SytLog.i("yhcPlugin", "接收js调用" + action + "serviceName:" + serviceName + "headerInfo:" + headerInfo + "bizInfo:" + bizInfo);
                 responseDTO = whService.biz(serviceName,headerInfo,bizInfo);
            }
            SytLog.i("yhcPlugin", "网红项目返回：" + responseDTO);
            callbackContext.success(JSONObject.toJSONString(responseDTO));
        } catch (Exception e) {
            e.printStackTrace();
            SytLog.e("whPlugin", "调用网红项目出错");
            // Errors are reported as success with an empty string rather than through error, so
            // the page must check for an empty payload to detect a failure.
            callbackContext.success("");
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
