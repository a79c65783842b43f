/*
 * Implements ReaderPref over the private SharedPreferences file named "ReaderPref". Each outer
 * getter returns a typed field wrapper bound to one key and its default, used to read the current
 * value. edit() returns a ReaderPrefEditor_ whose editX methods return editor fields for the same
 * keys, so writes are batched and committed when the editor is applied. Each key string appears
 * twice, once for reading and once for editing, and both copies must match for a written value to
 * be read back. A get prefix is dropped from the key (getReaderTextSize becomes readerTextSize),
 * while is and read names are kept whole.
 */
package com.valtetia.reader.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class ReaderPref_ extends SharedPreferencesHelper {
	
	public ReaderPref_(Context context) {
		// Every instance opens the same file by name, so all instances see the same stored values.
		super(context.getSharedPreferences("ReaderPref", Context.MODE_PRIVATE));
	}
	
	public ReaderPrefEditor_ edit() {
		// Each call returns a new editor wrapping the same SharedPreferences.
		return new ReaderPrefEditor_(getSharedPreferences());
	}
	
	public IntPrefField getReaderTextSize() {
		// The default of 18 applies only while the key is absent; once a value is written, the
		// stored value is returned.
		return intField("readerTextSize", 18);
	}
	
	public IntPrefField getReaderBgColor() {
		// No default is annotated, so 0 is used.
		return intField("readerBgColor", 0);
	}
	
	public IntPrefField getReaderMode() {
		return intField("readerMode", 1);
	}
	
	public BooleanPrefField isFirstReader() {
		return booleanField("isFirstReader", true);
	}
	
	public IntPrefField getReaderBright() {
		// No default is annotated, so 0 is used.
		return intField("readerBright", 0);
	}
	
	public BooleanPrefField isSystemBright() {
		return booleanField("isSystemBright", true);
	}
	
	public IntPrefField getReaderAnimation() {
		return intField("readerAnimation", 2);
	}
	
	public IntPrefField getSpaceVertical() {
		return intField("spaceVertical", 12);
	}
	
	public IntPrefField getPageOrientation() {
		return intField("pageOrientation", 1);
	}
	
	public IntPrefField getStatusBarHeight() {
		// No default is annotated, so 0 is used.
		return intField("statusBarHeight", 0);
	}
	
	public LongPrefField getAdSearchPosLastTime() {
		// A missing value reads as -1, unlike the 0L defaults of the local-book and reading-bottom
		// timestamps below.
		return longField("adSearchPosLastTime", -1L);
	}
	
	public LongPrefField getAdWebPosLastTime() {
		return longField("adWebPosLastTime", -1L);
	}
	
	public LongPrefField getAdLocalBookPosLastTime() {
		// No default is annotated, so 0L is used.
		return longField("adLocalBookPosLastTime", 0L);
	}
	
	public LongPrefField getAdReadingBottoomLastTime() {
		// The key keeps the interface's spelling, adReadingBottoomLastTime, and the editor uses
		// exactly the same string.
		return longField("adReadingBottoomLastTime", 0L);
	}
	
	public LongPrefField getReadOptionScreenOffTime() {
		// Annotated default -1 is returned until a time is written.
		return longField("readOptionScreenOffTime", -1L);
	}
	
	public BooleanPrefField readIsFullScreen() {
		return booleanField("readIsFullScreen", true);
	}
	
	public BooleanPrefField readIsVolumn() {
		return booleanField("readIsVolumn", true);
	}
	
	public BooleanPrefField readIsShowTraditional() {
		// The only boolean setting whose default is false.
		return booleanField("readIsShowTraditional", false);
	}
	
	public static final class ReaderPrefEditor_ extends EditorHelper<ReaderPrefEditor_> {
		/**
		 * Package-private, so code outside this package obtains editors only through edit().
		 */
		ReaderPrefEditor_(SharedPreferences sharedPreferences) {
			super(sharedPreferences);
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editReaderTextSize() {
			// Editor fields take only the key, because defaults matter only when reading.
			return intField("readerTextSize");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editReaderBgColor() {
			return intField("readerBgColor");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editReaderMode() {
			return intField("readerMode");
		}
		
		public BooleanPrefEditorField<ReaderPrefEditor_> editIsFirstReader() {
			return booleanField("isFirstReader");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editReaderBright() {
			return intField("readerBright");
		}
		
		public BooleanPrefEditorField<ReaderPrefEditor_> editIsSystemBright() {
			return booleanField("isSystemBright");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editReaderAnimation() {
			return intField("readerAnimation");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editSpaceVertical() {
			return intField("spaceVertical");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editPageOrientation() {
			return intField("pageOrientation");
		}
		
		public IntPrefEditorField<ReaderPrefEditor_> editStatusBarHeight() {
			return intField("statusBarHeight");
		}
		
		public LongPrefEditorField<ReaderPrefEditor_> editAdSearchPosLastTime() {
			// Same key as getAdSearchPosLastTime; a long written here is read back there.
			return longField("adSearchPosLastTime");
		}
		
		public LongPrefEditorField<ReaderPrefEditor_> editAdWebPosLastTime() {
			return longField("adWebPosLastTime");
		}
		
		public LongPrefEditorField<ReaderPrefEditor_> editAdLocalBookPosLastTime() {
			return longField("adLocalBookPosLastTime");
		}
		
		public LongPrefEditorField<ReaderPrefEditor_> editAdReadingBottoomLastTime() {
			// Must stay identical to the reader-side key, including its spelling.
			return longField("adReadingBottoomLastTime");
		}
		
		public LongPrefEditorField<ReaderPrefEditor_> editReadOptionScreenOffTime() {
			// Same key as getReadOptionScreenOffTime, which reads back the value written here.
			return longField("readOptionScreenOffTime");
		}
		
		public BooleanPrefEditorField<ReaderPrefEditor_> editReadIsFullScreen() {
			return booleanField("readIsFullScreen");
		}
		
		public BooleanPrefEditorField<ReaderPrefEditor_> editReadIsVolumn() {
			return booleanField("readIsVolumn");
		}
		
		public BooleanPrefEditorField<ReaderPrefEditor_> editReadIsShowTraditional() {
			// Same key as readIsShowTraditional; until a value is written, reads return false.
			return booleanField("readIsShowTraditional");
		}
	}
	
}
