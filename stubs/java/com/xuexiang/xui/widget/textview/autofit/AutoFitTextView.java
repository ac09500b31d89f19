// Stand-in for XUI's AutoFitTextView (XUI isn't served here): a text view that shrinks its text
// size until the text fits its width, with only the members this app calls (none beyond the
// Android TextView API).
package com.xuexiang.xui.widget.textview.autofit;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoFitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    // The size asked for (by XML or setTextSize); the shown size never exceeds it.
    private float mMaxTextSize;

    // The width the parent last allowed the text (0 before the first measure).
    private int mAvailable;

    public AutoFitTextView(Context context) {
        super(context);
        mMaxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mMaxTextSize = getTextSize();
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A text fits into the width that the parent allows, not into the width of the text before it.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            mAvailable = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            refitText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void refitText() {
        if (mAvailable <= 0 || mMaxTextSize <= 0) {
            return;
        }
        CharSequence text = getText();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        // Without a line limit, each line of the text must fit on one line.
        int maxLines = getMaxLines();
        int allowedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE
                ? maxLines : text.toString().split("\n", -1).length;
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        while (size > minSize && lineCount(text, paint, size, mAvailable) > allowedLines) {
            size -= 1;
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private static int lineCount(CharSequence text, TextPaint paint, float size, int width) {
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                .getLineCount();
    }
}
