/*
 * Shows a web page in a WebView created in code, with a title bar and a progress bar. initData
 * sets the title from the "title" extra, builds a DemoSafeWebView, and adds it to parent_layout.
 * It then applies the helper's setup, loads the WEB_URL extra, and installs the clients that drive
 * the progress bar and handle links. tel: links ask for confirmation before dialing; other links
 * load in the same view. onResume and onPause follow the activity lifecycle. onDestroy detaches
 * the view, clears and destroys it, and nulls the field.
 */
package com.talrivel.zhuoyue.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.AdvisoryContract;
import com.talrivel.zhuoyue.entity.AdvisoryEntity;
import com.talrivel.zhuoyue.presenter.AdvisoryPresenter;
import com.talrivel.zhuoyue.util.DemoWebViewHelper;
import com.talrivel.zhuoyue.widget.DemoSafeWebView;

public class AdvisoryActivity extends BaseActivity<AdvisoryPresenter, AdvisoryEntity> implements AdvisoryContract.View {
    LinearLayout parent_layout;
    TextView tvTitle;
    ProgressBar progressBar;
    ImageView back;
    private DemoSafeWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advisory;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(AdvisoryEntity date) {
    }

    @Override
    public void showDataError(String msg) {
    }

    @Override
    protected void initData() {
        // The title stays as the layout's default when the extra is missing or empty.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The WebView is created here rather than bound from the layout, so every later use checks
        // it for null.
        webView = new DemoSafeWebView(AdvisoryActivity.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.web_top_view);
        webView.setLayoutParams(params);
        parent_layout.addView(webView);
        DemoWebViewHelper.initWebView(this, webView);
        webView.loadUrl(getIntent().getExtras().getString("WEB_URL"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value only updates its progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    //开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            }
        });
        back.setOnClickListener(view -> {
            finish();
        });
        back.setOnClickListener(view -> {
            finish();
        });
        // WebView keeps one WebViewClient, so this one replaces the client set just above and
        // decides how links load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                 // Shows a dialog titled with the tel: URL; "拨打" hands it to callPhone, "取消"
                 // closes the dialog. Returning true keeps the WebView from loading it.
                 if (url.startsWith("tel:")) {
                    new AlertDialog.Builder(AdvisoryActivity.this)
                            .setTitle(url)
                            .setPositiveButton("拨打", (dialog, which) -> callPhone(url))
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                    return true;
                }
                // Any other URL is loaded explicitly in this same WebView, and true is returned
                // because the load was already started here.
                view.loadUrl(url);
                // 如果返回false，这意味着WebView处理网址和目标将被加载
                // 如果返回true，说明你自己处理网址(拦截)
                return true;
            }
        });
    }

    @Override
    public void applyResult() {
    }

    /**
     * Passes the tel: URI to whatever app handles ACTION_VIEW for it.
     */
    public void callPhone(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is null before initData has run and after onDestroy.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers applies to every WebView in the process, not only this one.
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (parent_layout != null) {
            // Detaches the view before it is torn down below.
            parent_layout.removeView(webView);
        }
        if (webView != null) {
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            // Loads a blank page so the view no longer shows the old page before destroy.
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            if (Build.VERSION.SDK_INT < 18) {
                // API level 18 以下移除 JS 接口
                webView.removeJavascriptInterface("AndroidNative");
            }
            webView.destroy();
        }

        // Cleared so the lifecycle null checks skip the destroyed view.
        webView = null;

    }
}
