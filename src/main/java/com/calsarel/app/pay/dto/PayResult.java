/*
 * Immutable code and description pair returned by the pay services; the code is a SytPayEnum code
 * or a raw status passed through from the payment SDK.
 */
package com.calsarel.app.pay.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 支付结果，code/desc与SytPayEnum一致
 *
 */
public class PayResult extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String code;
	private String desc;

	public PayResult(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
