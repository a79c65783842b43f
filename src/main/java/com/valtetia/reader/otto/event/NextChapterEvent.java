package com.valtetia.reader.otto.event;

/**
 * 
 * description: 阅读界面下一章节
 *
 */
public class NextChapterEvent
{
}
