/*
 * Result of every order call, filled from the reply JSON; adds the trade number to the fields
 * inherited from AbsTransResultDTO.
 */
package com.cydator.app.biz.order.dto;

import com.cydator.app.pack.dto.AbsTransResultDTO;

/**
 * 订单中心返回结果
 *
 */
public class OrderResultDTO extends AbsTransResultDTO {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	private String tradeNo;

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

}
