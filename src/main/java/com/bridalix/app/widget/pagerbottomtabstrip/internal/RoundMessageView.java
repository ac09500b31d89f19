/*
 * The message mark of a tab: the constructors chain down to one that inflates a layout with an
 * oval dot and a msg count into this frame. It then hides both, so a new mark shows nothing until
 * one is made visible.
 */
package com.bridalix.app.widget.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bridalix.app.databinding.BottomtabRoundMessageViewBinding;

/**
 * The message mark of a tab: a dot (oval) or a count (msg). Both start hidden.
 */
public class RoundMessageView extends FrameLayout {

    private final BottomtabRoundMessageViewBinding binding;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent puts the layout's views inside this FrameLayout.
        binding = BottomtabRoundMessageViewBinding.inflate(LayoutInflater.from(context), this);
        binding.oval.setVisibility(View.GONE);
        binding.msg.setVisibility(View.GONE);
    }
}
