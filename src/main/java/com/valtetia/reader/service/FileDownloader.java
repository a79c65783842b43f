package com.valtetia.reader.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ProxySelector;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** 文件下载，处理下载到本地和回调回调 带进度 */
public class FileDownloader {
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	private static final int READ_TIMEOUT = 15 * 1000;
	volatile boolean cancelled = false;
	public interface Callback {
		public void onSuccess();
		public void onProgress(long contentLength, long completed);
		public void onFailure(int code);
	}
	
	/**
	 * Outcomes: a non-200 status calls onFailure with that code. A body shorter or longer than the
	 * Content-Length, or a cancelled one without it, also calls onFailure with code 200. Network and
	 * I/O exceptions are rethrown instead of reported.
	 */
	public void download(String url, String localPath, Callback callback) throws Exception {
		// The flag is reset, so a cancel() made before this call has no effect.
		cancelled = false;
		long contentLength;
		long completed = 0;
		int code;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			final DefaultHttpClient httpClient = new DefaultHttpClient();
			// Routed by the system's proxy setting, as Android's own DefaultHttpClient is.
			httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
			final HttpParams httpParams = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, READ_TIMEOUT);
			final HttpGet httpGet = new HttpGet(url);
			final HttpResponse httpResponse = httpClient.execute(httpGet);
			final StatusLine statusLine = httpResponse.getStatusLine();
	        code = statusLine.getStatusCode();
	        if (code != HttpStatus.SC_OK) {
	            if (callback != null) {
					callback.onFailure(code);
				}
	            return;
	        }
	        final HttpEntity entity = httpResponse.getEntity();
	        // When the length is unknown it is -1; such a download fails only when it is cancelled.
	        contentLength = entity.getContentLength();
	        is = entity.getContent();
	        
	        fos = new FileOutputStream(new File(localPath));
	        int readCount;
	        byte[] buffer = new byte[30 * 1024];
	        
	        while (!cancelled && (readCount = is.read(buffer)) != -1) {
	        	fos.write(buffer, 0, readCount);
	        	completed += readCount;
	        	if (callback != null) {
	        		callback.onProgress(contentLength, completed);
	        	}
			}
	        fos.flush();
	        
	        if (contentLength >= 0 ? contentLength != completed : cancelled) {
	        	if (callback != null) {
					callback.onFailure(code);
				}
			}else {
				if (callback != null) {
					callback.onSuccess();
				}
			}
		} catch (Exception e) {
			throw e; 
		}finally {
			// After a download the flag is set to true, so a later cancel() has no effect on a
			// finished call.
			cancelled = true;
			if (is != null) {
				IOUtils.closeQuietly(is);
			}
			if (fos != null) {
				IOUtils.closeQuietly(fos);
			}
		}
	}
	
	public void cancel() {
		cancelled = true;
	}
}
