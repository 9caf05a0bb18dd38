/*
 * Holds the common result fields of a card transaction response as plain strings, including
 * response code, message, serial and terminal numbers, card number, MAC data and IC-card issuer
 * data. Concrete result types extend this abstract class and inherit its getter and setter pairs,
 * which read and write the fields directly.
 */
package com.cydator.app.pack.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

public abstract class AbsTransResultDTO extends BaseDTO{

	private static final long serialVersionUID = 6005725350184594066L;
	/**
	 * 响应码
	 */
	private String respNp;
	/**
	 * 结果提示
	 */
	private String resultMsg;
	/**
	 * 流水号
	 */
	private String processNo;
	/**
	 * 终端号
	 */
	private String termNo;
	/**
	 * 唯一流水号
	 */
	private String traceNo;
    private String info;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * The MAC and its source are stored separately; nothing in this class computes or checks one
     * against the other.
     */
    private String mac;
    private String macSource;
	/**
	 * POS流水号
	 */
	private String sysTraceNo;
	/**IC卡数据域**/
	private String ICData;
	 /**发卡行认证回应码**/
	private String authRespNo;
	 /**发卡行认证数据**/
	private String issuerAuthData;
	 /**发卡行脚本**/
	private String issuerScript1;
	/**发卡行脚本**/
	private String issuerScript2;
	/**
	 * Kept as a String like every other field, so any numeric handling is left to the caller.
	 */
	private String applicationCount;

	/**
	 * Every accessor in this class is a plain field read or write with no validation, so null or
	 * empty values pass through unchanged.
	 */
	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	/**
	 * The accessors follow the field name respNp, so getter-based serializers such as fastjson
	 * expose the property under that name.
	 */
	public String getRespNp() {
		return respNp;
	}

	public void setRespNp(String respNp) {
		this.respNp = respNp;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getSysTraceNo() {
		return sysTraceNo;
	}

	public void setSysTraceNo(String sysTraceNo) {
		this.sysTraceNo = sysTraceNo;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getMacSource() {
		return macSource;
	}

	public void setMacSource(String macSource) {
		this.macSource = macSource;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	public String getTraceNo() {
		return traceNo;
	}

	public void setTraceNo(String traceNo) {
		this.traceNo = traceNo;
	}

	/**
	 * The field starts with two capitals, so getter-based serializers may derive a property name
	 * that differs from the field's spelling.
	 */
	public String getICData() {
		return ICData;
	}

	public void setICData(String ICData) {
		this.ICData = ICData;
	}

	public String getAuthRespNo() {
		return authRespNo;
	}

	public void setAuthRespNo(String authRespNo) {
		this.authRespNo = authRespNo;
	}

	public String getIssuerAuthData() {
		return issuerAuthData;
	}

	public void setIssuerAuthData(String issuerAuthData) {
		this.issuerAuthData = issuerAuthData;
	}

	public String getIssuerScript1() {
		return issuerScript1;
	}

	public void setIssuerScript1(String issuerScript1) {
		this.issuerScript1 = issuerScript1;
	}

	public String getIssuerScript2() {
		return issuerScript2;
	}

	public void setIssuerScript2(String issuerScript2) {
		this.issuerScript2 = issuerScript2;
	}

	/**
	 * Stored and returned as text; no count is parsed or checked here.
	 */
	public String getApplicationCount() {
		return applicationCount;
	}

	public void setApplicationCount(String applicationCount) {
		this.applicationCount = applicationCount;
	}
}
