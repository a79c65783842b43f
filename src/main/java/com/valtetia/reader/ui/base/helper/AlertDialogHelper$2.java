package com.valtetia.reader.ui.base.helper;

import android.content.DialogInterface;

class AlertDialogHelper$2 implements DialogInterface.OnClickListener {

  final AlertDialogHelper helper;

  public void onClick(DialogInterface dialoginterface, int i) {
    // The listener is looked up at click time, and a null one is skipped.
    if(this.helper.negativeListener != null)
      this.helper.negativeListener.onClick(dialoginterface, i);
  }

  AlertDialogHelper$2(AlertDialogHelper helper) {
    this.helper = helper;
  }
}
