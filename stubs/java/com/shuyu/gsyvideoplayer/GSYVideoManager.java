// Stand-in for GSYVideoPlayer's GSYVideoManager, which no registry serves: only the members this
// app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the players: the option list and the players that have been set up, so that
 * releaseAllVideos() can stop them all. The options are kept only: the stand-in plays through
 * Android's own MediaPlayer, which takes no such options.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final List<StandardGSYVideoPlayer> players = new ArrayList<>();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /**
     * Stops and releases every player that has been set up.
     */
    public static void releaseAllVideos() {
        List<StandardGSYVideoPlayer> players = new ArrayList<>(INSTANCE.players);
        INSTANCE.players.clear();
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }

    /**
     * Called by a player when it is set up.
     */
    public void addPlayer(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }
}
