package com.pridelia.smartqs.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;

/**
 * 网页
 * Shows the given title in the title bar and loads the given url.
 */
public class WebToolsActivity extends BaseActivity {

    private WebView webView;

    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebToolsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        setTitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // The agreement pages are script-built.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        //网页可返回时先返回上一页
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
