// Stand-in for XUI's RoundButton (XUI isn't served here): a button whose plain colour background
// gets fully rounded ends, with only the members this app calls (none beyond the Android API).
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {

    private GradientDrawable mRoundBackground;

    public RoundButton(Context context) {
        super(context);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            mRoundBackground = new GradientDrawable();
            mRoundBackground.setColor(((ColorDrawable) background).getColor());
            setBackground(mRoundBackground);
        }
        if (mRoundBackground != null && getBackground() == mRoundBackground) {
            mRoundBackground.setCornerRadius(h / 2f);
        }
    }
}
