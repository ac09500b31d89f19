// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb.core is not served here): forwards the
// host activity's lifecycle to the WebView.
package com.just.agentweb.core.web.lifecycle;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
