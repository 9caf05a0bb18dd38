/*
 * Cordova plugin that gives JavaScript map data: whether two map apps are installed, the last
 * location cached on HzltApplication, and a launch into one map app with a marker for a given
 * place. execute hands each call to the Cordova thread pool and returns true. execPlugin replies
 * through the callback with JSON text built by string concatenation. Errors inside execPlugin are
 * answered as success with an empty string, not as error.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.order.service.OrderService;
import com.cydator.app.cordova.dto.MapDto;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class MapPlugin extends BaseCordovaPlugin implements CordovaInterface {
    private  OrderService orderService;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("mapPlugin",action);
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execPlugin(action, args, callbackContext);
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
        String bizInfo;

        try {


            // isMapInstall replies with an object of two booleans, for example
            // {"baidu":true,"gaode":false}. getCurrLocation writes lat, lon and cityCode unquoted
            // and the three place names quoted.
            if(action.equals("isMapInstall")){
                //是否安装高德地图，百度地图
                callbackContext.success("{\"baidu\":"+isBaiduMapInstalled()+",\"gaode\":"+isGdMapInstalled()+"}");
            }else if(action.equals("getCurrLocation")){
                //获取当前位置（高德返回的当前位置）
                callbackContext.success("{\"lat\":"+HzltApplication.lat+",\"lon\":"+HzltApplication.lon+",\"cityCode\":"+HzltApplication.cityCode+",\"proName\":\""+HzltApplication.loProvince+"\",\"cityName\":\""+HzltApplication.loCity+"\",\"district\":\""+HzltApplication.district+"\"}");
            }else if(action.equals("gotoMap")){
                bizInfo = args.getString(0);
                SytLog.e("mapPlugin","接收js调用"+action+"内容"+bizInfo);
                // gotoMap expects a MapDto JSON string as the first argument. Each field goes
                // through String.valueOf, so a missing field becomes the text null before it is
                // URL-encoded.
                MapDto mapDto = JSONObject.parseObject(bizInfo, MapDto.class);
                //调用百度地图定位到店铺
                String bdUrl = "intent://map/marker?location="+Uri.encode(String.valueOf(mapDto.getLat()))+","+Uri.encode(String.valueOf(mapDto.getLng()))+"&title="+Uri.encode(String.valueOf(mapDto.getTitle()))+"&content="+Uri.encode(String.valueOf(mapDto.getAddress()))+"&src=有限公司|com.firefly.mobile.app#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                // The URI names an explicit target package, so if that app is absent startActivity
                // throws and the catch below replies with an empty success.
                Intent intent = Intent.getIntent(bdUrl);
                getActivity().startActivity(intent);
                // "00" is the same code that SytPayEnum uses for success.
                callbackContext.success("00");

            }
        }catch (Exception e){
            callbackContext.success("");
            e.printStackTrace();
            SytLog.e("mapPlugin", "调用地图信息出错");
        }
    }

    /**
     * 是否安装高德地图
     *
     * @return
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage("com.autonavi.minimap");
    }

    /**
     * 是否安装百度地图
     *
     * @return
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage("com.baidu.BaiduMap");
    }

    private static boolean isInstallPackage(String packageName) {
        // Installation is inferred from whether the app's private data directory exists, not from
        // the package manager.
        return new File("/data/data/" + packageName).exists();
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
