package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.vallavel.debugtreasure.R;

/**
 * Plays drawables one after another in an ImageView, starting as soon as it is built. Each frame
 * shows for the given delay; with loop set it starts over after the last frame, otherwise it
 * stops there. setStop(true) stops it.
 */
public class FrameAnimation {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final int[] frameRes;
    private final int delay;
    private final boolean isLoop;
    private boolean isStop;
    private int currentFrame;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (isStop) {
                return;
            }
            imageView.setImageResource(frameRes[currentFrame]);
            currentFrame++;
            if (currentFrame >= frameRes.length) {
                if (!isLoop) {
                    return;
                }
                currentFrame = 0;
            }
            handler.postDelayed(this, delay);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int delay, boolean isLoop) {
        this.imageView = imageView;
        this.frameRes = frameRes;
        this.delay = delay;
        this.isLoop = isLoop;
        handler.post(nextFrame);
    }

    /**
     * The frames of the device loading animation.
     */
    public static int[] getStartRes(Context context) {
        return new int[]{
                R.drawable.device_loading_1,
                R.drawable.device_loading_2,
                R.drawable.device_loading_3,
                R.drawable.device_loading_4
        };
    }

    public void setStop(boolean stop) {
        isStop = stop;
        if (stop) {
            handler.removeCallbacks(nextFrame);
        }
    }
}
