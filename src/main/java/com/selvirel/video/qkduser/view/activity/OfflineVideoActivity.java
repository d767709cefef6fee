/*
 * An empty Activity subclass that adds nothing to the platform Activity behaviour.
 */
package com.selvirel.video.qkduser.view.activity;

import android.app.Activity;

public class OfflineVideoActivity extends Activity {
}
