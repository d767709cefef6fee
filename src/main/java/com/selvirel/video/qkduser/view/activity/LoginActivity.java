/*
 * Builds a screen holding one TextView whose title is chosen from the launching intent's data URI.
 */
package com.selvirel.video.qkduser.view.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.video.qkdbase.R;

/**
 * Both account routes open this screen: qkan://app/account_register shows register, any other
 * login.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // The whole URI string must match, so a missing data URI, a trailing slash or any query
        // string gives the login title.
        boolean register = uri != null && "qkan://app/account_register".equals(uri.toString());
        TextView title = new TextView(this);
        title.setText(register ? R.string.register : R.string.login);
        // The TextView is the only content view, so it becomes the first child of the content
        // frame.
        setContentView(title);
    }
}
