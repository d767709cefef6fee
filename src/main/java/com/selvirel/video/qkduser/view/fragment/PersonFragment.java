/*
 * An empty support Fragment subclass with no views or behaviour of its own.
 */
package com.selvirel.video.qkduser.view.fragment;

import android.support.v4.app.Fragment;

public class PersonFragment extends Fragment {
}
