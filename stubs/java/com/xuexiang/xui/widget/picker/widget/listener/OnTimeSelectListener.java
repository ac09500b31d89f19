// Stand-in for XUI's OnTimeSelectListener (XUI isn't served here): called with the picked date
// when the time picker's submit button is pressed.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
