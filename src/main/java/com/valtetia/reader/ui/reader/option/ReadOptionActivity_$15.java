package com.valtetia.reader.ui.reader.option;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for reportStat, holding bookId until the executor runs it.
 */
class ReadOptionActivity_$15 extends BackgroundExecutor.Task {
    final ReadOptionActivity_ activity;
    final String bookId;

    ReadOptionActivity_$15(ReadOptionActivity_ activity, String id, int delay, String serial, String bookId) {
        super(id, delay, serial);
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void execute() {
        try {
            activity.superReportStat(bookId);
        } catch (Throwable e) {
            // Anything that escapes is handed to the default uncaught handler, which normally ends
            // the process.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
