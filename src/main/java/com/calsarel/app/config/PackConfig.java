/*
 * Read-only payment settings for one card kind: the card kind, whether its track data is
 * encrypted, and its pay mode.
 */
package com.calsarel.app.config;

/**
 * 卡种支付配置
 *
 */
public class PackConfig {
	/** 卡种*/
	private String cardKind;
	/** 磁道是否加密*/
	private boolean encryptTrack;
	/** 支付方式*/
	private String payMode;

	public String getCardKind() {
		return cardKind;
	}

	public boolean isEncryptTrack() {
		return encryptTrack;
	}

	public String getPayMode() {
		return payMode;
	}

}
