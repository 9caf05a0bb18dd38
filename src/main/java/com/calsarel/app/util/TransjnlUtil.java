/*
 * Issues six-digit transaction serial numbers that persist across restarts by storing the last
 * issued value in a properties file at TRANS_FILE_PATH. genTraceNo holds the lock while it reads
 * the stored value, increments it, wraps it past maxvalue, writes it back and pads it. Calls
 * within one process therefore never read the same stored value. TRANS_FILE_PATH must be set
 * first, otherwise every call fails and returns an empty string.
 */
package com.calsarel.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 获取交易流水号的工具类
 * 
 *
 */
public class TransjnlUtil {

	// properties配置文件 替代select
	private static Properties p = new Properties();
	// 存放当前轮寻到的值，持久化
	public static String TRANS_FILE_PATH = null;
	private static int maxvalue = 999999;
	private static int fixlength = 6;
	
	static Lock lock = new ReentrantLock();
	
	/**
	 * 生成6位交易流水号，超过最大值后从0重新开始
	 * 
	 * @return 交易流水号，失败时返回空串
	 */
	public static String genTraceNo() {
		String transjnl = "";   
		try {
			lock.lock();
			int currtransjnl = readTradeNo();
			currtransjnl++;
			// Example: a stored 999999 becomes 1000000, which exceeds maxvalue, so the count
			// restarts at 0 and is returned as "000000".
			if (currtransjnl > maxvalue) {
				currtransjnl = 0;
			}
			writeTradeNo(currtransjnl);   
			transjnl = StringUtils.leftPad(Integer.toString(currtransjnl), fixlength, '0');
		} catch (Exception e) {
			// Any read or write failure ends here, so callers must treat an empty string as
			// failure.
			transjnl = "";
		} finally{
			lock.unlock();
		}
		return transjnl;
	}
	
	 private static int readTradeNo(){
		int tradeNo = 0;
		FileInputStream fis = null;
		try {
			File file = new File(TRANS_FILE_PATH);
			if(!file.exists()){
				file.createNewFile();
			}
			fis = new FileInputStream(file);
			p.load(fis);
			// A new or empty file has no such key, so the first number issued is 1, returned as
			// "000001".
			Object tradeNoObj = p.get("transNo.next_no");
			if(tradeNoObj != null){
				tradeNo = StringConvertUtils.parseInt(tradeNoObj.toString());
			}
		} catch (Exception e) {  
			throw new RuntimeException(e);
		} finally{
			if(fis != null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 
		return tradeNo;
	 }
	 private static void writeTradeNo(int tradeNo){
		 FileOutputStream fos = null;
		 try {
		    fos = new FileOutputStream(TRANS_FILE_PATH);
			p.setProperty("transNo.next_no",tradeNo +"");
			p.store(fos, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 
	 }
	
}
