// Stand-in for the AppLovin SDK, which no registry serves in this version. There is no ad content here:
// the app's one interstitial loads on the main looper; a show consumes it, puts nothing on screen and loads the next.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    private static AppLovinInterstitialAd current;
    private boolean ready;

    public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
        current = new AppLovinInterstitialAd();
        current.load();
        return current;
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return current != null && current.ready;
    }

    public static void show(Context context) {
        if (isAdReadyToDisplay(context)) {
            current.ready = false;
            current.load();
        }
    }

    private void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }
}
