package com.valtetia.reader.otto.event;

/**
 * 
 * description: 更新我的图书列表
 *
 */
public class UpdateMyBookListEvent
{
}
