// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which no registry serves: only the
// members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A video player view: Android's VideoView with its media controls, and a top bar with a back
 * button and the title. setUp() names the video, startPlayLogic() plays it, onVideoPause() and
 * onVideoResume() follow the screen's lifecycle.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private VideoView videoView;
    private TextView backButton;
    private TextView titleView;
    private String url;
    private int pausedPosition = -1;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setText("\u2190");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        backButton.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        topBar.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * Names the video to play and its title. cacheWithPlay is not used: Android's player streams
     * without a cache.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        GSYVideoManager.instance().addPlayer(this);
    }

    public View getBackButton() {
        return backButton;
    }

    /**
     * Starts playing the video named in setUp from its beginning.
     */
    public void startPlayLogic() {
        pausedPosition = -1;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /**
     * Pauses a playing video and remembers where it was.
     */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /**
     * Plays on from where onVideoPause() stopped; does nothing if it did not pause the video.
     */
    public void onVideoResume() {
        if (pausedPosition >= 0) {
            videoView.seekTo(pausedPosition);
            videoView.start();
            pausedPosition = -1;
        }
    }

    /**
     * Stops the video and frees Android's player.
     */
    public void release() {
        pausedPosition = -1;
        videoView.stopPlayback();
    }
}
