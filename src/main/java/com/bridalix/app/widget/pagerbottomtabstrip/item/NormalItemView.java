/*
 * A tab whose look is derived from three kinds of state: the checked flag, the two icons set by
 * initialize, and the two title colours. Each setter stores its value and calls refresh, which
 * picks the icon and the title colour from the flag. So the setters can be called in any order and
 * the latest state always shows. Before initialize both icons are null, so the tab shows no icon.
 */
package com.bridalix.app.widget.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bridalix.app.databinding.BottomtabItemNormalBinding;

/**
 * A tab with an icon above its title; icon and title colour change when it is checked.
 * Call initialize before use.
 */
public class NormalItemView extends BaseTabItem {

    private final BottomtabItemNormalBinding binding;

    private Drawable defaultDrawable;
    private Drawable checkedDrawable;
    @ColorInt
    private int defaultTextColor = Color.GRAY;
    @ColorInt
    private int checkedTextColor = Color.BLACK;
    /**
     * Starts false, so the tab shows the default icon and gray title until setChecked is called.
     */
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the icon and title views into this tab.
        binding = BottomtabItemNormalBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * @param drawableRes        icon when not checked
     * @param checkedDrawableRes icon when checked
     * @param title              text under the icon
     */
    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        binding.title.setText(title);
        refresh();
    }

    public void setTextDefaultColor(@ColorInt int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(@ColorInt int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        // For example, after setChecked(true) the tab shows the checked icon and the title in
        // checkedTextColor, black unless changed.
        binding.icon.setImageDrawable(checked ? checkedDrawable : defaultDrawable);
        binding.title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
