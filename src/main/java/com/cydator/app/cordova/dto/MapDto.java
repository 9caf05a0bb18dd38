/*
 * Shop marker for the map, with its coordinates kept as strings plus name and address; unlike the
 * other DTOs, it does not extend BaseDTO.
 */
package com.cydator.app.cordova.dto;

/**
 * 地图定位店铺
 *
 */
public class MapDto {

	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lng;
	/** 店铺名称 */
	private String title;
	/** 店铺地址 */
	private String address;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
