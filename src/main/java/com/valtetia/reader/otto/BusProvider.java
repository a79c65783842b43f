/*
 * Lazily creates one shared holder whose single Otto Bus uses ThreadEnforcer.ANY, so posts are
 * accepted from any thread.
 */
package com.valtetia.reader.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider
{
	public static BusProvider instance;
	private Bus bus = new Bus(ThreadEnforcer.ANY);

	public static BusProvider getInstance()
	{
		if (instance == null)
		{
			instance = new BusProvider();
		}
		return instance;
	}

	public Bus getBus()
	{
		return bus;
	}
}
