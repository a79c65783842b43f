package com.valtetia.reader.ui.base.view;

import android.view.View;

class AdItemView_$1 implements View.OnClickListener {
  final AdItemView_ itemView;

  AdItemView_$1(AdItemView_ adItemView_) {
    this.itemView = adItemView_;
  }

  /**
   * Sends the close button click to onCloseClick.
   */
  public void onClick(View view) {
    this.itemView.onCloseClick();
  }
}
