/*
 * Plain activity that adds nothing to the platform Activity.
 */
package com.selvirel.video.qkdbase.activity.shortcut;

import android.app.Activity;

public class JumpSmallVideoFeedTransitionActivity extends Activity {
}
