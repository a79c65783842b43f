/*
 * Fetches a download description for a gid and cid pair through the inherited httpGet and parses
 * the JSON with Gson, returning null if either step throws.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.bean.DownloadBean;
import com.valtetia.reader.configs.BaseUrls;

import javax.inject.Inject;

public class DownloadHttpRequest extends AQueryHttpHandler {
	public static final int PAGE_SIZE = 20;
	/**
	 * Five minutes in milliseconds (1000 * 60 * 5 = 300,000); forceRefresh passes -1 instead.
	 */
	private static final int CACHE_TIME = 1000 * 60 * 5;
	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	public DownloadHttpRequest() {

	}

	public DownloadBean getDownloadBean(boolean forceRefresh, long gid, long cid) {
		DownloadBean res = null;
		String url = baseUrls.getDownloadUrl(gid, cid);
		try {
			String response = httpGet(aQuery, url, forceRefresh ? -1
					: CACHE_TIME);
			res = gson.fromJson(response, DownloadBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
}
