package com.bridalix.app.widget.pagerbottomtabstrip.listener;

/**
 * Told when a tab of the bottom bar is selected.
 */
public interface OnTabItemSelectedListener {

    /**
     * @param index the tab now selected
     * @param old   the tab selected before, or -1 for the first selection
     */
    void onSelected(int index, int old);

    /**
     * The tab that is already selected was selected again.
     */
    void onRepeat(int index);
}
