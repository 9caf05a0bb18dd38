/*
 * Common response envelope: the code and message describe the outcome, and body carries the
 * business result as JSON text that is parsed separately.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 网红项目公共响应
 *
 */
public class ResponseDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 响应码 */
	private String respCode;
	/** 响应信息 */
	private String respMsg;
	/** 业务数据json */
	private String body;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}

	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
