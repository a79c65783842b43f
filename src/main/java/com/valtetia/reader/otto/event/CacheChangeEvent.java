package com.valtetia.reader.otto.event;

/**
 * 
 * description: 阅读界面 缓存书变化
 *
 */
public class CacheChangeEvent
{
}
