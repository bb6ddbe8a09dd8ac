/*
 * Builds its layout in code as a column: a TitleBar on top, then a WebView taking the remaining
 * height, which then loads the intent's URL.
 */
package com.telvario.tpp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telvario.tpp.widget.TitleBar;

/**
 * A web page (extra "web_url") under a title bar (extra "web_title"); back leaves the page's
 * history first.
 */
public class PublicWebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(getIntent().getStringExtra("web_title"));
        // Only the left button acts: it finishes the screen at once, unlike the back key, which
        // first walks the page history.
        titleBar.setTitleBarClick(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        layout.addView(titleBar);
        webView = new WebView(this);
        // Pages get JavaScript and DOM storage (localStorage) enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the WebView fill whatever height the title bar leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
