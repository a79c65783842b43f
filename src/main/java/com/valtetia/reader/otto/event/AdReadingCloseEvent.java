package com.valtetia.reader.otto.event;

/**
 * 
 * description: 关闭阅读广告
 *
 */
public class AdReadingCloseEvent
{
}
