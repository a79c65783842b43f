/*
 * Finds a book title on a page from one of several reading sites, and looks up an image for a
 * search term. parseBookName picks a site-specific parser by a host substring in the address. Each
 * parser fetches the page with httpGet, passing -1, the value the other requests use for a forced
 * refresh, and takes the first regex match for a title element. It then either strips the HTML
 * with Html.fromHtml or cuts the text between 《 and 》. fetchBaikeImage runs a search, takes the
 * redirect path after URL= and passes it to extractBaikeImage, which pulls the first .jpg address
 * from the img-box div.
 */
package com.valtetia.reader.request;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.valtetia.reader.log.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ParseBookNameHttpRequest extends AQueryHttpHandler {
	public static final String TAG = "ParseBookNameHttpRequest";
	/**
	 * Non-greedy, so the match stops at the first </div>; a div nested inside the box cuts the
	 * match short.
	 */
	private static final String IMG_BOX_PATTERN = "<div class=\"img-box\">[\\s\\S]*?</div>";
	@Inject
	AQuery aQuery;

	public ParseBookNameHttpRequest() {
	}

	public String parseBookName(String htmlSite) {
		// Stays null for an empty address, for a host that no branch lists, or when the parser
		// finds no title; an exception thrown by a parser is logged and also yields null.
		String bookName = null;
		try {
			if (!TextUtils.isEmpty(htmlSite)) {
				DebugLog.d(TAG, "parse url site " + htmlSite);
				// Branches are tried in order with contains, so the first listed host found
				// anywhere in the address wins, even if it appears only in a path or query.
				if (htmlSite.contains("m.qidian.com")) {
					bookName = parseQidianName(htmlSite);
				} else if (htmlSite.contains("wap.zongheng.com")) {
					bookName = parseZonghengName(htmlSite);
				} else if (htmlSite.contains("m.zhulang.com")) {
					bookName = parseZhulangName(htmlSite);
				} else if (htmlSite.contains("wap.17kts.com")) {
					bookName = parse17ktsName(htmlSite);
				} else if (htmlSite.contains("m.hongxiu.com")) {
					bookName = parseHongxiuName(htmlSite);
				} else if (htmlSite.contains("m.xxsy.net")) {
					bookName = parseXxsyName(htmlSite);
				} else if (htmlSite.contains("w.xs8.cn")) {
					bookName = parseXs8Name(htmlSite);
				} else if (htmlSite.contains("m.leidian.com")) {
					bookName = parseLeidianName(htmlSite);
				} else if (htmlSite.contains("k.sogou.com")) {
					bookName = parseSougouName(htmlSite);
				} else if (htmlSite.contains("book.uc.cn")) {
					bookName = parseUcName(htmlSite);
				} else if (htmlSite.contains("m.hongshu.com")) {
					bookName = parseHongshuName(htmlSite);
				}
			}
		} catch (Exception e) {
			DebugLog.d(TAG, "parse url exception " + e.getMessage());
			e.printStackTrace();
		}
		return bookName;
	}
	
	private String parseHongshuName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<h3>[\\s\\S]*?</h3>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Hongshu1 " + match1);
			// fromHtml drops the tags and leaves the heading text. Trimming happens only inside
			// the newline branch, so "\nName\n" becomes "Name", but " Name " without newlines
			// keeps its spaces.
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url Hongshu2 book name " + bookName);
		}
		return bookName;
	}

	private String parseUcName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		// Matches from the first <p> up to the next <br, so only the first line of that paragraph
		// is kept.
		Pattern pattern = Pattern.compile("<p>[\\s\\S]*?<br");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url uc1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			// The label 书名： is removed after trimming, so "书名：Name" becomes "Name".
			bookName = bookName.trim().replaceAll("书名：", "");
			DebugLog.d(TAG, "parse url uc2 book name " + bookName);
		}
		return bookName;
	}

	private String parseSougouName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		// Matches an h3 with class secTit and any further attributes, up to the first </h3>.
		Pattern pattern = Pattern.compile("<h3 class=\"secTit\"[\\s\\S]*?</h3>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Sougou1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url Sougou2 book name " + bookName);
		}
		return bookName;
	}
	
	private String parseLeidianName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<h2>[\\s\\S]*?</h2>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Leidian1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url Leidian2 book name " + bookName);
		}
		return bookName;
	}

	private String parseXs8Name(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<div class=\"fn-left\">[\\s\\S]*?</div>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Xs81 " + match1);
			// The title is taken between the first 《 and 》 brackets. Without 《 the result is null;
			// without 》 substring throws, which the caller catches, so the result is null too.
			int startIndex = match1.indexOf("《");
			int endIndex = match1.indexOf("》");
			bookName = startIndex < 0 ? null : match1.substring(startIndex + 1, endIndex).trim();
			DebugLog.d(TAG, "parse url Xs82 book name " + bookName);
		}
		return bookName;
	}
	
	private String parseXxsyName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<h3>[\\s\\S]*?</h3>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Xxsy1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url Xxsy2 book name " + bookName);
		}
		return bookName;
	}
	
	private String parseHongxiuName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<h1>[\\s\\S]*?</h1>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url Hongxiu1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url Hongxiu2 book name " + bookName);
		}
		return bookName;
	}
	
	private String parse17ktsName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<h3>[\\s\\S]*?</h3>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url 17kts " + match1);
			// The title is the first span inside the first h3, so an h3 without a span gives null
			// even though the outer match succeeded.
			Pattern pattern2 = Pattern.compile("<span>[\\s\\S]*?</span>");
			Matcher matcher2 = pattern2.matcher(match1);
			if (matcher2.find()) {
				String match2 = matcher2.group();
				DebugLog.d(TAG, "parse url 17kts2 " + match2);
				bookName = Html.fromHtml(match2).toString();
				if (bookName.contains("\n")) {
					bookName = bookName.trim().replaceAll("\n", "");
				}
				DebugLog.d(TAG, "parse url 17kts3 book name " + bookName);
			}
		}
		return bookName;
	}

	private String parseZhulangName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<div class=\"one\">[\\s\\S]*?</div>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url zhulang1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url zhulang2 book name " + bookName);
		}
		return bookName;
	}

	private String parseZonghengName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile("<p class=\"booklink\">[\\s\\S]*?</p>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url zhongheng1 " + match1);
			// This uses the same extraction between 《 and 》 as parseXs8Name: "《Name》 " gives
			// "Name".
			int startIndex = match1.indexOf("《");
			int endIndex = match1.indexOf("》");
			bookName = startIndex < 0 ? null : match1.substring(startIndex + 1, endIndex).trim();
			DebugLog.d(TAG, "parse url zhongheng2 book name " + bookName);
		}
		return bookName;
	}

	private String parseQidianName(String url) throws Exception {
		String bookName = null;
		String html = httpGet(aQuery, url, -1);
		// No > follows h1 in the pattern, so h1 tags with attributes match too.
		Pattern pattern = Pattern.compile("<h1[\\s\\S]*?</h1>");
		Matcher matcher = pattern.matcher(html);
		if (matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "parse url qidian1 " + match1);
			bookName = Html.fromHtml(match1).toString();
			if (bookName.contains("\n")) {
				bookName = bookName.trim().replaceAll("\n", "");
			}
			DebugLog.d(TAG, "parse url qidian2 book name " + bookName);
		}
		return bookName;
	}

	public String fetchBaikeImage(String text) {
		String url = null;
		try {
			url = "http://wapbaike.baidu.com/search?word=";
			// The search text is encoded into the query string.
			String result = httpGet(aQuery, url + Uri.encode(text), -1);
			// The path runs from just after URL= up to two characters before the end, so a body
			// ending in URL=/p/1"> gives /p/1. If URL= is absent, indexOf returns -1 and the path
			// starts at offset 3.
			String urlPath = result.substring(result.indexOf("URL=") + 4,
					result.length() - 2);
			DebugLog.d(TAG, "download image baike1 " + urlPath);
			url = extractBaikeImage(urlPath);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns null, including a body too short for the substring bounds and
			// any exception from extractBaikeImage.
			url = null;
		}
		return url;
	}

	/**
	 * urlPath is a path that is appended to the host after trimming.
	 */
	String extractBaikeImage(String urlPath) throws Exception {
		// Trimming removes whitespace that the substring in fetchBaikeImage may leave around the
		// path.
		String url = "http://wapbaike.baidu.com" + urlPath.trim();
		String html = httpGet(aQuery, url, -1);
		Pattern pattern = Pattern.compile(IMG_BOX_PATTERN);
		Matcher matcher = pattern.matcher(html);
		if (matcher != null && matcher.find()) {
			String match1 = matcher.group();
			DebugLog.d(TAG, "download image baike2 " + match1);
			int startIndex = match1.indexOf("http://");
			int endIndex = match1.indexOf(".jpg");
			url = match1.substring(startIndex, endIndex + 4);
			DebugLog.d(TAG, "download image baike3 " + url);
			// Encoded ampersands in the image address are turned back into plain & before it is
			// returned.
			url = url.replaceAll("&amp;", "&");
		} else {
			url = null;
		}
		return url;
	}

}
