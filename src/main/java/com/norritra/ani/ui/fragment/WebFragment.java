/*
 * Hosts a WebView, created in code as the fragment's whole view, with JavaScript and DOM storage
 * turned on, and loads the URL taken from the host activity's intent. The WebView follows the
 * fragment lifecycle: it is paused in onPause, resumed only after setWebviewonResume has been
 * called, and destroyed along with the view.
 */
package com.norritra.ani.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norritra.ani.util.StringDecoder;

// Web page of FragmentHostActivity: loads the URL the host was started with; back goes back in the page history first.
public class WebFragment extends Fragment {
    private static final String ARG_PLAYER = "web_player";
    private WebView webView;
    /**
     * Until setWebviewonResume sets this, onResume leaves the WebView paused, while onPause pauses
     * it every time.
     */
    private boolean resumeWebView;

    public static WebFragment newInstance(int webviewPlayer) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PLAYER, webviewPlayer);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (getArguments() != null && getArguments().getInt(ARG_PLAYER) == 1) {
            // Only player mode 1 lets media start without a tap. Any other value, or no arguments,
            // keeps the WebView default of requiring one.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // With a WebViewClient set, links that the page follows load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The extra's key comes from StringDecoder. When the intent lacks that extra, the WebView
        // stays blank.
        String url = requireActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public void setWebviewonResume() {
        resumeWebView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeWebView && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    public void getCanGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulling the field makes the null checks in onResume, onPause and getCanGoBack skip
            // the destroyed instance; getCanGoBack then just finishes the activity.
            webView = null;
        }
        super.onDestroyView();
    }
}
