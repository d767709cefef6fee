/*
 * Plain activity with no behavior of its own.
 */
package com.selvirel.video.qkdbase.activity.push;

import android.app.Activity;

public class PushJumpTransitionActivity extends Activity {
}
