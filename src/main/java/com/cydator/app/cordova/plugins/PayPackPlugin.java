/*
 * Bridges payment requests from the web page to native Alipay and WeChat Pay services, and returns
 * the payment result to the page as a JSON string. execute hands every call to Cordova's pool.
 * There, execPlugin picks the provider by action name, passes the first argument as the payment
 * payload, and serializes the returned PayResult with fastjson. The Alipay path also registers a
 * listener that asks the host activity to move the page to its pay-success route. A helper maps
 * PackConfig entries to the inner CardKindInfo bean.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.config.PackConfig;
import com.calsarel.app.main.HzltActivity;
import com.calsarel.app.pay.alipay2.AliPayService;
import com.calsarel.app.pay.dto.CallBackListener;
import com.calsarel.app.pay.dto.PayResult;
import com.calsarel.app.pay.wxpay.WXPayService;
import com.calsarel.app.util.SytLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class PayPackPlugin extends BaseCordovaPlugin implements CordovaInterface {
    /**
     * A cached pool exposed only through getThreadPool; execute submits its work to the host's
     * pool from cordova.getThreadPool(), not to this one.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("packPlugin",action);
        // Returning true below tells Cordova the action was accepted before any work runs, and the
        // outcome reaches the page later from a pool thread.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execPlugin(action,args,callbackContext);
                } catch (Exception e) {
                    // Any exception from execPlugin ends here and becomes an error callback with a
                    // fixed message, including the JSONException thrown when args has no element
                    // at index 0.
                    e.printStackTrace();
                    SytLog.e("packPlugin", "插件调用出错");
                    callbackContext.error("插件调用出错");
                }
            }
        });
        return true;
    }

    /**
     * Only "alipay" and "wechat" are handled; any other action leaves the callback unanswered.
     */
    private void execPlugin(String action, JSONArray args, CallbackContext callbackContext) throws JSONException{
        if(action.equals("alipay")){
            String appSign = args.getString(0);
            PayResult sytPayResult = AliPayService.pay(appSign,getActivity() , new CallBackListener() {
                @Override
                public void callBack(String result) {
                    // The listener does not touch the callback; it sends the host activity a
                    // "jsExec|"-prefixed script that redirects the page to the pay-success route.
                    HzltActivity.sendMsgToSytActivity("jsExec|"+"window.location.href = '../home/index.html#/paySuccess'");
                }
            });
            // The page receives whatever PayResult AliPayService.pay returned at this point,
            // whether or not the listener above has fired.
            String json = JSONObject.toJSONString(sytPayResult);
            SytLog.i("PayPackPlugin","支付宝支付返回前端："+json);
            callbackContext.success(json);
        }else  if(action.equals("wechat")){
            String prePayId = args.getString(0);
            // Called with an empty string as the second argument and the prepay id from the page
            // as the third.
            PayResult sytPayResult = WXPayService.pay(getActivity(),"",prePayId);
            String json = JSONObject.toJSONString(sytPayResult);
            SytLog.i("PayPackPlugin","微信支付返回前端："+json);
            callbackContext.success(json);
        }
    }

    /**
     * 把PackConfig转化为CardKindInfo
     */
    private List<CardKindInfo> convertPackConfig(List<PackConfig> packConfigs){
        // Builds a new list in input order; an empty input yields an empty list, and a null input
        // throws at the loop.
        List<CardKindInfo> cardKindInfoList = new ArrayList<CardKindInfo>();
        for(PackConfig packConfig : packConfigs){
            CardKindInfo cardKindInfo = new CardKindInfo();
            cardKindInfo.setCardKind(packConfig.getCardKind());
            cardKindInfo.setEncryptTrack(packConfig.isEncryptTrack());
            cardKindInfo.setPayMode(packConfig.getPayMode());
            cardKindInfoList.add(cardKindInfo);
        }
        return cardKindInfoList;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing plugin, which
     * convertPackConfig supplies implicitly.
     */
    public class CardKindInfo{
        /** 卡种*/
        private String cardKind;
        /** 磁道是否加密*/
        private boolean encryptTrack;
        /** 支付方式*/
        private String payMode;

        public String getCardKind() {
            return cardKind;
        }
        public void setCardKind(String cardKind) {
            this.cardKind = cardKind;
        }
        public boolean isEncryptTrack() {
            return encryptTrack;
        }
        public void setEncryptTrack(boolean encryptTrack) {
            this.encryptTrack = encryptTrack;
        }
        public String getPayMode() {
            return payMode;
        }
        public void setPayMode(String payMode) {
            this.payMode = payMode;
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
        // Delegates to the activity held by the host's CordovaInterface.
        return cordova.getActivity();
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
