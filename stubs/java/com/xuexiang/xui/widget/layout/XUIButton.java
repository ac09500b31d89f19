// Stand-in for XUI's XUIButton (XUI isn't served here): an alpha button, with only the members
// this app calls (none beyond the Android button API).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class XUIButton extends XUIAlphaButton {

    public XUIButton(Context context) {
        super(context);
    }

    public XUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
