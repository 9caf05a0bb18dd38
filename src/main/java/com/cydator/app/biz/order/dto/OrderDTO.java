/*
 * Order request; OrderServiceImpl sends its toJson output as the signed body, for example
 * {"tradeNo":"T9","transAmt":"3.00"}.
 */
package com.cydator.app.biz.order.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 订单
 *
 */
public class OrderDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	private String tradeNo;
	/** 交易金额 */
	private String transAmt;

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

}
