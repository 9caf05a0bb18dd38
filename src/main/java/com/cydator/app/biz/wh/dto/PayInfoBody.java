/*
 * Pay order body holding the order number, the pay mode and a nested PayInfo, which serialises as
 * a nested object rather than as flat fields.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 支付下单
 *
 */
public class PayInfoBody extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	private String orderNo;
	/** 支付方式：WX/ACC/CARD */
	private String payMode;
	/** 支付信息 */
	private PayInfo payInfo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(PayInfo payInfo) {
		this.payInfo = payInfo;
	}

}
