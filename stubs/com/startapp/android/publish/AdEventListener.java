// Stand-in for the StartApp SDK, which no registry serves: hears how a load ended.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
