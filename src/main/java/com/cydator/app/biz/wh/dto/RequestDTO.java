/*
 * Common request envelope: the routing fields name the app, service, version and sign type, paging
 * travels as strings, and the business DTO is carried already serialised as JSON text in body.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 网红项目公共请求
 *
 */
public class RequestDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String appid;
	private String serviceName;
	private String version;
	private String signType;
	/**
	 * Page number and size are strings like the other fields, not numbers.
	 */
	private String pageNum;
	private String pageSize;
	private String sessionId;
	/** 业务数据json */
	private String body;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
