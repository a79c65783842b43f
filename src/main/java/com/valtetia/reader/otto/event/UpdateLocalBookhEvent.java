package com.valtetia.reader.otto.event;

/**
 * 
 * description: 更新本地图书
 *
 */
public class UpdateLocalBookhEvent
{
}
