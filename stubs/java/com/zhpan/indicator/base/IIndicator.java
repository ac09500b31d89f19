// Stand-in for the zhpan ViewPagerIndicator interface (not served here): what BannerViewPager
// tells its indicator view.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
