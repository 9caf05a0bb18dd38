/*
 * Encrypts and decrypts short passwords with DES and exchanges the ciphertext as hex text. encrypt
 * first pads the password into a block made of a two-digit length prefix, the password and 'F'
 * filler. It then DES-encrypts the bytes and hex-encodes them through ByteUtil. decrypt
 * hex-decodes and DES-decrypts the text, then reads the prefix to cut the password out of the
 * filler. Crypto failures print a stack trace and yield null.
 */
package com.calsarel.app.util;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class UserLoginUtil {
	
	 /**
	  * DEFINE_LENGTH is the target block length and FIX_LENGTH is the width of the length prefix
	  * that fillPWD writes and cutPWD reads.
	  */
	 public static final int DEFINE_LENGTH = 15;
	 public static final int FIX_LENGTH = 2;

    private static final String DES = "DES";

	/**
	 * Runs an encrypt/decrypt round trip and prints the plaintext, the ciphertext with its length,
	 * and the recovered text.
	 */
	public static void main(String[] args) {
	    String plaintext = "111111";
		String key = "123456789012345678901234";
		
	    //加密
	    String encrypt = encrypt(plaintext, key);
	    //解密
	    String decrypt = decrypt(encrypt, key);
	    
	    System.out.println("原始明文 pwd = " + plaintext);
	    System.out.println(encrypt + " , " + encrypt.length());
	    System.out.println(decrypt);

	}

	/**
	 * 加密
	 * @param pwd
	 * @param key 密钥
	 * @return
	 */
	public static String encrypt(String pwd,String key){
		
		if(pwd == null){
			return null;
		}
		// fillPWD runs outside the try, so a password that is too long throws instead of returning
		// null.
		String data = fillPWD(pwd);
		String encryptDESString = null;
		try {
			encryptDESString = encryptDESString(data, key);
		} catch (Exception e) {
			e.printStackTrace();
			encryptDESString = null;
		}
		return encryptDESString;
	}
	public static String decrypt(String pwd,String key){
		if(pwd == null){
			return null;
		}
		String decryptDESString;
			try {
				decryptDESString = decryptDESString(pwd, key);
				return cutPWD(decryptDESString);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	}
	
	private static String cutPWD(String fillPWD) {
		// Example: "06111111FFFFFFF" gives the prefix "06", so the length is 6 and substring(2, 8)
		// returns "111111".
		String substring = fillPWD.substring(0, FIX_LENGTH);
		int pwdlength = string2Int(substring);
		return fillPWD.substring(FIX_LENGTH, FIX_LENGTH + pwdlength);
	}

	private static String fillPWD(String pwd) {
		int pwdlength = pwd.length();
		// Lengths up to 14 are accepted. A 13-character password fills the block exactly, and a
		// 14-character one makes addLength -1, so no filler is added and the block is 16
		// characters.
		if (pwdlength >= DEFINE_LENGTH) {
			throw new RuntimeException("密码长度大于15位");
		}
		// Example: for "111111" the filler is 15 - 2 - 6 = 7 characters, giving "06" + "111111" +
		// "FFFFFFF".
		int addLength = DEFINE_LENGTH - FIX_LENGTH - pwdlength;
		StringBuilder strbui = new StringBuilder();
		for (int i = 0; i < addLength; i++) {
			strbui.append("F");
		} 
		return int2String(pwdlength) + pwd + strbui.toString();
	}

	private static String int2String(int i) {
		// Zero-pads single digits so the prefix is always two characters for the accepted lengths
		// 0 to 14.
		if (i >= 0 && i < 10) {
			return "0" + i;
		}
		return "" + i;
	}
	
	private static int string2Int(String s) {
		return Integer.valueOf(s);
	}


    /**
     * DES算法，加密
     *
     * @param data
     *            待加密字符串
     * @param key
     *            加密私钥
     * @return 加密后的字节数组
     */
    public static byte[] encryptDES(String data, String key) throws Exception {
        // Both getBytes calls use the platform default charset, so the encrypting and decrypting
        // sides must share it.
        return encrypt(data.getBytes(), key.getBytes());
    }
    
    /**
     * DES算法，加密
     *
     * @param data
     *            待加密字符串
     * @param key
     *            加密私钥
     * @return 加密后的字符串
     */
    public static String encryptDESString(String data, String key) throws Exception {
    	byte[] encryptDES = encryptDES(data, key);
    	return ByteUtil.byte2hex(encryptDES);
    }
    
    /**
     * DES算法，解密
     *
     * @param data
     *            待解密字符串
     * @param key
     *            解密私钥
     * @return 解密后的字节数组
     */
    public static byte[] decryptDES(String data, String key) throws IOException,
            Exception {
        // A null ciphertext gives null rather than an exception.
        if (data == null)
            return null;
        byte[] buf = ByteUtil.hex2byte(data);
        return decrypt(buf, key.getBytes());
    }
    
    /**
     * DES算法，解密
     *
     * @param data
     *            待解密字符串
     * @param key
     *            解密私钥
     * @return 解密后的字符串
     */
    public static String decryptDESString(String data, String key) throws IOException, Exception {
        if (data == null)
            return null;
        byte[] decryptDES = decryptDES(data, key);

        // The decrypted bytes are decoded with the default charset, mirroring the encoding used in
        // encryptDES.
        return new String(decryptDES);
    }


    /**
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception 
    {
        SecureRandom sr = new SecureRandom();
        // DESKeySpec uses only the first eight bytes of the key and throws if fewer than eight are
        // supplied.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // "DES" alone selects the provider's default mode and padding, and decrypt requests the
        // same transformation, which a round trip needs.
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        return cipher.doFinal(data);
    }
    
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception 
    {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(data);
    }
}
