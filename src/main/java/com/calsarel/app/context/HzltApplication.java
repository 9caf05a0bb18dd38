/*
 * On process start, loads config.properties from the assets into Config, then starts location
 * updates whose results land in public static fields that any class may read. The static instance
 * set in onCreate backs getVersion and ReadSharedPreferences, so both need onCreate to have run
 * first.
 */
package com.calsarel.app.context;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.calsarel.app.config.Config;
import com.calsarel.app.util.StringConvertUtils;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.wh.dto.UserLoginRequest;

import java.io.InputStream;
import java.util.Properties;

/**
 * 应用入口：加载系统参数，启动高德定位
 *
 */
public class HzltApplication extends Application implements AMapLocationListener {

	/** 保存登录信息的SharedPreferences文件 */
	public static final String USER_PREFERENCES = "userInfo";

	/**
	 * Set in onCreate; the static helpers below dereference it.
	 */
	private static HzltApplication instance;

	/** 当前位置（高德定位返回） */
	public static double lat;
	/**
	 * These stay 0 or null until the first location callback arrives, and each later callback
	 * overwrites them field by field.
	 */
	public static double lon;
	public static int cityCode;
	public static String loProvince;
	public static String loCity;
	public static String district;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Properties p = new Properties();
		try {
			InputStream in = getAssets().open("config.properties");
			p.load(in);
			in.close();
		} catch (Exception e) {
			// A missing or unreadable file is only logged; Config is still initialised with the
			// empty table, so every getString then returns null.
			SytLog.e("HzltApplication", "加载config.properties出错：" + e);
		}
		// Must run before anything reads Config, such as OrderServiceImpl, which reads its
		// settings when it is constructed.
		new Config().init(p);
		AMapLocationClient locationClient = new AMapLocationClient(this);
		locationClient.setLocationListener(this);
		// Fixes arrive through onLocationChanged because this object was registered as the
		// listener just above.
		locationClient.startLocation();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		lat = location.getLatitude();
		lon = location.getLongitude();
		// The SDK gives the city code as text; StringConvertUtils turns it into an int.
		cityCode = StringConvertUtils.parseInt(location.getCityCode());
		loProvince = location.getProvince();
		loCity = location.getCity();
		district = location.getDistrict();
	}

	/**
	 * 当前版本号（manifest的versionName）
	 */
	public static String getVersion() {
		try {
			// Returns the manifest versionName; null only if the package lookup fails.
			return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 读取上次登录保存的用户信息
	 */
	public static UserLoginRequest ReadSharedPreferences() {
		// Reads the private "userInfo" preferences file; a key not yet saved leaves its field
		// null, and loginType is never set here.
		SharedPreferences sp = instance.getSharedPreferences(USER_PREFERENCES, MODE_PRIVATE);
		UserLoginRequest userLoginRequest = new UserLoginRequest();
		userLoginRequest.setMobileNo(sp.getString("mobileNo", null));
		userLoginRequest.setPassword(sp.getString("password", null));
		return userLoginRequest;
	}

}
