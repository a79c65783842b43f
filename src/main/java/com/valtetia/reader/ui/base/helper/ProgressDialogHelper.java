/*
 * Builds a ProgressDialog that shows the loading text and can be cancelled by a touch outside it;
 * the caller shows and dismisses it.
 */
package com.valtetia.reader.ui.base.helper;

import android.app.Activity;
import android.app.ProgressDialog;

import com.valtetia.reader.R;

/**
 * 进度框工具方法
 */
public class ProgressDialogHelper {

    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.xs_base_loading));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
