package com.bridalix.app.widget.pagerbottomtabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridalix.app.R;
import com.bridalix.app.widget.pagerbottomtabstrip.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Tabs are added through custom(): they share the width equally, in the order
 * added. Attributes NavigationPaddingTop / NavigationPaddingBottom pad the row of tabs.
 */
public class PageNavigationView extends FrameLayout {

    private final int navigationPaddingTop;
    private final int navigationPaddingBottom;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageNavigationView);
        navigationPaddingTop = ta.getDimensionPixelSize(R.styleable.PageNavigationView_NavigationPaddingTop, 0);
        navigationPaddingBottom = ta.getDimensionPixelSize(R.styleable.PageNavigationView_NavigationPaddingBottom, 0);
        ta.recycle();
    }

    /**
     * Starts building the bar from tabs of one's own.
     */
    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {

        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /**
         * Replaces whatever the bar showed with these tabs. No tab is selected yet.
         */
        public NavigationController build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, navigationPaddingTop, 0, navigationPaddingBottom);
            for (BaseTabItem item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new NavigationController(new ArrayList<>(items));
        }
    }
}
