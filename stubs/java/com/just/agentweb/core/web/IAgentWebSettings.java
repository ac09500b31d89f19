// Stand-in for AgentWeb's settings holder (com.just.agentweb.core is not served here): gives the
// WebSettings of the stand-in AgentWeb's WebView.
package com.just.agentweb.core.web;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
