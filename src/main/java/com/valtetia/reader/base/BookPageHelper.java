/*
 * Splits chapter text into pages of screen-width lines and tracks the reading position within the
 * chapter and the book. A single shared instance, built with the first Context given to
 * getInstance, holds the paint, padding and derived sizes. layout sets the drawable area, and
 * updateLayout turns font size and spacing into a lines-per-page figure that paginate uses.
 * setPages stores a paginated chapter, after which getPage and the first/last-page checks read
 * from it.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.valtetia.reader.R;
import com.valtetia.reader.bean.ChapterContent;
import com.valtetia.reader.helper.DensityHelper;

import java.util.Vector;

public class BookPageHelper {

	/***
	 * 屏幕宽度(布局没有上方和下方)
	 **/
	public int screenWidth;

	/***
	 * 屏幕高度(布局没有上方和下方)
	 **/
	public int screenHeight;

	/** 字体大小 **/
	private int fontSize = 18;
	/** 内容宽度和高度 **/
	private int contentWidth, contentHeight;
	/** 每行距离 **/
	private int lineSpacing = 12;
	/** 每行高度 **/
	private int lineHeight = 32;
	/**
	 * 屏幕密度
	 */
	public float density;
	public float scaledDensity;
	/** 左右留边,宽度,单位dp **/
	private int paddingX = 18;
	/** 上下留边,宽度，单位dp **/
	private int paddingY = 18;

	DisplayMetrics displayMetrics;

	/** 每页行数 **/
	private int linesPerPage;
	/** 当前章节页数 * */
	private int pageCount;

	/** 当前页 **/
	private int currentPage;
	/** 章节级别索引 **/
	private int chapterIndex;
	/** 章节总级别索引 **/
	private int chapterCount;
	/** 缓存所在页面的内容 **/
	private Vector<Vector<String>> pages = new Vector<Vector<String>>();
	private static BookPageHelper instance;
	private Context context;

	private int firstChapter = 1;

	public Paint paint;

	private BookPageHelper(Context context) {
		this.context = context;
		displayMetrics = this.context.getResources().getDisplayMetrics();
		density = displayMetrics.density;
		scaledDensity = displayMetrics.scaledDensity;
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(this.context.getResources().getColor(
				R.color.xs_reader_content_font_normal));
		// Text size is the font size times scaledDensity, so it follows the user's font-scale
		// setting.
		paint.setTextSize(fontSize * scaledDensity);
		// Padding is converted once here from dp to pixels; getPaddingX and getPaddingY return the
		// pixel values.
		paddingX = (int) DensityHelper.dpToPx(this.context, paddingX);
		paddingY = (int) DensityHelper.dpToPx(this.context, paddingY);
	}

	public void layout(int topMargin) {
		screenWidth = displayMetrics.widthPixels;
		// topMargin pixels are taken from the height only; the width stays the full screen width.
		screenHeight = displayMetrics.heightPixels - topMargin;
		contentWidth = screenWidth - (paddingX * 2);
		contentHeight = screenHeight - (paddingY * 2);
		// layout must run before paginate: contentWidth and contentHeight stay 0 until then, and
		// linesPerPage is derived from contentHeight.
		updateLayout();
	}

	public static BookPageHelper getInstance(Context context) {
		// Later calls ignore their argument and return the instance built with the first Context.
		if (instance == null) {
			instance = new BookPageHelper(context);
		}
		return instance;
	}

	/** 设置当前页 **/
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCurrentPage() {
		return this.currentPage;
	}

	public int getChapterIndex() {
		return this.chapterIndex;
	}

	/**
	 * 当前章总共页数，不是全部页数
	 * 
	 * @return
	 */
	public int getPageCount() {
		return pageCount;
	}

	/** 设置章节总数（第几章，不是页） **/
	public void setChapterCount(int chapterCount) {
		this.chapterCount = chapterCount;
	}

	/**
	 * 设置书籍软件开始显示的章节(不能小于1)
	 * 
	 * @param firstChapter
	 */
	public void setFirstChapter(int firstChapter) {
		if (firstChapter <= 0) {
			firstChapter = 1;
		}
		this.firstChapter = firstChapter;
	}

	/** 获取章节级别的数目（第几章，不是页） **/
	public int getChapterCount() {
		return chapterCount;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		paint.setTextSize(this.fontSize * scaledDensity);
		updateLayout();
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
		updateLayout();
	}

	public int getFontSize() {
		return fontSize;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public int getPaddingX() {
		return paddingX;
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	public int getPaddingY() {
		return paddingY;
	}

	public Vector<String> getPage(int pageIndex) {
		// Page indices are 1-based: pageIndex 1 returns pages.get(0), while 0 or anything past
		// size gives null.
		if (pages != null && pages.size() > 0 && pageIndex > 0
				&& pageIndex <= pages.size()) {
			return pages.get(pageIndex - 1);
		}
		return null;
	}

	/**
	 * 设置章节级别时调用这个方法设置要缓存的章节页面
	 * 
	 * @param pages
	 * @param chapterIndex
	 * @param currentPage
	 */
	public void setPages(Vector<Vector<String>> pages, int chapterIndex,
			int currentPage) {
		this.pages = pages;
		this.chapterIndex = chapterIndex;
		this.currentPage = currentPage;
		// pageCount follows the vector passed in, so isLastPage compares against this chapter's
		// pages only.
		this.pageCount = this.pages.size();
	}

	/***
	 * 排版
	 * 
	 * @param chapterContent
	 * @return
	 */
	public Vector<Vector<String>> paginate(ChapterContent chapterContent) {
		Vector<Vector<String>> mPageLineList = null;
		if (chapterContent != null
				&& !TextUtils.isEmpty(chapterContent.content)) {
			int currentSize = 0;
			mPageLineList = new Vector<Vector<String>>();
			int lineCount = 0;// 行计数器
			// nextP is the index where the line being built starts in the content.
			int nextP = 0; // 换行时候的指示等于\n的时候
			Vector<String> lines = null;
			final int textLength = chapterContent.content.length();
			for (int i = 0; i < textLength; i++) {
				if (null == lines) {
					// 初始化
					lines = new Vector<String>();
				}
				char word = chapterContent.content.charAt(i);
				String w = String.valueOf(word);// 当前的字
				float[] widths = new float[1];
				// Each character is measured alone and rounded up, so the running width never
				// underestimates the line.
				paint.getTextWidths(w, widths);
				if (word == '\n') {
					lineCount++;
					// The newline itself is left out of the line, and the next line starts right
					// after it.
					lines.add(chapterContent.content.substring(nextP, i));// 把一段取出来放入行的集合中
					nextP = i + 1;
					currentSize = 0;// 所占宽度还原
				} else {
					currentSize += (int) Math.ceil(widths[0]);// 加上当前字占用的宽度
					// Example: with contentWidth 100 and every character 30 px wide, the sums are
					// 30, 60, 90, then 120 > 100. The line takes three characters, and i-- makes
					// the fourth character start the next line.
					if (currentSize > contentWidth) {
						// 如果当前的宽度已经最近边缘，那么换行
						lines.add(chapterContent.content.substring(nextP, i));
						currentSize = 0;
						nextP = i;
						i--; // 当前字节没有在该行，回收
						lineCount++;
					} else {
						//如果到达最底部，直接推动
						if (i == textLength - 1) {
							lineCount++;
							lines.add(chapterContent.content.substring(nextP, textLength));
						}
					}
				}
				// The first page holds linesPerPage - 4 lines and later pages hold linesPerPage;
				// the last character always closes the page in progress. With linesPerPage 19, the
				// first page gets 15 lines and each later page 19.
				if (mPageLineList.size() == 0
						&& (lineCount == linesPerPage - 4 || i == textLength - 1)) {
					mPageLineList.add(lines);
					lines = null;
					lineCount = 0;
				} else if (lineCount == linesPerPage ||  i == textLength - 1) {
					mPageLineList.add(lines);
					lines = null;
					lineCount = 0;
				}
			}
		}
		// Returns null when chapterContent or its text is null or empty.
		return mPageLineList;
	}

	/** 是不是书籍的最后一页 **/
	public boolean isLastPageOfBook() {
		// Both comparisons use 1-based values: the last page equals pageCount and the last chapter
		// equals chapterCount.
		return currentPage == pageCount && chapterIndex == chapterCount;
	}

	/** 是不是书籍的第一页 **/
	public boolean isFirstPageOfBook() {
		return currentPage == 1 && chapterIndex == firstChapter;
	}

	/** 是不是章节的第一页 **/
	public boolean isFirstPage() {
		return currentPage == 1;
	}

	/** 是不是章节的最后一页 **/
	public boolean isLastPage() {
		return currentPage == pageCount;
	}

	private void updateLayout() {
		lineHeight = (int) DensityHelper.dpToPx(context, fontSize)
				+ (int) DensityHelper.dpToPx(context, lineSpacing);
		// Example: if dpToPx turns 18 and 12 into 36 and 24, lineHeight is 60. With contentHeight
		// 1200 that gives round(20.0) - 1 = 19 lines per page.
		linesPerPage = (int) Math.round(contentHeight / (double) lineHeight) - 1;

	}

}
