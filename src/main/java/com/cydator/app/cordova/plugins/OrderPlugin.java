/*
 * Cordova plugin that forwards order creation, payment and order queries from JavaScript to an
 * OrderService and returns the result as JSON. execute queues each call on the Cordova thread pool
 * and returns true. execPlugin creates an OrderServiceImpl on first use, parses the first argument
 * into a DTO and calls the service. It replies with success carrying the serialized result, or
 * with error on any exception. Unknown actions get no reply.
 */
package com.cydator.app.cordova.plugins;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.order.dto.OrderDTO;
import com.cydator.app.biz.order.dto.OrderResultDTO;
import com.cydator.app.biz.order.dto.PayDTO;
import com.cydator.app.biz.order.dto.PayTransDTO;
import com.cydator.app.biz.order.service.OrderService;
import com.cydator.app.biz.order.service.OrderServiceImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class OrderPlugin extends BaseCordovaPlugin implements CordovaInterface {
    /**
     * Created on first use in execPlugin and reused for later calls on this plugin instance.
     */
    private  OrderService orderService;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        SytLog.i("orderPlugin",action);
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
        OrderResultDTO orderResultDTO;

        try {


            if(orderService == null) orderService = new OrderServiceImpl();
            if(action.equals("createOrder")){
                // Every action reads its JSON payload from args index 0, and a missing argument
                // throws JSONException, which the catch below turns into an error reply.
                bizInfo = args.getString(0);
                SytLog.e("orderPlugin","接收js调用"+action+"内容"+bizInfo);
                OrderDTO orderDTO = JSONObject.parseObject(bizInfo, OrderDTO.class);
                orderResultDTO = orderService.createOrder(orderDTO);
                SytLog.i("orderPlugin","订单中心下单返回："+orderResultDTO);
                // A null service result serializes to the text null and is still sent as success.
                callbackContext.success(JSONObject.toJSONString(orderResultDTO));
            }else if(action.equals("pay")){
                bizInfo = args.getString(0);
                SytLog.e("orderPlugin","接收js调用"+action+"内容"+bizInfo);
                PayTransDTO payTransDTO = JSONObject.parseObject(bizInfo, PayTransDTO.class);
                //构建结构
                PayDTO payDTO = new PayDTO();
                // The card kind from the web layer becomes the pay type; the trade number, both
                // amounts and payData are copied unchanged.
                payDTO.setPayType(payTransDTO.getCardKind());
                payDTO.setTradeNo(payTransDTO.getTradeNo());
                payDTO.setPayAmt(payTransDTO.getPayAmt());
                payDTO.setTransAmt(payTransDTO.getTransAmt());
                payDTO.setPayData(payTransDTO.getPayData());
                orderResultDTO = orderService.pay(payDTO);
                SytLog.i("orderPlugin","订单中心支付返回："+orderResultDTO);
                callbackContext.success(JSONObject.toJSONString(orderResultDTO));
            }else if(action.equals("queryOrder")){
                bizInfo = args.getString(0);
                SytLog.e("orderPlugin","接收js调用"+action+"内容"+bizInfo);
                // queryOrder reuses OrderDTO, so it accepts the same JSON shape as createOrder.
                OrderDTO orderDTO = JSONObject.parseObject(bizInfo, OrderDTO.class);
                orderResultDTO = orderService.queryOrder(orderDTO);
                SytLog.i("orderPlugin","订单中心下单返回："+orderResultDTO);
                callbackContext.success(JSONObject.toJSONString(orderResultDTO));
            }
        }catch (Exception e){
            e.printStackTrace();
            SytLog.e("orderPlugin", "调用订单中心出错");
            // Parsing and service errors are caught here, so the catch in execute only sees
            // exceptions thrown from outside this block.
            callbackContext.error("调用订单中心出错");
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
        // This pool is separate from the Cordova pool that execute actually uses.
        return threadPool;
    }
}
