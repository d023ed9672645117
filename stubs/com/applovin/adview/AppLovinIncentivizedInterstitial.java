// Stand-in for the AppLovin SDK, which no registry serves in this version. There is no ad content here:
// a preload completes on the main looper and makes the ad ready; a show consumes it and puts nothing on screen.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinIncentivizedInterstitial implements AppLovinAd {
    private boolean ready;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(Object loadListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    public void show(Activity activity, Object rewardListener, Object videoPlaybackListener,
                     AppLovinAdDisplayListener displayListener) {
        if (ready) {
            ready = false;
            displayListener.adDisplayed(this);
            displayListener.adHidden(this);
        }
    }
}
