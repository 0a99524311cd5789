/*
 * Plays one video full screen from the "url" extra, with the "name" extra as its title, and
 * finishes at once if the URL is null or empty. For URLs containing "rtsp" or "rtmp", it hands a
 * list of player options to GSYVideoManager before setting up and starting playback. Pause and
 * resume are forwarded to the player. A handler reapplies full-screen system UI flags 100 ms after
 * start and then every 3 seconds, until onDestroy clears its messages and releases all videos.
 */
package com.vallavel.debugtreasure.ui.personal.question;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityVideoBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */

public class VideoActivity extends BaseActivity {
    private ActivityVideoBinding viewBinding;
    private String url;
    private String name;

    @Override
    public Object getContentView() {
        viewBinding = ActivityVideoBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    private void initView() {
        // First full-screen pass after 100 ms; the handler then schedules each later pass itself.
        handler_All_Screen.sendEmptyMessageDelayed(1, 100);
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        // A missing or empty URL closes the activity before any player setup.
        if ("".equals(url) || url == null) {
            finish();
        } else {
            videoUrl(url);
        }
    }

    public void videoUrl(String url) {
        if ("".equals(url) || url == null) {
            finish();
        } else {
            // This check reads the field this.url rather than the parameter. The two hold the same
            // value when videoUrl is called from initView. The match is a substring test anywhere
            // in the URL.
            if (this.url.contains("rtsp") || this.url.contains("rtmp")) { // 初始化 rtsp/rtmp 播放参数
                VideoOptionModel videoOptionModel = new VideoOptionModel(1, "rtsp_transport", "tcp");
                List<VideoOptionModel> list = new ArrayList<>();
                list.add(videoOptionModel);
                list.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
                list.add(new VideoOptionModel(1, "allowed_media_types", "video")); //根据媒体类型来配置
                list.add(new VideoOptionModel(1, "timeout", 20 * 1000)); // 设置超时时间
                list.add(new VideoOptionModel(1, "buffer_size", 1316));
                list.add(new VideoOptionModel(1, "infbuf", 1)); // 无限读
                list.add(new VideoOptionModel(1, "analyzemaxduration", 100));
                list.add(new VideoOptionModel(1, "probesize", 10240));
                list.add(new VideoOptionModel(1, "flush_packets", 1));
                list.add(new VideoOptionModel(4, "packet-buffering", 0));
                // The options are set on the manager before setUp and startPlayLogic below, so
                // they are in place when playback starts.
                GSYVideoManager.instance().setOptionModelList(list);
            }

            viewBinding.videoPlayer.setUp(url, true, name);

            viewBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Playback starts right after setup; the player's back button finishes the activity.
            viewBinding.videoPlayer.startPlayLogic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which ends the handler's self-rescheduling
        // 3-second loop.
        handler_All_Screen.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * On each message, on API 19 and above it hides the status and navigation bars in immersive
     * mode; below 19 only the navigation bar flags are set. It then reposts itself after 3000 ms,
     * so the bars are hidden again if they reappear.
     */
    private Handler handler_All_Screen = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= 19 ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //布局位于状态栏下方
                    | View.SYSTEM_UI_FLAG_FULLSCREEN //全屏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE //沉浸式
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            handler_All_Screen.sendEmptyMessageDelayed(1, 3000);
        }
    };
}
