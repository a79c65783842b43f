/*
 * Otto bus payload carrying the chapter index, set at construction.
 */
package com.valtetia.reader.otto.event;

/**
 * 
 * description: 阅读界面 章节变化
 *
 */
public class ChapterChangeEvent
{
	public int chapterIndex;

	public ChapterChangeEvent(int chapterIndex)
	{
		this.chapterIndex = chapterIndex;
	}
}
