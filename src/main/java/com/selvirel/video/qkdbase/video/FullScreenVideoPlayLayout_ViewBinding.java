/*
 * Looks up the pager view by id inside a FullScreenVideoPlayLayout and assigns it to that layout's
 * field. unbind clears the field again and may run only once per binding.
 */
package com.selvirel.video.qkdbase.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.widget.viewpager.VideoVerticalViewpager;

public class FullScreenVideoPlayLayout_ViewBinding implements Unbinder {
  private FullScreenVideoPlayLayout target;

  @UiThread
  public FullScreenVideoPlayLayout_ViewBinding(FullScreenVideoPlayLayout target) {
    // Uses the target itself as the root view for the lookup.
    this(target, target);
  }

  @UiThread
  public FullScreenVideoPlayLayout_ViewBinding(FullScreenVideoPlayLayout target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has the wrong
    // type.
    target.mVpVideoContainer = Utils.findRequiredViewAsType(source, R.id.vp_video_container, "field 'mVpVideoContainer'", VideoVerticalViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoPlayLayout target = this.target;
    // Nulling target makes a second unbind throw instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpVideoContainer = null;
  }
}
