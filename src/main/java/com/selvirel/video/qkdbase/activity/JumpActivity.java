/*
 * Plain activity that adds nothing to the platform Activity.
 */
package com.selvirel.video.qkdbase.activity;

import android.app.Activity;

public class JumpActivity extends Activity {
}
