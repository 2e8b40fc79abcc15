package com.ln.xiaomi.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.FirstActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import listener.BannerAdListener;
import listener.ChaPingAdListener;
import listener.NativeAdListener;
import listener.VideoListener;

/** The ad helper as the game calls it, over the MiMo stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiAdUtilTest {
    private final XiaoMiAdUtil ads = XiaoMiAdUtil.getInstance();
    private final Events events = new Events();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        ads.showBanner(activity, "banner", 0, events);
        FrameLayout top = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
        top.getChildAt(0).performClick();
        ads.HideBanner();
        assertEquals(0, top.getChildCount());

        ads.showBanner(activity, "banner", 1, events);
        FrameLayout bottom = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        assertEquals(1, bottom.getChildCount());

        int containers = content.getChildCount();
        ads.showBanner(activity, "", 0, events);
        assertEquals(containers, content.getChildCount());
        assertEquals(Arrays.asList("show", "click", "show"), events);
    }

    @Test
    public void interstitialShowsAtOnceAndCloses() {
        ads.showInterstitialAd(activity, "chaping", events);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        close(dialog);
        assertFalse(dialog.isShowing());

        ads.showInterstitialAd(activity, "", events);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("show", "click", "close"), events);
    }

    @Test
    public void rewardVideoRewardsAndReloads() {
        ads.onInitActivity(activity, "video");
        ads.ShowVideo(activity, events);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        close(first);
        assertEquals(Arrays.asList("click", "reward", "dismissed"), events);

        ads.ShowVideo(activity, events);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rewardVideoWithNoneReadyOnlyToasts() {
        ads.onInitActivity(activity, "");
        ads.ShowVideo(activity, events);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowAlertDialog.getShownDialogs().size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void nativeShowsInNewContainerOrFails() {
        int containers = content.getChildCount();
        ads.ShowNative(activity, "native", events);
        assertEquals(containers + 1, content.getChildCount());
        ((ViewGroup) content.getChildAt(containers)).getChildAt(0).performClick();

        ads.ShowNative(activity, "", events);
        assertEquals(containers + 1, content.getChildCount());
        assertEquals(Arrays.asList("show", "click", "failed"), events);
    }

    /** Taps the ad in the dialog, then its close button. */
    private static void close(AlertDialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's listener: records what it hears. */
    private static class Events extends java.util.ArrayList<String>
            implements BannerAdListener, ChaPingAdListener, NativeAdListener, VideoListener {
        public void onAdFailed(String reason) { add("failed"); }
        public void onAdReady() { add("ready"); }
        public void onAdShow() { add("show"); }
        public void onAdClick() { add("click"); }
        public void onAdClose() { add("close"); }
        public void onAdDismissed() { add("dismissed"); }
        public void onReward() { add("reward"); }
        public void onVideoComplete() { add("complete"); }
        public void onLoadSuccess() { add("loaded"); }
        public void onLoadAdFail(String reason) { add("loadFailed"); }
    }
}
