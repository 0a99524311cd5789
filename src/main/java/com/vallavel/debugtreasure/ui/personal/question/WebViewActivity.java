/*
 * Shows one help answer in a WebView. It reads the "content" and "name" extras and sets the top
 * bar title only when the name is non-empty. It configures the WebView's settings, then loads the
 * content as an HTML string with a null base URL and UTF-8 encoding. The back key steps back
 * through the WebView history before leaving the activity.
 */
package com.vallavel.debugtreasure.ui.personal.question;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding viewBinding;
    /**
     * Starts as an empty string but is replaced by the intent extra in initView, which is null
     * when the extra is absent.
     */
    private String content = "";//加载的内容
    private String title = "";

    @Override
    public Object getContentView() {
        viewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("name");
        // A null or empty title leaves the layout's own title text in place.
        if (title != null && !"".equals(title)) { // 判断是否有标题传递
            viewBinding.topBarView.topTitleTv.setText(title);
        }
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());

        WebSettings settings = viewBinding.wvWebView.getSettings();
        // 允许使用js
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 使用 wideViewport
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, the page is zoomed out at first so its full width fits
        // the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, but no on-screen zoom buttons
        // are drawn.
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        //数据库
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        //媒体播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        //设置style
        settings.setStandardFontFamily("sans-serif");
        settings.setFixedFontFamily("monospace");
        settings.setSansSerifFontFamily("sans-serif");
        settings.setSerifFontFamily("sans-serif");
        settings.setCursiveFontFamily("cursive");
        settings.setFantasyFontFamily("fantasy");
        settings.setTextZoom(100);
        settings.setMinimumFontSize(8);
        // The default size applies to text without its own size; the minimum of 8 keeps zoomed-out
        // text from shrinking further.
        settings.setDefaultFontSize(26);//字体大小
        // SINGLE_COLUMN lays content out to the width of the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //其他
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setNeedInitialFocus(true);
        settings.setGeolocationEnabled(false);
        // Network loads stay allowed, so images or other resources referenced by URL in the HTML
        // can be fetched.
        settings.setBlockNetworkLoads(false);
        //添加内容
        viewBinding.wvWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Called only from onKeyDown after canGoBack() returned true, so a previous page always
     * exists.
     */
    private void onWebViewGoBack() {
        viewBinding.wvWebView.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back one page; otherwise the default
        // activity handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.wvWebView.canGoBack()) {
            onWebViewGoBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
