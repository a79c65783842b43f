/*
 * Fetches book data through the inherited httpGet, using the injected AQuery and BaseUrls fields,
 * which must be set before any call. getGid loads the search page for a book name and scans the
 * first matching list-item tag for a gid parameter. getDetail loads a given url and reads its JSON
 * into BaiduDetailResponse, returning its data. Both cache for CACHE_TIME unless forceRefresh
 * passes -1, and both catch exceptions and return a fallback.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.bean.Jsonable;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.log.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class DetailHttpRequest extends AQueryHttpHandler {
	public static final String TAG = "DetailHttpRequest";
	/**
	 * 120 minutes in milliseconds (1000 * 60 * 120 = 7,200,000).
	 */
	private static final int CACHE_TIME = 1000 * 60 * 120;
	@Inject
	AQuery aQuery;
	@Inject
	BaseUrls baseUrls;

	public DetailHttpRequest() {

	}

	public long getGid(boolean forceRefresh, String bookName) {
		// Stays -1 if no tag matches, if no part contains gid, or if any step throws.
		long gid = -1;
		try {
			String url = baseUrls.getSearchUrl(bookName);
			String response = httpGet(aQuery, url, forceRefresh ? -1
					: CACHE_TIME);
			Pattern pattern = Pattern
					.compile("<li class=\"book_mybook_list\">[\\s\\S]*?>");
			Matcher matcher = pattern.matcher(response);
			if (matcher.find()) {
				String matchHtml = matcher.group();
				DebugLog.d(TAG, "parse url get gid match html " + matchHtml);
				// Entities are decoded before splitting, so "a=1&amp;gid=42" yields the parts
				// "a=1" and "gid=42".
				String[] filters = matchHtml.replaceAll("&amp;", "&").split(
						"&");
				for (String filter : filters) {
					if (filter.contains("gid")) {
						// Takes the text after the first '=', so "gid=42" gives 42; a non-numeric
						// value makes parseLong throw, which leaves -1.
						String id = filter.split("=")[1];
						gid = Long.parseLong(id);
						break;
					}
				}
				DebugLog.d(TAG, "parse url get gid " + gid);
				return gid;
			}
		} catch (Exception e) {
			DebugLog.d(TAG, "parse url exception " + e.getMessage());
			e.printStackTrace();
		}
		return gid;
	}
	
	public BDetail getDetail(boolean forceRefresh, String url) {
		// Null if the request or the Gson parsing throws, or if Gson returns no object.
		BDetail result = null;
		try {
			String response = httpGet(aQuery, url, forceRefresh ? -1
					: CACHE_TIME);
			BaiduDetailResponse bdResp = gson.fromJson(response, BaiduDetailResponse.class);
			if (bdResp != null) {
				result = bdResp.data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public class BaiduDetailResponse extends Jsonable {
		BDetail data = new BDetail();
	}

}
