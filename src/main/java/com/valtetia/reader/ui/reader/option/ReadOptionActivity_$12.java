package com.valtetia.reader.ui.reader.option;

/**
 * Main-thread runnable; it calls the base method so it does not post again.
 */
class ReadOptionActivity_$12 implements Runnable {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$12(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superUpdateTimeoutButtons();
    }
}
