package com.valtetia.reader.otto.event;

/**
 * 
 * description: 阅读界面前一章节
 *
 */
public class PreChapterEvent
{
}
