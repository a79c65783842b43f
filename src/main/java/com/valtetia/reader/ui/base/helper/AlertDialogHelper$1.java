package com.valtetia.reader.ui.base.helper;

import android.content.DialogInterface;

class AlertDialogHelper$1 implements DialogInterface.OnClickListener {
  final AlertDialogHelper helper;

  AlertDialogHelper$1(AlertDialogHelper helper) {
    this.helper = helper;
  }

  public void onClick(DialogInterface dialoginterface, int i) {
    // The listener is looked up at click time, and a null one is skipped.
    if(this.helper.positiveListener != null)
      this.helper.positiveListener.onClick(dialoginterface, i);
  }
}
