package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkduser.view.activity.AboutUsActivity;
import com.selvirel.video.qkduser.view.activity.AccountActivity;
import com.selvirel.video.qkduser.view.activity.AdolescentModelHomeActivity;
import com.selvirel.video.qkduser.view.activity.AdolescentModelPasswordActivity;
import com.selvirel.video.qkduser.view.activity.BindMobileActivity;
import com.selvirel.video.qkduser.view.activity.BindTelephoneForQttLiveActivity;
import com.selvirel.video.qkduser.view.activity.BindWechatActivity;
import com.selvirel.video.qkduser.view.activity.CollectOrHistoryActivity;
import com.selvirel.video.qkduser.view.activity.GrievanceActivity;
import com.selvirel.video.qkduser.view.activity.LoginActivity;
import com.selvirel.video.qkduser.view.activity.OfflineVideoActivity;
import com.selvirel.video.qkduser.view.activity.SetNicknameAndAvatarActivity;
import com.selvirel.video.qkduser.view.activity.SettingActivity;
import com.selvirel.video.qkduser.view.fragment.PersonFragment;

import java.util.Map;

public class Module_qkduserRouteTable implements RouteTable {

    /**
     * put overwrites any value already under the key, so these bindings replace earlier ones for
     * the same routes. A null map throws NullPointerException at the first put.
     */
    @Override
    public void handle(Map<String, Class<?>> container) {
        // account_login and account_register both resolve to LoginActivity, so the route string is
        // the only thing that separates the two entries.
        container.put("qkan://app/account_login", LoginActivity.class);
        container.put("qkan://app/account_register", LoginActivity.class);
        container.put("qkan://app/account_setting", AccountActivity.class);
        container.put("qkan://app/grievance", GrievanceActivity.class);
        container.put("qkan://app/about_us", AboutUsActivity.class);
        container.put("qkan://app/offline_video", OfflineVideoActivity.class);
        container.put("qkan://app/setting", SettingActivity.class);
        container.put("qkan://app/bind_wechat", BindWechatActivity.class);
        container.put("qkan://app/collect", CollectOrHistoryActivity.class);
        container.put("qkan://app/bind_tel_for_qtt_live", BindTelephoneForQttLiveActivity.class);
        container.put("qkan://app/adolescent_model_home", AdolescentModelHomeActivity.class);
        container.put("qkan://app/fragment/person_fragment", PersonFragment.class);
        container.put("qkan://app/set_nickname_avatar", SetNicknameAndAvatarActivity.class);
        // bind_tel_by_member maps to BindMobileActivity, while bind_tel_for_qtt_live above maps to
        // a different class. The two phone-binding routes do not lead to the same screen.
        container.put("qkan://app/bind_tel_by_member", BindMobileActivity.class);
        container.put("qkan://app/adolescent_model_password", AdolescentModelPasswordActivity.class);

    }

}
