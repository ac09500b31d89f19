// Stand-in for XUI's OnOptionsSelectListener (XUI isn't served here): called when the options
// picker's submit button is pressed; returning false closes the picker.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
