/*
 * Pay request as received from the web page: it carries the same trade number, amounts and pay
 * data as PayDTO, but is keyed by card kind instead of pay type. Every field is a plain string
 * holding the value as sent.
 */
package com.cydator.app.biz.order.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 前端支付请求
 *
 */
public class PayTransDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 卡种 */
	private String cardKind;
	/** 订单号 */
	private String tradeNo;
	/** 支付金额 */
	private String payAmt;
	/** 交易金额 */
	private String transAmt;
	/** 支付数据 */
	private String payData;

	public String getCardKind() {
		return cardKind;
	}

	public void setCardKind(String cardKind) {
		this.cardKind = cardKind;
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
