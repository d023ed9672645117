// Stand-in for the StartApp SDK, which no registry serves. There is no ad content here: a load
// completes on the main looper and makes the ad ready; a show consumes it and puts nothing on screen.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends Ad {

    public enum AdMode { OFFERWALL, AUTOMATIC, REWARDED_VIDEO }

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        loadAd(mode, null);
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
    }

    // No exit ad to show.
    public static void onBackPressed(Activity activity) {
    }
}
