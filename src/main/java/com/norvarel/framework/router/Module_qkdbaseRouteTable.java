package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkdbase.activity.JumpActivity;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.activity.NetWorkErrorActivity;
import com.selvirel.video.qkdbase.activity.WebActivity;
import com.selvirel.video.qkdbase.activity.push.PushJumpTransitionActivity;
import com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity;
import com.selvirel.video.qkdbase.activity.shortcut.JumpSmallVideoFeedTransitionActivity;
import com.selvirel.video.qkdbase.activity.shortcut.JumpVideoFeedTransitionActivity;

import java.util.Map;

public class Module_qkdbaseRouteTable implements RouteTable {

    /**
     * Each put replaces any value already stored under the same key, so a route already in the
     * container ends up bound to the class given here. A null container throws
     * NullPointerException at the first put.
     */
    @Override
    public void handle(Map<String, Class<?>> container) {
        container.put("qkan://app/jump_small_video_feed_transition_activity", JumpSmallVideoFeedTransitionActivity.class);
        container.put("qkan://app/jump_video_feed_transition_activity", JumpVideoFeedTransitionActivity.class);
        container.put("qkan://app/push_router_manager_activity", PushRouterManagerActivity.class);
        container.put("qkan://app/jump", JumpActivity.class);
        container.put("qkan://app/network_error", NetWorkErrorActivity.class);
        // The four main routes (main, main_video, main_small_video and main_person) all resolve to
        // MainActivity. The key is the only thing that tells these entries apart.
        container.put("qkan://app/main", MainActivity.class);
        container.put("qkan://app/main_video", MainActivity.class);
        container.put("qkan://app/main_small_video", MainActivity.class);
        container.put("qkan://app/main_person", MainActivity.class);
        container.put("qkan://app/push_jump_transition_activity", PushJumpTransitionActivity.class);
        container.put("qkan://app/web_activity", WebActivity.class);

    }

}
