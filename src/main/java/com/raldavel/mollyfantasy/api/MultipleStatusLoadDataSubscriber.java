/*
 * Data subscriber that drives a MultipleStatusView: loading when constructed, content on
 * completion, and a no-network or error state on failure.
 */
package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public abstract class MultipleStatusLoadDataSubscriber<T> extends SimpleDataSubscriber<T> {

  private MultipleStatusView multipleStatusView;

  public MultipleStatusLoadDataSubscriber(MultipleStatusView multipleStatusView) {
    this.multipleStatusView = multipleStatusView;
    this.multipleStatusView.loading();
  }

  @Override
  public void onComplete() {
    if (multipleStatusView != null) {
      multipleStatusView.content();
    }
  }

  @Override
  public void exception(int code, String msg) {
    // Code -2 selects the no-network view; any other code shows the generic error with the
    // message.
    if (code == -2) {
      multipleStatusView.noNetwork(msg);
    } else {
      multipleStatusView.error(msg);
    }
  }
}
