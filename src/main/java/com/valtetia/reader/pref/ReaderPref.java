/*
 * Declares the reader settings schema from which AndroidAnnotations builds ReaderPref_: text size,
 * background, page mode, brightness, animation, spacing, orientation, ad timestamps, screen-off
 * time and display toggles. Annotated defaults become the field defaults; methods without one fall
 * back to 0, 0L or false. This is why the local-book and reading-bottom ad times default to 0
 * while the search and web ones default to -1.
 */
package com.valtetia.reader.pref;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface ReaderPref
{
	// 文字大小
	@DefaultInt(18)
	int getReaderTextSize();

	// 背景颜色
	int getReaderBgColor();

	/**
	 * 翻页模式
	 */
	@DefaultInt(1)
	int getReaderMode();

	/**
	 * Stays true until an editor writes false under key isFirstReader.
	 */
	@DefaultBoolean(value = true)
	boolean isFirstReader();// 第一次进入阅读

	// 亮度
	int getReaderBright();

	@DefaultBoolean(true)
	boolean isSystemBright();// 是否使用系统亮度设置

	@DefaultInt(2)
	int getReaderAnimation();

	/**
	 * 段落距离
	 */
	@DefaultInt(12)
	int getSpaceVertical();

	/**
	 * 横竖向设置
	 */
	@DefaultInt(1)
	int getPageOrientation();

	/**
	 * 状态栏高度
	 */
	int getStatusBarHeight();

	/**
	 * 搜索界面广告最后展示时间
	 */
	@DefaultLong(-1)
	long getAdSearchPosLastTime();// 搜索广告位

	/**
	 * 浏览器界面广告最后展示时间
	 */
	@DefaultLong(-1)
	long getAdWebPosLastTime();// 浏览器广告位

	/**
	 * 本地图书界面广告最后展示时间
	 */
	long getAdLocalBookPosLastTime();

	/**
	 * 阅读界面广告最后展示时间
	 */
	long getAdReadingBottoomLastTime();

	/**
	 * 阅读时熄屏时间
	 */
	@DefaultLong(-1)
	long getReadOptionScreenOffTime();

	/**
	 * Methods without a get prefix keep their full name as the key, so this one is stored under
	 * readIsFullScreen.
	 */
	@DefaultBoolean(true)
	boolean readIsFullScreen();// 全屏模式
	
	@DefaultBoolean(true)
	boolean readIsVolumn();

	@DefaultBoolean(false)
	boolean readIsShowTraditional();
}
