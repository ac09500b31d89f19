/*
 * Shows one web page in an AgentWeb view inside the activity's root layout and copies the page
 * title into the toolbar. initView builds a PreAgentWeb and initData loads the URL from the launch
 * extras, so initData relies on initView having run first. Pause, resume and destroy are passed on
 * to AgentWeb once a page is loaded.
 */
package com.bridalix.app.ui.activity.browser

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.view.LayoutInflater

import com.just.agentweb.core.AgentWeb
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.databinding.ActivityWebBinding
import com.bridalix.app.ext.string

class WebActivity : BaseActivity() {



    // Inflates the layout by reflection and sets it as the content view on first access
    private val binding by lazy {
        (ActivityWebBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityWebBinding)
            .apply {
                setContentView(root)
            }
    }

    /**
     * Sets the toolbar title each time the loaded page reports its title.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            binding.toolBar.setTitle(title)
        }
    }

    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_web
    }

    private var agentWeb: AgentWeb? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        // The -1, -1 layout params are MATCH_PARENT for width and height, so the web view fills
        // the root. ready() gives a PreAgentWeb that loads nothing until go is called.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.root, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
    }

    override fun initData() {
        // With no extras, or with preAgentWeb still null, agentWeb stays null and the lifecycle
        // overrides below do nothing. A missing "url" key falls back to an empty string.
        if (intent.extras != null) {
            agentWeb = preAgentWeb?.go(
                intent.extras?.getString("url", "").string()
            )
            val webSettings = agentWeb?.agentWebSettings?.webSettings
            // textZoom is a percentage of the default text size, so 40 draws text at 40 percent of
            // normal.
            webSettings?.textZoom = 40//页面显示比例 在WebSettings中
        }
    }

    override fun startObserve() {
    }

    override fun onPause() {
        super.onPause()
        (agentWeb?.webLifeCycle)?.onPause() //暂停
    }


    override fun onResume() {
        super.onResume()
        (agentWeb?.webLifeCycle)?.onResume() //恢复
    }

    override fun onDestroy() {
        super.onDestroy()
        (agentWeb?.webLifeCycle)?.onDestroy()
    }

}
