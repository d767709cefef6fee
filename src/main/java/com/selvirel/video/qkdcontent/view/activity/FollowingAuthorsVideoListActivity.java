/*
 * Adds nothing to Activity: no overrides, fields or methods beyond the inherited ones.
 */
package com.selvirel.video.qkdcontent.view.activity;

import android.app.Activity;

public class FollowingAuthorsVideoListActivity extends Activity {
}
