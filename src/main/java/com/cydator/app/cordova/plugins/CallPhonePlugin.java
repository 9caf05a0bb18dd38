/*
 * Cordova plugin that opens the phone dialer for a number passed from JavaScript. execute queues
 * the work on the Cordova thread pool and returns true at once, so every action name is accepted.
 * execPlugin acts only on callPhone and does nothing for other actions. The class also implements
 * CordovaInterface: getActivity delegates to the host, it exposes its own cached thread pool, and
 * the activity-result methods are empty.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calsarel.app.util.SytLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class CallPhonePlugin extends BaseCordovaPlugin implements CordovaInterface {
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("进入统一代理ajax,callPhonePlugin",action);
        // The work runs off the calling thread, and any exception, including a missing first
        // argument, reaches JavaScript as an error.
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
        if (action.equals("callPhone")) {
            String phoneNum = args.getString(0);
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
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
