// Stand-in for XUI's ClearEditText (XUI isn't served here): an edit text with a clear icon at its
// end while it has focus and text, with only the members this app calls (none beyond the Android
// EditText API).
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {

    private Drawable mClearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The clear icon is always the platform's close icon at 20dp, while XUI's ClearEditText
        // lets its own attributes set the icon and its size.
        mClearIcon = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        mClearIcon.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearIcon == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearIcon : null, drawables[3]);
    }

    private boolean isClearIconShown() {
        return mClearIcon != null && getCompoundDrawables()[2] == mClearIcon;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int iconLeft = getWidth() - getPaddingRight() - mClearIcon.getBounds().width();
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()
                && event.getX() >= iconLeft) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
