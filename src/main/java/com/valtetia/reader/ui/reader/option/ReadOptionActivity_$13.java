package com.valtetia.reader.ui.reader.option;

/**
 * Main-thread runnable that applies the stored checkbox states.
 */
class ReadOptionActivity_$13 implements Runnable {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$13(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superSyncCheckBoxes();
    }
}
