/*
 * AndroidAnnotations preference schema with one int, adSplashType, defaulting to -1; OtherPref_
 * implements it.
 */
package com.valtetia.reader.pref;

import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface OtherPref
{
	@DefaultInt(-1)
	int getAdSplashType();
}
