/*
 * Wraps an AlertDialog.Builder made from the injected Context, so callers set a title, a message
 * and up to two buttons and then show the dialog. An empty button label falls back to a string
 * resource. Each button gets a wrapper that forwards clicks to the listener stored in a field.
 * Setters must run before show, because show builds the dialog from whatever the builder holds at
 * that moment.
 */
package com.valtetia.reader.ui.base.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.valtetia.reader.R;

import javax.inject.Inject;

/**
 * Alert Dialog 封装
 */
public class AlertDialogHelper {
    /**
     * Kept only so default button labels can be read from resources.
     */
    Context context;

    /**
     * Set in the constructor, so the null checks below never fail after construction.
     */
    AlertDialog.Builder builder;

    /**
     * Either listener may be null; a click then reaches no caller code.
     */
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    @Inject
    public AlertDialogHelper(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Both values go to the builder as given.
     */
    public void setContent(String title, String content) {
        if (builder != null) {
            builder.setTitle(title);
            builder.setMessage(content);
        }
    }

    public void show() {
        if (builder != null) {
            // Builder.show creates a new dialog on every call, so calling this twice shows two
            // dialogs.
            builder.show();
        }
    }

    public void setPositiveButton(String button, DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        if (builder != null) {
            // Both null and "" count as empty, so setPositiveButton(null, l) uses the ok label.
            if (TextUtils.isEmpty(button)) {
                button = context.getString(R.string.xs_dialog_ok);
            }
            // The wrapper reads the field, not the listener given here, so it picks up whatever
            // positiveListener holds at click time.
            builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    if (positiveListener != null)
                        positiveListener.onClick(dialoginterface, i);
                }
            });
        }
    }

    public void setNegativeButton(String button, DialogInterface.OnClickListener listener) {
        // Works the same way as the positive button; a second call replaces both the label and the
        // stored listener.
        negativeListener = listener;
        if (builder != null) {
            if (TextUtils.isEmpty(button)) {
                button = context.getString(R.string.xs_dialog_cancel);
            }
            builder.setNegativeButton(button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    if (negativeListener != null)
                        negativeListener.onClick(dialoginterface, i);
                }
            });
        }
    }
}
