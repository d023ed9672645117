// Stand-in for the AppLovin SDK, which no registry serves in this version: the ad that its listeners receive.
package com.applovin.sdk;

public interface AppLovinAd {
}
