// Stand-in for XUI's alpha helper (XUI isn't served here): dims a view while it is pressed or
// disabled, the way XUI's alpha widgets do.
package com.xuexiang.xui.widget.alpha;

import android.view.View;

public class XUIAlphaViewHelper {

    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    private final View mTarget;
    private final float mNormalAlpha;

    public XUIAlphaViewHelper(View target) {
        mTarget = target;
        mNormalAlpha = target.getAlpha();
    }

    public void onPressedChanged(boolean pressed) {
        if (mTarget.isEnabled()) {
            mTarget.setAlpha(pressed ? PRESSED_ALPHA : mNormalAlpha);
        }
    }

    public void onEnabledChanged(boolean enabled) {
        mTarget.setAlpha(enabled ? mNormalAlpha : DISABLED_ALPHA);
    }
}
