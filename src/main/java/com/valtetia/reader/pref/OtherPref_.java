/*
 * Implements OtherPref over the private SharedPreferences file named "OtherPref". Reads go through
 * getAdSplashType, a field bound to key adSplashType with default -1. Writes go through edit(),
 * whose editor exposes the same key and takes effect when the editor is applied.
 */
package com.valtetia.reader.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class OtherPref_ extends SharedPreferencesHelper {
	
	public OtherPref_(Context context) {
		super(context.getSharedPreferences("OtherPref", Context.MODE_PRIVATE));
	}
	
	public OtherPrefEditor_ edit() {
		return new OtherPrefEditor_(getSharedPreferences());
	}
	
	public IntPrefField getAdSplashType() {
		// The key must match the editor's key, and the default must match the interface's
		// @DefaultInt; otherwise reads and writes diverge.
		return intField("adSplashType", -1);
	}
	
	public static final class OtherPrefEditor_ extends EditorHelper<OtherPrefEditor_> {
		OtherPrefEditor_(SharedPreferences sharedPreferences) {
			super(sharedPreferences);
		}
		
		public IntPrefEditorField<OtherPrefEditor_> adSplashType() {
			return intField("adSplashType");
		}
	}
	
}
