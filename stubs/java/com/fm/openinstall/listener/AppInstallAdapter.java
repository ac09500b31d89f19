// Stand-in for OpenInstall's install adapter (the SDK is not served here); subclasses implement
// onInstall(AppData).
package com.fm.openinstall.listener;

public abstract class AppInstallAdapter implements AppInstallListener {
}
