// Stand-in for AgentWeb (xuexiangjys fork, package com.just.agentweb.core, not served here): keeps
// only the builder chain WebActivity calls, over a plain android.webkit.WebView that loads the url.
// useDefaultIndicator() adds no progress bar.
package com.just.agentweb.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.core.web.IAgentWebSettings;
import com.just.agentweb.core.web.lifecycle.WebLifeCycle;

public final class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            // Only this WebView is resumed or paused here; AgentWeb's own lifecycle also resumes
            // or pauses the JavaScript timers of every WebView in the process.
            @Override public void onResume() { webView.onResume(); }

            @Override public void onPause() { webView.onPause(); }

            @Override public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        WebChromeClient chromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            builder.chromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(builder);
        }
    }

    public static final class PreAgentWeb {
        private final AgentBuilder builder;
        private WebView webView;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        /** Creates the WebView and adds it to the parent; links open inside it, as in AgentWeb. */
        public PreAgentWeb ready() {
            if (webView == null) {
                webView = new WebView(builder.activity);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                if (builder.chromeClient != null) webView.setWebChromeClient(builder.chromeClient);
                // The WebView goes straight into the given parent, whereas AgentWeb wraps it in a
                // frame layout of its own that also holds the progress bar and the error page.
                builder.parent.addView(webView, builder.layoutParams);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
