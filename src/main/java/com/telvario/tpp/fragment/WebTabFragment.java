package com.telvario.tpp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.telvario.tpp.bean.BarEvent;
import com.telvario.tpp.bean.BarFragmentEvent;
import com.telvario.tpp.bean.JsNatBarEvent;
import com.telvario.tpp.bean.JsNatBarRefreshEvent;
import com.telvario.tpp.http.Urls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A tab of the main shell showing one page of the portal. The page reaches the app through the
 * "android" JavaScript object (switch tab, log in or show a message, end the session); when the
 * shell opens this tab for a path, the tab loads it.
 */
public abstract class WebTabFragment extends Fragment {

    private WebView webView;

    /** This tab's index in the shell. */
    protected abstract int bar();

    /** The page shown first. */
    protected abstract String url();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is made on every onCreateView, so a recreated view starts again at url().
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The @JavascriptInterface methods become callable from the page as android.<method>. They
        // run on a WebView thread, not the main thread, so they only post events.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url());
        // The guard stops a second register, which EventBus rejects. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPath(BarFragmentEvent event) {
        // Only the tab with the matching index loads the path, appended to Urls.URL_HOST. webView
        // is null until the first onCreateView.
        if (event.getBar() == bar() && webView != null) {
            webView.loadUrl(Urls.URL_HOST + event.getPath());
        }
    }

    @JavascriptInterface
    public void barSwitch(int bar, String path) {
        // Posted rather than handled here, so the shell decides the thread it reacts on.
        EventBus.getDefault().post(new BarEvent(bar, path));
    }

    @JavascriptInterface
    public void jsNatBar(String action, String msg) {
        EventBus.getDefault().post(new JsNatBarEvent(action, msg));
    }

    @JavascriptInterface
    public void jsNatBarRefresh() {
        EventBus.getDefault().post(new JsNatBarRefreshEvent());
    }
}
