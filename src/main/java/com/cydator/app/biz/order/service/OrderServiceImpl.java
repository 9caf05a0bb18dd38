/*
 * Implements the order calls as signed form POSTs: the DTO's JSON is the body, signed with MD5
 * over the body plus the shared key, and the reply JSON is parsed into an OrderResultDTO.
 */
package com.cydator.app.biz.order.service;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.config.Config;
import com.calsarel.app.util.HttpUtil;
import com.calsarel.app.util.Md5;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.order.dto.OrderDTO;
import com.cydator.app.biz.order.dto.OrderResultDTO;
import com.cydator.app.biz.order.dto.PayDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单中心：下单、支付、查询
 *
 */
public class OrderServiceImpl implements OrderService {
	/**
	 * Read once at construction, so Config must already be initialised; the method name is
	 * appended directly, so a url ending in "/" plus "pay" forms the endpoint.
	 */
	String url = Config.getString("order.proxy.url");
	String key = Config.getString("order.proxy.key");

	@Override
	public OrderResultDTO createOrder(OrderDTO orderDTO) {
		return sendToServer("createOrder", orderDTO.toJson());
	}

	@Override
	public OrderResultDTO pay(PayDTO payDTO) {
		return sendToServer("pay", payDTO.toJson());
	}

	@Override
	public OrderResultDTO queryOrder(OrderDTO orderDTO) {
		return sendToServer("queryOrder", orderDTO.toJson());
	}

	/**
	 * 签名后发送到订单中心并返回响应数据
	 */
	private OrderResultDTO sendToServer(String method, String body) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("body", body);
		// The sign is md5(body + key) as lowercase hex, computed over exactly the text sent in
		// "body".
		params.put("sign", Md5.md5(body + key));
		OrderResultDTO orderResultDTO = new OrderResultDTO();
		try {
			String result = HttpUtil.getUrlAsString(url + method, params);
			orderResultDTO = JSONObject.parseObject(result, OrderResultDTO.class);
		} catch (Exception e) {
			e.printStackTrace();
			SytLog.e("调用订单中心异常", e.toString());
		}
		return orderResultDTO;
	}

}
