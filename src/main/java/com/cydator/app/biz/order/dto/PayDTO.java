/*
 * Pay request sent to the order service; its toJson output becomes the signed body. The amounts
 * and the pay type are kept as strings, exactly as they appear in that JSON, so no rounding or
 * conversion happens here.
 */
package com.cydator.app.biz.order.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 订单中心支付请求
 *
 */
public class PayDTO extends BaseDTO {

	/**
	 * Fixed so that serialized forms stay compatible when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/** 支付类型 */
	private String payType;
	/** 订单号 */
	private String tradeNo;
	/** 支付金额 */
	private String payAmt;
	/** 交易金额 */
	private String transAmt;
	/** 支付数据 */
	private String payData;

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getPayAmt() {
		return payAmt;
	}

	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

	public String getPayData() {
		return payData;
	}

	public void setPayData(String payData) {
		this.payData = payData;
	}

}
