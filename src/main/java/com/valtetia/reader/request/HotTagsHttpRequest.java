/*
 * Fetches three raw pages from the tags, website and content-tab URLs given by BaseUrls, returning
 * each body as a string, or null if the request throws.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.configs.BaseUrls;

import javax.inject.Inject;

public class HotTagsHttpRequest extends AQueryHttpHandler {
	/**
	 * Twelve hours in milliseconds (1000 * 60 * 60 * 12 = 43,200,000); each method passes -1
	 * instead when forceRefresh is set.
	 */
	private static final int CACHE_TIME = 1000 * 60 * 60 * 12;
	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	public HotTagsHttpRequest() {

	}

	public String getHotTags(boolean forceRefresh) {
		String res = null;
		String url = baseUrls.getTagsUrl();
		try {
			res = httpGet(aQuery, url, forceRefresh ? -1 : CACHE_TIME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	public String getHotBooks(boolean forceRefresh) {
		String res = null;
		String url = baseUrls.getWebsiteUrl();
		try {
			res = httpGet(aQuery, url, forceRefresh ? -1 : CACHE_TIME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	public String getHotAuthors(boolean forceRefresh) {
		String res = null;
		String url = baseUrls.getContentTabUrl();
		try {
			res = httpGet(aQuery, url, forceRefresh ? -1 : CACHE_TIME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
