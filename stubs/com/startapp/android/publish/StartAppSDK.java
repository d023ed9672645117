// Stand-in for the StartApp SDK, which no registry serves: there is no ad service to sign in to.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
