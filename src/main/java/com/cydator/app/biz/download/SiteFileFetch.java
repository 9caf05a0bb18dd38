/*
 * Downloads one file in parallel byte ranges: a one-byte probe learns the total size, the file is
 * preallocated, then one thread per range writes its slice at its own offset. The outer thread
 * waits for every part and always puts "true" or "false" in the queue, so a consumer can block on
 * take(). Any part failure sets the shared flag, which makes the result false.
 */
package com.cydator.app.biz.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 分段下载文件：同时发出splitter个Range请求写入目录下的文件，结束后向队列放入"true"或"false"
 *
 */
public class SiteFileFetch extends Thread {
	private SiteInfoBean siteInfoBean;
	private LinkedBlockingQueue<String> queue;
	/**
	 * Set by any part thread that throws; read once after all parts are joined.
	 */
	private volatile boolean failed = false;

	public SiteFileFetch(SiteInfoBean bean, LinkedBlockingQueue<String> queue) {
		this.siteInfoBean = bean;
		this.queue = queue;
	}

	@Override
	public void run() {
		boolean result = false;
		try {
			File dir = new File(siteInfoBean.getFilePath());
			dir.mkdirs();
			final File file = new File(dir, siteInfoBean.getFileName());
			// 取第一个字节，从Content-Range得到文件长度
			HttpURLConnection conn = open(0, 0);
			// The header reads like "bytes 0-0/1234", so the text after the last slash is the
			// total length; a missing header or a non-number throws and yields false.
			String contentRange = conn.getHeaderField("Content-Range");
			conn.disconnect();
			long length = Long.parseLong(contentRange.substring(contentRange.lastIndexOf('/') + 1));
			Utility.log("文件长度=" + length);
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			// Preallocating lets parts finish in any order and still land in the right positions.
			raf.setLength(length);
			raf.close();
			int parts = siteInfoBean.getSplitter();
			Thread[] threads = new Thread[parts];
			for (int i = 0; i < parts; i++) {
				// Integer split: length 10 with 3 parts gives ranges 0-2, 3-5 and 6-9; when length
				// is smaller than parts, some ranges come out empty and fetchPart skips them.
				final long start = length * i / parts;
				final long end = length * (i + 1) / parts - 1;
				threads[i] = new Thread() {
					@Override
					public void run() {
						try {
							fetchPart(file, start, end);
						} catch (Exception e) {
							e.printStackTrace();
							failed = true;
						}
					}
				};
				threads[i].start();
			}
			for (Thread thread : threads) {
				thread.join();
			}
			result = !failed;
		} catch (Exception e) {
			e.printStackTrace();
		}
		Utility.log("下载结果=" + result);
		// The queue is unbounded, so offer does not block.
		queue.offer(String.valueOf(result));
	}

	private HttpURLConnection open(long start, long end) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(siteInfoBean.getSiteURL()).openConnection();
		conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
		// A server that ignores Range answers 200, which is rejected here so that no part writes
		// the full body.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			throw new IllegalStateException("服务器不支持分段下载：" + conn.getResponseCode());
		}
		return conn;
	}

	private void fetchPart(File file, long start, long end) throws Exception {
		if (start > end) {
			return;
		}
		HttpURLConnection conn = open(start, end);
		InputStream in = conn.getInputStream();
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.seek(start);
		byte[] buf = new byte[8192];
		// Each read is capped at the bytes still owed, so a server sending more than asked cannot
		// write past the range.
		long left = end - start + 1;
		for (int n; left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) != -1; left -= n) {
			raf.write(buf, 0, n);
		}
		raf.close();
		in.close();
		conn.disconnect();
		// A stream that ended early leaves bytes owed; the exception marks the whole download
		// failed.
		if (left > 0) {
			throw new IllegalStateException("分段下载不完整");
		}
	}
}
