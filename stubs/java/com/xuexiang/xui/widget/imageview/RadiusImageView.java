// Stand-in for XUI's RadiusImageView (XUI isn't served here): a plain image view, with only the
// members this app calls (none beyond the Android ImageView API; no radius attribute is read).
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
