package com.valtetia.reader.otto.event;

/**
 * 
 * description: 更新图书列表界面的UI
 *
 */
public class UpdateBooksListEvent
{
}
