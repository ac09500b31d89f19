// Stand-in for XUI's XUIFrameLayout (XUI isn't served here): a plain FrameLayout that dims while
// pressed or disabled, with only the members this app calls (none beyond the Android API).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xuexiang.xui.widget.alpha.XUIAlphaViewHelper;

public class XUIFrameLayout extends FrameLayout {

    private XUIAlphaViewHelper mAlphaViewHelper;

    public XUIFrameLayout(Context context) {
        super(context);
    }

    public XUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private XUIAlphaViewHelper getAlphaViewHelper() {
        if (mAlphaViewHelper == null) {
            mAlphaViewHelper = new XUIAlphaViewHelper(this);
        }
        return mAlphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(enabled);
    }
}
