package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkdcontent.view.activity.AuthorHomePageActivity;
import com.selvirel.video.qkdcontent.view.activity.FollowListActivity;
import com.selvirel.video.qkdcontent.view.activity.FollowingAuthorsVideoListActivity;
import com.selvirel.video.qkdcontent.view.activity.FullscreenCommentActivity;
import com.selvirel.video.qkdcontent.view.activity.LabelVideoListActivity;
import com.selvirel.video.qkdcontent.view.activity.LockScreenVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.RelationVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailActivity;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailForPushActivity;
import com.selvirel.video.qkdcontent.view.activity.UploadVideoActivity;
import com.selvirel.video.qkdcontent.view.activity.VideoDetailActivity;
import com.selvirel.video.qkdcontent.view.fragment.CareFullyVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.H5WebFragment;
import com.selvirel.video.qkdcontent.view.fragment.LabelVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.NovelWebFragment;
import com.selvirel.video.qkdcontent.view.fragment.SmallVideoFragment;
import com.selvirel.video.qkdcontent.view.fragment.VideoDetailFeedFragment;
import com.selvirel.video.qkdcontent.view.fragment.VideoDetailFragment;
import com.selvirel.video.qkdcontent.view.fragment.VideoSimpleMenuFragment;

import java.util.Map;

public class Module_qkdcontentRouteTable implements RouteTable {

    /**
     * Entries are written with put, which replaces any earlier value under the same key, so a
     * route already present in the container ends up pointing at the class below. With a null
     * container the first put throws NullPointerException.
     */
    @Override
    public void handle(Map<String, Class<?>> container) {
        container.put("qkan://app/fragment/h5_web_fragment", H5WebFragment.class);
        container.put("qkan://app/fragment/small_video_fragment", SmallVideoFragment.class);
        container.put("qkan://app/fragment/carefully_fragment", CareFullyVideoFragment.class);
        // video_detail and the fragment route video_detail_fragment are separate keys. A caller
        // asking for the activity and one asking for the fragment get different classes despite
        // the similar names.
        container.put("qkan://app/video_detail", VideoDetailActivity.class);
        container.put("qkan://app/following_authors_video_list", FollowingAuthorsVideoListActivity.class);
        container.put("qkan://app/author_home_page", AuthorHomePageActivity.class);
        container.put("qkan://app/upload_video", UploadVideoActivity.class);
        container.put("qkan://app/fragment/novel_fragment", NovelWebFragment.class);
        // small_video_detail_for_push and small_video_detail, further down, are distinct keys
        // bound to distinct classes. A push route does not fall back to the plain detail screen.
        container.put("qkan://app/small_video_detail_for_push", SmallVideoDetailForPushActivity.class);
        container.put("qkan://app/fragment/fragment_label_video", LabelVideoFragment.class);
        container.put("qkan://app/fullscreen_comment_activity", FullscreenCommentActivity.class);
        container.put("qkan://app/relation_video_activity", RelationVideoActivity.class);
        container.put("qkan://app/fragment/video_detail_feed_fragment", VideoDetailFeedFragment.class);
        container.put("qkan://app/label_video_list", LabelVideoListActivity.class);
        container.put("qkan://app/lock_screen_video_activity", LockScreenVideoActivity.class);
        container.put("qkan://app/small_video_detail", SmallVideoDetailActivity.class);
        container.put("qkan://app/fragment/video_detail_fragment", VideoDetailFragment.class);
        // The key video_fragment does not follow the class name VideoSimpleMenuFragment, so a
        // lookup must use the key exactly as written here.
        container.put("qkan://app/fragment/video_fragment", VideoSimpleMenuFragment.class);
        container.put("qkan://app/follow_list", FollowListActivity.class);

    }

}
