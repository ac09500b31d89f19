/*
 * Gives a button a rounded, state-dependent background built from a base color, a corner radius
 * and an optional border width, each read from XML attributes when present. All three constructors
 * call init, which derives a darker pressed color and builds pressed, enabled and disabled
 * ShapeDrawables in a StateListDrawable. A zero border gives filled shapes. Any other border gives
 * rings of that width, and the text color then follows the same three states.
 */
package com.bridalix.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bridalix.app.R;

public class XButton extends AppCompatButton {

    public XButton(Context context) {
        super(context);
        init(context, null);
    }

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = getResources();
        //默认属性值
        int angle = (int) (5 * res.getDisplayMetrics().density);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        int border = 0;

        if (attrs != null) {
            //如果原始 View 有 xml 布局属性值，取之
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XButton);
            color = ta.getColor(R.styleable.XButton_color, color);
            angle = ta.getDimensionPixelOffset(R.styleable.XButton_angle, angle);
            // A border of 0 selects the filled style below.
            border = ta.getDimensionPixelOffset(R.styleable.XButton_border, 0);
            ta.recycle();
        }

        int pressColor = getPressColor(color);
        ShapeDrawable normalDrawable;
        ShapeDrawable pressedDrawable;
        ShapeDrawable disableDrawable;
        // A StateListDrawable uses the first entry whose states match. Pressed is therefore added
        // before enabled, or a pressed enabled button would keep the normal background.
        StateListDrawable drawable = new StateListDrawable();
        if (border == 0) {
            normalDrawable = createAngleDrawable(color, angle);
            pressedDrawable = createAngleDrawable(pressColor, angle);
            disableDrawable = createAngleDrawable(0xFFDDDDDD, angle);
        } else {
            normalDrawable = createRoundedRectDrawable(color, angle, border);
            pressedDrawable = createRoundedRectDrawable(pressColor, angle, border);
            disableDrawable = createRoundedRectDrawable(0xFFDDDDDD, angle, border);

            // The same first-match order applies here: pressed, then enabled, then disabled.
            // Outlined buttons show their text in the border color.
            ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_enabled}, {-android.R.attr.state_enabled}},
                    new int[]{pressColor, color, 0xFFDDDDDD});
            setTextColor(colorStateList);
        }
        //返回一个Drawable集合的封装drawable
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable); // 第一个参数为按下状态,第二个参数为按下状态的背景
        drawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable); // 第一个参数为可点击状态,第二个参数为可点击状态的背景
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable); // 第一个参数为不可点击状态,第二个参数为不可点击状态的背景
        setBackground(drawable);
    }

    private int getPressColor(int color) {
        float[] hsv = new float[3];
        // Only the value (brightness) is scaled. For example, 1.0 becomes 0.8 while hue and
        // saturation stay the same. HSVToColor without an alpha argument returns a fully opaque
        // color, so any transparency in the base color is lost.
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // 亮度的值乘以0.8，使颜色稍暗
        return Color.HSVToColor(hsv);
    }

    private ShapeDrawable createAngleDrawable(int color, int angle) {
        // There are two radii per corner, in x then y order, and all eight use the same value.
        float[] outerRadii = new float[]{
                //左上 x, y
                angle, angle,
                //右上 x, y
                angle, angle,
                //右下 x, y
                angle, angle,
                //左下 x, y
                angle, angle
        };
        // With no inset and no inner radii, the shape is a solid rounded rectangle.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        //需要用ShapeDrawable包装这个RoundRectShape才能设置背景颜色
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // The paint color fills the whole shape.
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    private ShapeDrawable createRoundedRectDrawable(int color, float angle, float border) {
        float[] outerRadii = new float[]{
                //左上 x, y
                angle, angle,
                //右上 x, y
                angle, angle,
                //右下 x, y
                angle, angle,
                //左下 x, y
                angle, angle
        };
        float inset = border;
        //内矩形相对外矩形的边距
        RectF insets = new RectF(inset, inset, inset, inset);
        // For example, an angle of 10 px gives inner corners of 7 px.
        float innerAngle = angle - 3f;
        float[] innerRadii = new float[]{
                //左上 x, y
                innerAngle, innerAngle,
                //右上 x, y
                innerAngle, innerAngle,
                //右下 x, y
                innerAngle, innerAngle,
                //左下 x, y
                innerAngle, innerAngle
        };
        // Only the area between the outer outline and the inset hole is painted, so the button's
        // middle stays see-through.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, insets, innerRadii);
        //需要用ShapeDrawable包装这个RoundRectShape才能设置背景颜色
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }
}
