// Stand-in for OpenInstall's AppData (the SDK is not served here): the custom data string.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
