/*
 * Shows a web page in a WebView under a fixed title. The address comes from the launching intent
 * under WEB_URL, and the back button closes the screen.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melverex.kanglishop.R;

//网页
public class WebActivity extends BaseActivity {
    /**
     * Intent extra key; callers must put the address under exactly this string.
     */
    public static final String WEB_URL = "wed_rul";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it
        // off to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(WEB_URL));
    }
}
