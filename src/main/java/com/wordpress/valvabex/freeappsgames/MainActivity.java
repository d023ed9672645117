/*
 * Main screen that ties three buttons to ads from the StartApp, AppLovin and AdMob SDKs. It also
 * handles action-bar menu items that open store pages or a share chooser. onCreate looks up the
 * views and sets up the ad objects before it attaches the click listeners. Each button handler
 * checks its ad objects in a fixed order and shows the first ready one. If none is ready, it shows
 * a long toast. Most display and close callbacks start a new load so that a later tap can find a
 * ready ad.
 */
package com.wordpress.valvabex.freeappsgames;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    /**
     * Looked up in Initialize and null until then, so listeners can only be attached after that
     * call.
     */
    private Button offerListButton;
    private Button iAmFeelingLuckyButton;
    private Button bumperOfferButton;

    /**
     * Preloaded in InitializeAds and preloaded again from the display listener in BumperOffer.
     */
    private AppLovinIncentivizedInterstitial applovinRewardAd;
    /**
     * The three StartApp objects use different modes: offer wall, automatic and rewarded video.
     * rewardStartAppAd is shared by OfferList and BumperOffer, so showing it from one consumes it
     * for the other until it reloads.
     */
    private StartAppAd offerListStartAppAd;
    private StartAppAd autoStartAppAd;
    private StartAppAd rewardStartAppAd;
    private AppLovinInterstitialAd applovinInterstitialAd;
    /**
     * Reloaded from its own onAdClosed callback, so Lucky depends on that listener to get a second
     * ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Must come before the setOnClickListener calls below, which dereference the button fields
        // it assigns.
        Initialize();
        InitializeAds();

        offerListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OfferList();
            }
        });

        iAmFeelingLuckyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Lucky();
            }
        });

        bumperOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BumperOffer();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Gives the StartApp SDK its back-press hook before the default handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_rateapp) {
            // Each matched item returns true to mark the click consumed, and any other id falls
            // through to the superclass.
            rateAppInPlayStore();
        } else if (id == R.id.menu_developerpage) {
            gotoDeveloperPage();
        } else if (id == R.id.menu_morefromdeveloper) {
            moreFromDeveloper();
        } else if (id == R.id.menu_shareapp) {
            shareApp();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void Initialize() {
        offerListButton = (Button) findViewById(R.id.offerListBtn);
        iAmFeelingLuckyButton = (Button) findViewById(R.id.feelingLuckyBtn);
        bumperOfferButton = (Button) findViewById(R.id.bumperOfferBtn);
    }

    /**
     * Starts every SDK and issues the first load for each ad object, so the readiness checks in
     * the button handlers have something to find.
     */
    private void InitializeAds() {
        //Initialization of Start app offer wall
        StartAppSDK.init(this, getString(R.string.startapp_app_id), true);
        offerListStartAppAd = new StartAppAd(this);
        autoStartAppAd = new StartAppAd(this);
        rewardStartAppAd = new StartAppAd(this);
        // The loads form a chain. The automatic ad loads only if the offer wall fails to load, and
        // the rewarded video loads only if the automatic ad also fails. If the offer wall
        // succeeds, neither of the other two is loaded here.
        offerListStartAppAd.loadAd(StartAppAd.AdMode.OFFERWALL, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {}

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                autoStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {}
                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    }
                });
            }
        });

        //Initialization of Applovin
        AppLovinSdk.initializeSdk(getApplicationContext());

        //For rewards
        applovinRewardAd = AppLovinIncentivizedInterstitial.create(this);
        // Loads with no listener, so readiness is only learned later through isAdReadyToDisplay.
        applovinRewardAd.preload(null);

        //For regular interstitials
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getBaseContext()), this);

        //Initialization of Admob SDK
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Requests a new ad as soon as the current one is dismissed, so the next Lucky tap can
        // find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
            }
        });
        // First load, made at startup before any close callback can fire.
        requestNewInterstitial();
    }

    /**
     * Tries the offer wall, then the automatic ad, then the rewarded video, and shows a toast if
     * none is ready. For example, if the offer wall has not loaded but the automatic ad has, only
     * the automatic ad is shown.
     */
    private void OfferList() {
        if (offerListStartAppAd.isReady()){
            offerListStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {}
                @Override
                public void adDisplayed(Ad ad) {
                    ShowLongMessage("Scroll down to view more");
                    ShowShortMessage(getString(R.string.tap_info));
                    // Reloads right after display so the offer wall can be ready for the next tap.
                    offerListStartAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                }
                @Override
                public void adClicked(Ad ad) {}
                @Override
                public void adNotDisplayed(Ad ad) {
                    // If the offer wall fails to display, falls back to the automatic ad only when
                    // it is already ready; nothing is shown otherwise.
                    if (autoStartAppAd.isReady()){
                        autoStartAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {}
                            @Override
                            public void adDisplayed(Ad ad) {
                                ShowShortMessage(getString(R.string.tap_info));
                            }
                            @Override
                            public void adClicked(Ad ad) {}
                            @Override
                            public void adNotDisplayed(Ad ad) {
                                autoStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                            }
                        });
                    }
                    // Runs whether or not the fallback was shown, so the offer wall always gets a
                    // new load after a failed display.
                    offerListStartAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                }
            });
        }
        else if (autoStartAppAd.isReady()){
            autoStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {}
                @Override
                public void adDisplayed(Ad ad) {
                    ShowShortMessage(getString(R.string.tap_info));
                    // Reloads on both display and failure, so every tap that reaches this branch
                    // leaves a load in progress.
                    autoStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                }
                @Override
                public void adClicked(Ad ad) {}
                @Override
                public void adNotDisplayed(Ad ad) {
                    autoStartAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                }
            });
        }
        else if (rewardStartAppAd.isReady()){
            rewardStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {}
                @Override
                public void adDisplayed(Ad ad) {
                    ShowShortMessage(getString(R.string.tap_info));
                    rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
                @Override
                public void adClicked(Ad ad) {}
                @Override
                public void adNotDisplayed(Ad ad) {
                    rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
            });
        }
        else {
            ShowLongMessage(getString(R.string.not_available_info));
        }
    }

    /**
     * Uses only the AdMob interstitial, with no fallback to the other SDKs.
     */
    private void Lucky() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            ShowLongMessage(getString(R.string.not_available_info));
        }
    }

    /**
     * Tries the AppLovin rewarded ad, then the AppLovin interstitial, then the StartApp rewarded
     * video, and shows a toast if none is ready.
     */
    private void BumperOffer() {
        if (applovinRewardAd.isAdReadyToDisplay()){
            // Passes null for the reward and video-playback listeners, so only display and hide
            // events are handled.
            applovinRewardAd.show(this, null, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    ShowShortMessage(getString(R.string.tap_info));
                    applovinRewardAd.preload(null);
                }
                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    applovinRewardAd.preload(null);
                }
            });
        }
        else if (AppLovinInterstitialAd.isAdReadyToDisplay(this)){
            // This static call checks and shows by context, not through a field of this class.
            AppLovinInterstitialAd.show(this);
        }
        else if (rewardStartAppAd.isReady()){
            rewardStartAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // A new load is requested on hide, display and failed display.
                    rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
                @Override
                public void adDisplayed(Ad ad) {
                    ShowShortMessage(getString(R.string.tap_info));
                    rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
                @Override
                public void adClicked(Ad ad) {}
                @Override
                public void adNotDisplayed(Ad ad) {
                    rewardStartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
            });
        }
        else {
            ShowLongMessage(getString(R.string.not_available_info));
        }
    }

    /**
     * Uses the application context so the toast does not depend on the activity's window.
     */
    private void ShowShortMessage(String message) {
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void ShowLongMessage(String message) {
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Builds a fresh request for each load, at startup and after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows a toast first, then opens the URI from a string resource; startActivity throws
     * ActivityNotFoundException if no app can view it.
     */
    private void rateAppInPlayStore() {
        ShowLongMessage(getString(R.string.rateMessage));
        Intent playStore = new Intent(Intent.ACTION_VIEW);
        playStore.setData(Uri.parse(getString(R.string.app_link)));
        startActivity(playStore);
    }

    private void gotoDeveloperPage() {
        ShowLongMessage(getString(R.string.devPageMessage));
        // Follows the same toast-then-view pattern as rateAppInPlayStore, with a different message
        // and URI resource.
        Intent playStore = new Intent(Intent.ACTION_VIEW);
        playStore.setData(Uri.parse(getString(R.string.dev_page)));
        startActivity(playStore);
    }

    private void moreFromDeveloper() {
        // Follows the same toast-then-view pattern, with its own message and URI resource.
        ShowLongMessage(getString(R.string.moreFromDevMessage));
        Intent moreFromDev = new Intent(Intent.ACTION_VIEW);
        moreFromDev.setData(Uri.parse(getString(R.string.moreFromDev)));
        startActivity(moreFromDev);
    }

    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSubject = getString(R.string.share_subject);
        // Joins the two strings with no separator, so any space before the link must be part of
        // share_body.
        String shareBody = getString(R.string.share_body) + getString(R.string.app_link);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in a chooser makes the user pick a target app each time instead of
        // reusing a default.
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }
}
