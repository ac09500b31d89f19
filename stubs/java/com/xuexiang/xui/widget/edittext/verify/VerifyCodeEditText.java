// Stand-in for XUI's VerifyCodeEditText (XUI isn't served here): a row of code boxes filled from
// a hidden number field, with only the members this app calls. The box count comes from
// android:maxLength (4 when absent).
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyCodeEditText extends FrameLayout {

    private static final int DEFAULT_FIGURES = 4;
    private static final int BORDER_COLOR = 0xFFCCCCCC;
    private static final int FOCUS_BORDER_COLOR = 0xFF299EE3;

    private final TextView[] mBoxes;
    private final EditText mInput;
    private OnInputListener mOnInputListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int figures = a.getInt(0, DEFAULT_FIGURES);
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[figures];
        for (int i = 0; i < figures; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            lp.leftMargin = lp.rightMargin = Math.round(4 * density);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The field lies over the boxes and takes the touches and the typing; its own text is
        // not drawn.
        mInput = new EditText(context);
        mInput.setBackground(null);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        mInput.setLongClickable(false);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged(s.toString());
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateBoxes("");
    }

    private void onInputChanged(String value) {
        updateBoxes(value);
        if (mOnInputListener == null) {
            return;
        }
        if (value.length() == mBoxes.length) {
            mOnInputListener.onComplete(value);
        } else if (value.isEmpty()) {
            mOnInputListener.onClear();
        } else {
            mOnInputListener.onChange(value);
        }
    }

    private void updateBoxes(String value) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mBoxes.length; i++) {
            // Digits always show as typed, with no masking, unlike XUI's widget, which can show
            // dots in place of the digits.
            mBoxes[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            border.setStroke(Math.round(density),
                    i == value.length() ? FOCUS_BORDER_COLOR : BORDER_COLOR);
            mBoxes[i].setBackground(border);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public String getInputValue() {
        return mInput.getText().toString();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        mInput.requestFocus();
        return handled;
    }

    public interface OnInputListener {
        void onComplete(String input);

        void onChange(String input);

        void onClear();
    }
}
