package com.valtetia.reader.otto.event;

/**
 * 
 * description: 打开阅读广告
 *
 */
public class AdReadingOpenEvent
{
}
