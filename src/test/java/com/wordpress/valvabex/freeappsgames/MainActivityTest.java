/*
 * Drives the main screen under Robolectric, building a fresh activity before each test and
 * checking its labels, toolbar menu, outgoing intents, back handling and the toasts that its three
 * offer buttons raise. Ad loads are posted to the main looper, so the tests idle that looper
 * wherever an ad must become ready again. Toasts are told apart by their running count, since the
 * latest toast text outlives the tap that raised it.
 */
package com.wordpress.valvabex.freeappsgames;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views and options
        // menu exist before any test reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the ad loads that were posted during creation, so each test starts with those ads
        // ready.
        ShadowLooper.idleMainLooper();
    }

    // Taps a view; returns the toast that the tap showed last, or null when it showed none.
    private String tap(int id) {
        // Example: with one toast already shown, a tap that shows none leaves the count at 1, and
        // tap returns null instead of that earlier toast's text.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        return ShadowToast.shownToastCount() == shown ? null : ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        // Casts the view to TextView, so the id must name one; buttons qualify because Button
        // extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOpensWithToolbarButtonsFabAndBanner() {
        assertEquals("Free Apps & Games", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Offer List", text(R.id.offerListBtn));
        assertEquals("I am Feeling Lucky", text(R.id.feelingLuckyBtn));
        assertEquals("Bumper Offer", text(R.id.bumperOfferBtn));
        assertTrue(activity.findViewById(R.id.fab).isShown());
        // No network fills the banner, so it draws nothing: no error stands over it either.
        assertFalse(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0).isShown());
    }

    @Test
    public void fabShowsSnackbar() {
        // The fab is a view on screen, so performClick fires its listener directly.
        activity.findViewById(R.id.fab).performClick();
        // Lets the snackbar's queued show run so that its text view is in the hierarchy before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        assertEquals("Replace with your own action", text(R.id.snackbar_text));
    }

    @Test
    public void offerListOpensOfferWallThenFallsThroughUntilReloaded() {
        // The first tap also raises the scroll hint checked next; tap reports only the latest of
        // the two toasts.
        assertEquals(activity.getString(R.string.tap_info), tap(R.id.offerListBtn));
        assertTrue(ShadowToast.showedToast("Scroll down to view more"));
        // The offer wall was used up by the first tap, and its reload waits on the main looper, so
        // this tap finds nothing ready.
        assertEquals(activity.getString(R.string.not_available_info), tap(R.id.offerListBtn));
        // Runs the posted reload, which makes the offer wall ready for the third tap.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.tap_info), tap(R.id.offerListBtn));
    }

    @Test
    public void feelingLuckyWithoutInterstitialSaysNotAvailable() {
        assertEquals(activity.getString(R.string.not_available_info), tap(R.id.feelingLuckyBtn));
    }

    @Test
    public void bumperOfferShowsRewardedThenInterstitialThenNotAvailable() {
        assertEquals(activity.getString(R.string.tap_info), tap(R.id.bumperOfferBtn));
        // A null result means the tap raised no toast at all.
        assertNull(tap(R.id.bumperOfferBtn));
        assertEquals(activity.getString(R.string.not_available_info), tap(R.id.bumperOfferBtn));
    }

    @Test
    public void optionsMenuHoldsItsFourItems() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Four items exactly: any added entry makes this fail along with the title checks.
        assertEquals(4, menu.size());
        assertEquals("Rate this app", menu.findItem(R.id.menu_rateapp).getTitle());
        assertEquals("Developer page", menu.findItem(R.id.menu_developerpage).getTitle());
        assertEquals("More from developer", menu.findItem(R.id.menu_morefromdeveloper).getTitle());
        assertEquals("Share this app", menu.findItem(R.id.menu_shareapp).getTitle());
    }

    @Test
    public void menuLinksToastTheirMessageAndViewTheirAddress() {
        // Each row holds a menu item id, the string id of the toast it should show, and the string
        // id of the address its view intent should carry.
        int[][] links = {{R.id.menu_rateapp, R.string.rateMessage, R.string.app_link},
                {R.id.menu_developerpage, R.string.devPageMessage, R.string.dev_page},
                {R.id.menu_morefromdeveloper, R.string.moreFromDevMessage, R.string.moreFromDev}};
        for (int[] link : links) {
            shadowOf(activity).clickMenuItem(link[0]);
            assertEquals(activity.getString(link[1]), ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns, so each pass through the loop
            // reads the one its own click started.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(activity.getString(link[2]), view.getDataString());
        }
    }

    @Test
    public void shareAppOffersTheLinkThroughAChooser() {
        shadowOf(activity).clickMenuItem(R.id.menu_shareapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body and the link are joined with no separator between them.
        assertEquals(activity.getString(R.string.share_body) + activity.getString(R.string.app_link),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
