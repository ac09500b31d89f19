// Stand-in for the zhpan BannerViewPager (not served here): a ViewPager2 showing the adapter's
// pages, turning to the next page every interval ms while resumed (wrapping to the first), with an
// optional indicator view at the bottom. Only the setters the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private int interval = 3000;
    private int indicatorGravity;
    private boolean paused;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Going from the last page back to page 0 jumps without animation, whereas the
                // zhpan banner loops through a large virtual page count so that every turn slides.
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** 0 centre, 2 start, 4 end. */
    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
    }

    /** Slide modes only change how dot indicators move; the app's figure indicator has none. */
    public void setIndicatorSlideMode(int slideMode) {
    }

    public void setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Turns pages only while the lifecycle is resumed. */
    public void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                paused = false;
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                paused = true;
                stopLoop();
            }
        });
    }

    /** Attaches the adapter and the indicator; call after the setters. */
    public void create() {
        viewPager.setAdapter(adapter);
        if (indicator instanceof View && ((View) indicator).getParent() == null) {
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(indicatorGravity == 4 ? ALIGN_PARENT_END : indicatorGravity == 2 ? ALIGN_PARENT_START : CENTER_HORIZONTAL);
            params.setMargins(margin, margin, margin, margin);
            addView((View) indicator, params);
        }
        updateIndicator();
        startLoop();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        updateIndicator();
        startLoop();
    }

    private void updateIndicator() {
        if (indicator == null) return;
        indicator.setPageSize(adapter == null ? 0 : adapter.getItemCount());
        indicator.onPageSelected(viewPager.getCurrentItem());
    }

    private void startLoop() {
        handler.removeCallbacks(turnPage);
        if (!paused) handler.postDelayed(turnPage, interval);
    }

    private void stopLoop() {
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
