/*
 * Shows a full-screen vertical video pager filled from the intent's video list. onCreate builds
 * the layout, creates the player through PlayerViewManager with the small-video page type, hands
 * the player to the layout, then supplies the items and back action before setupPager(). onDestroy
 * releases the manager first, stopping playback, and then the layout.
 */
package com.selvirel.video.qkdcontent.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.video.qkdbase.video.FullScreenVideoPlayLayout;
import com.selvirel.video.qkdbase.video.PlayerCallback;
import com.selvirel.video.qkdbase.video.PlayerViewManager;
import com.selvirel.video.qkdbase.video.VideoPlayerLayout;
import com.selvirel.video.qkdbase.video.VideoPlayerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages vertically through the videos that its caller hands it, playing the one on screen.
 */
public class SmallVideoDetailActivity extends Activity {
    /** An ArrayList of VideoItemModel. */
    public static final String EXTRA_VIDEO_LIST = "video_list";

    private FullScreenVideoPlayLayout playLayout;
    private PlayerViewManager playerViewManager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playLayout = new FullScreenVideoPlayLayout(this);
        setContentView(playLayout);
        // SMALL_VIDEO_DETAIL is the type that VideoPlayerType treats as having fixed window flags.
        playerViewManager = new PlayerViewManager(this, VideoPlayerType.SMALL_VIDEO_DETAIL, new PlayerCallback());
        VideoPlayerLayout player = playerViewManager.getPlayerLayout();
        // Parked behind the pager until the first page settles and takes it.
        playLayout.addView(player, 0);
        playLayout.setmPlayerLayout(player);
        // The cast is unchecked; a missing extra gives null, which becomes an empty list below.
        List<VideoItemModel> items = (List<VideoItemModel>) getIntent().getSerializableExtra(EXTRA_VIDEO_LIST);
        playLayout.setVideoItems(items != null ? items : new ArrayList<>(), false);
        playLayout.setOnBackClickListener(this::finish);
        playLayout.setupPager();
    }

    @Override
    protected void onDestroy() {
        playerViewManager.release();
        playLayout.release();
        super.onDestroy();
    }
}
