// Stand-in for XUI's BasePickerView (XUI isn't served here): a dialog with a cancel / title /
// submit header above a row of NumberPicker wheels, shared by the options and time pickers.
package com.xuexiang.xui.widget.picker.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

public abstract class BasePickerView {

    private static final int VISIBLE_ROWS = 3; // NumberPicker shows three rows

    protected final PickerOptions mPickerOptions;
    private final AppCompatDialog mDialog;
    private final LinearLayout mWheels;
    private final int mWheelHeight;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        final float density = pickerOptions.context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(pickerOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(pickerOptions.context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setMinimumHeight(Math.round(44 * density));
        TextView cancel = headerText(pickerOptions.textContentCancel,
                pickerOptions.textSizeSubmitCancel, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = headerText(pickerOptions.textContentTitle,
                pickerOptions.textSizeTitle, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = headerText(pickerOptions.textContentConfirm,
                pickerOptions.textSizeSubmitCancel, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        root.addView(header);

        // The divider lines mark the centre row of the wheels.
        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(pickerOptions.dividerColor);
        dividerPaint.setStrokeWidth(density);
        mWheels = new LinearLayout(pickerOptions.context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                float row = getHeight() / (float) VISIBLE_ROWS;
                canvas.drawLine(0, row, getWidth(), row, dividerPaint);
                canvas.drawLine(0, row * 2, getWidth(), row * 2, dividerPaint);
            }
        };
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                pickerOptions.textSizeContent,
                pickerOptions.context.getResources().getDisplayMetrics());
        // Each row is the text height plus lineSpacingMultiplier times it as gap.
        mWheelHeight = Math.round(VISIBLE_ROWS * textPx
                * (1 + pickerOptions.lineSpacingMultiplier));
        root.addView(mWheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mWheelHeight));

        mDialog = new AppCompatDialog(pickerOptions.context);
        mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (!pickerOptions.isDialog) {
            // Not a dialog: the picker sits along the bottom edge at full width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView headerText(String text, int textSizeSp, int padding) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(0xFF333333);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** Adds one wheel in the content size and colour; it is hidden until given values. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gains setTextColor, setTextSize and setSelectionDividerHeight only at API
        // 29. Below that, this stub leaves each wheel in the platform's default text colour and
        // size and ignores textColorCenter and textSizeContent, unlike XUI's own wheel view, which
        // draws its items with them on any version. The platform's own selection dividers also
        // stay visible below API 29, on top of the lines drawn in dispatchDraw.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
            wheel.setSelectionDividerHeight(0);
        }
        wheel.setVisibility(View.GONE);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, mWheelHeight, 1));
        return wheel;
    }

    /** Called by the submit button. */
    protected abstract void returnData(View submitView);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
