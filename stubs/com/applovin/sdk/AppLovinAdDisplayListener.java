// Stand-in for the AppLovin SDK, which no registry serves in this version: hears what became of a show.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
