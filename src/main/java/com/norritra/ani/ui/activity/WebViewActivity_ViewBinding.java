/*
 * Binds the WebView and the ProgressBar of WebViewActivity by id, using the decor view as the root
 * when no view is given. unbind nulls both fields so the views can be released, and throws if
 * bindings are already cleared.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source,R.id.dkas,"field 'webView'", WebView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source,R.id.dCac,"field 'seek_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.seek_bar = null;
  }
}
