/*
 * Finds the device's first non-loopback IPv4 address by walking every network interface and its
 * addresses in enumeration order.
 */
package com.calsarel.app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 手机系统信息工具类
 *
 */
public class AndroidSystemUtil {

	/**
	 * 手机的真实ip：第一个非回环的IPv4地址，没有时返回null
	 */
	public static String getIpAddress() throws SocketException {
		for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
				// IPv6 addresses are skipped; if nothing matches, the method returns null.
				if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}

}
