/*
 * Shows a web page inside the app. start packs a title and URL into the launching intent, and
 * onCreate reads them back, sets the title, configures a WebView with JavaScript and DOM storage,
 * and loads the URL. A progress bar tracks loading, links open in the same WebView, and the back
 * key walks the WebView's history before closing the screen.
 */
package com.teldatra.alias1.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class WebActivity extends AppCompatActivity {
    public static final String EXTRA_URL= "url";
    public static final String EXTRA_TITLE= "title";
    WebView webView;

    /**
     * The title and URL travel as the title and url extras that onCreate reads back.
     */
    public static void start(final Context context, String title, final String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);

    }


    private ProgressBar progressBar;
    private View customActionBarView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The layout's left button, and the action bar's back icon when there is one, both close
        // the screen at once without stepping through web history.
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        // When a support action bar exists, its content is replaced by a custom view that carries
        // the same title and its own back icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            customActionBarView = LayoutInflater.from(this).inflate(R.layout.constom_action_bar,null);
            ((TextView) customActionBarView.findViewById(R.id.tv_title)).setText(title + "");
            customActionBarView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            getSupportActionBar().setCustomView(customActionBarView);

        }


        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (WebView) findViewById(R.id.webView);


        progressBar.setMax(100);//设置progressbar的最大进度是100


        WebSettings settings = webView.getSettings();
        // A wide viewport together with overview mode lets the page follow its viewport settings
        // and start zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //此处使用的是WebChromeClient，而不是WebViewClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // Progress runs from 0 to 100. At 100 the bar hides, and any lower value shows the
                // bar and sets its value, which matches the maximum of 100 set above.
                if (progressBar != null) {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Confirming at once and returning true means a JavaScript alert returns without
                // any dialog being shown.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest( WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each clicked link itself, so navigation
                // stays on this screen and builds the history the back key uses.
                return  false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the WebView had a page to go back to. Otherwise
        // goBackOrFinish has already called finish, and the event still reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && goBackOrFinish()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true after stepping back one page, or calls finish and returns false when there is
     * no history.
     */
    private boolean goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            finish();
            return false;
        }
    }
}
