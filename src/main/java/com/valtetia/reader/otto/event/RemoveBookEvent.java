/*
 * Otto bus payload carrying a book id, set at construction.
 */
package com.valtetia.reader.otto.event;

/**
 * 
 * description: 移除图书事件
 *
 */
public class RemoveBookEvent
{
	public long bookId;

	public RemoveBookEvent(long bookId)
	{
		this.bookId = bookId;
	}
}
