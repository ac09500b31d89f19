// Stand-in for XUI's TitleBar (XUI isn't served here): a plain title bar built on Android widgets
// (back arrow, centred title, text actions on the right), with only the members this app calls.
// XUI's own attributes are not read; android:title and android:textColor are.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * The left view always shows this drawn arrow and nothing else, whereas XUI's TitleBar uses a
 * TextView on the left that can show text beside its icon.
 */
public class TitleBar extends FrameLayout {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private final ImageView mLeftView;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private final int mTextColor;
    private final int mActionPadding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainStyledAttributes needs the ids in ascending order: textColor comes before title.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.title});
        mTextColor = a.getColor(0, DEFAULT_TEXT_COLOR);
        CharSequence title = a.getText(1);
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        // The bar only gets a 48dp minimum height and has no way to add room for the status bar,
        // unlike XUI's TitleBar, which can grow by the status-bar height when set immersive.
        int barHeight = Math.round(48 * density);
        mActionPadding = Math.round(12 * density);
        setMinimumHeight(barHeight);

        mLeftView = new ImageView(context);
        mLeftView.setImageDrawable(new BackArrowDrawable(mTextColor, density));
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        addView(mLeftView, new LayoutParams(barHeight, barHeight,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(mTextColor);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setText(title);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        centerParams.leftMargin = centerParams.rightMargin = barHeight + mActionPadding;
        addView(mCenterText, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public void addActions(ActionList actionList) {
        for (Action action : actionList) {
            addAction(action);
        }
    }

    private void addAction(final Action action) {
        View view;
        if (!TextUtils.isEmpty(action.getText())) {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(mTextColor);
            text.setGravity(Gravity.CENTER);
            view = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        }
        int left = action.leftPadding() > 0 ? action.leftPadding() : mActionPadding;
        int right = action.rightPadding() > 0 ? action.rightPadding() : mActionPadding;
        view.setPadding(left, 0, right, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);

        int leftPadding();

        int rightPadding();
    }

    public static abstract class TextAction implements Action {

        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public int leftPadding() {
            return 0;
        }

        @Override
        public int rightPadding() {
            return 0;
        }
    }

    public static class ActionList extends LinkedList<Action> {
    }

    /** A left-pointing chevron in the title colour. */
    private static final class BackArrowDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        BackArrowDrawable(int color, float density) {
            mSize = Math.round(24 * density);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * density);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            mPath.reset();
            mPath.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
            mPath.lineTo(b.left + b.width() * 0.35f, b.top + b.height() * 0.5f);
            mPath.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
