/*
 * Defines a ConstraintLayout subclass whose three constructors chain down to the superclass's
 * three-argument constructor, adding no behaviour of its own.
 */
package com.vallavel.debugtreasure.widget.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ijkplayer播放视频时的控制器代码块
 *
 */
public class VideoPlayerController extends ConstraintLayout {
    public VideoPlayerController(Context context) {
        this(context, null);
    }

    public VideoPlayerController(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied to the view.
        this(context, attrs, 0);
    }

    public VideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
