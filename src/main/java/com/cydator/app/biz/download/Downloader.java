/*
 * Starts file downloads by passing a SiteInfoBean and a fresh queue to a SiteFileFetch and calling
 * start. The two-argument overload returns at once. The three-argument overload blocks until a
 * string arrives on that queue and reports success only when the string is "true".
 */
package com.cydator.app.biz.download;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

public class Downloader {

	/**
	 * 主文件下载，启动下载后不等待结果
	 * @param urlStr
	 * @param localPath  
	 * @return 始终为false
	 */
	public boolean download(String urlStr,String localPath) {
		boolean flag = false;
		try {
			LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
			// The name is taken from the URL, and the last constructor argument is 1 here but 2 in
			// the waiting overload.
			SiteInfoBean bean = new SiteInfoBean(urlStr, localPath, getFileNameFromUrl(urlStr), 1);
			SiteFileFetch fileFetch = new SiteFileFetch(bean, queue);
			fileFetch.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	private String getFileNameFromUrl(String urlStr){
		// Example: "dir/a.apk?v=2" yields "a.apk?v=2" because any query text is kept, and a string
		// without a slash is returned whole since lastIndexOf gives -1.
		String fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
		Utility.log("fileName="+fileName);
		return fileName;
	}

	/**
	 * 下载文件并等待下载结果
	 * @param urlStr
	 * @param localPath 文件的新下载到绝对路径目录
	 * @param oldFileName 线上文件的文件名或者新文件的名称
	 * @return boolean true false
	 */
	public boolean download(String urlStr,String localPath,String oldFileName) {
		boolean flag = false;
		try {
			File localDir = new File(localPath);
			// Missing directories are created before the fetch starts.
			if(!localDir.exists()){
				localDir.mkdirs();
			}
			//队列
			LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();
			SiteInfoBean bean = new SiteInfoBean(urlStr, localPath, oldFileName, 2);
			SiteFileFetch fileFetch = new SiteFileFetch(bean, queue);
			fileFetch.start();
			// take() has no timeout, so this call waits until a result string is put on the queue.
			// An interruption lands in the catch and the method returns false.
			String downLoad = queue.take();
			Utility.log("下载完成="+downLoad);
			if("true".equals(downLoad)){
				Utility.log("下载程序返回成功="+downLoad);
				flag = true;
			}else{
				Utility.log("下载程序返回失败="+downLoad);
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
