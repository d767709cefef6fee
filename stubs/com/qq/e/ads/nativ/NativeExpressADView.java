// Stand-in for the ad SDK's native express ad view: a plain view, no ad service behind it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

public class NativeExpressADView extends View {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
