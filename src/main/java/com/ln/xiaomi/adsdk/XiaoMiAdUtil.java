/*
 * Loads and shows four kinds of ads (banner, interstitial, reward video and template) through
 * MimoSdk for an activity, passing the SDK callbacks on to the caller's listener objects. One
 * shared instance holds at most one ad of each kind, and each show call destroys or recycles the
 * previous ad of that kind before it creates a new one. Banner and template ads are placed in
 * FrameLayouts that are added over the activity content on the UI thread once loading succeeds.
 * onApplication initializes the SDK. onInitActivity records the reward video position and preloads
 * a video. ShowVideo plays only after a load has succeeded, and after a dismissal or failure it
 * starts a new load with the recorded position.
 */
package com.ln.xiaomi.adsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;

import listener.BannerAdListener;
import listener.ChaPingAdListener;
import listener.NativeAdListener;
import listener.VideoListener;

/**
 * Callers share the one instance from getInstance, so these fields hold the current ad of each
 * kind across calls and activities.
 */
public class XiaoMiAdUtil {
    /**
     * Created lazily by getInstance and never cleared.
     */
    private static XiaoMiAdUtil xiaoMiAdUtil;

    BannerAd mBannerAd;//横幅广告
    InterstitialAd mInterstitialAd;//插屏广告
    RewardVideoAd mRewardVideoAd;//视频广告
    TemplateAd mTemplateAd;//原生广告

    /**
     * Holds the banner container currently attached to an activity. Its parent is read through it,
     * so the old container can be removed before a new one is added.
     */
    private FrameLayout view_root_banner;//横幅广告容器

    private XiaoMiAdUtil(){

    }

    /**
     * The check and the assignment are not synchronized, so this gives a single instance only when
     * it is called from one thread.
     */
    public static XiaoMiAdUtil getInstance() {
        if (xiaoMiAdUtil == null) {
            xiaoMiAdUtil = new XiaoMiAdUtil();
        }
        return xiaoMiAdUtil;
    }

    /**
     * The same flag switches on both SDK logging and the SDK's staging environment, so a debug
     * build also requests test ads.
     */
    public void onApplication(Context context, boolean debug) {
        MimoSdk.init(context);
        MimoSdk.setDebugOn(debug);//是否开启log
        MimoSdk.setStagingOn(debug);//是否开启测试环境
    }


    /**
     * The position is kept in videoPosPulic because ShowVideo reloads with it after each dismissal
     * or failure, and ShowVideo has no position parameter.
     */
    public void onInitActivity(Activity activity,String videopos) {
        videoPosPulic = videopos;
        loadVideo(activity,videopos);
    }

    /**
     * Destroys the banner and drops the reference, so a load still under way is not shown.
     */
    public void HideBanner(){
        if (mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
    /**
     * 显示横幅
     * @param activity
     */
    public void showBanner(Activity activity, String pos, int position, BannerAdListener bannerAdListener){
        // Any earlier banner is destroyed first, so only the newest request can reach the screen.
        if (mBannerAd != null){
            mBannerAd.destroy();
        }
        mBannerAd = new BannerAd();
        // The captured reference lets showAd compare this load with whatever mBannerAd holds when
        // the UI runnable runs. If showBanner or HideBanner has run in between, the two differ and
        // nothing is shown.
        final BannerAd bannerAd = mBannerAd;
        mBannerAd.loadAd(pos, new BannerAd.BannerLoadListener() {
            @Override
            public void onBannerAdLoadSuccess() {
                Log.d("lzgame", "onBannerADloadSuccess");
                showAd(activity,position,bannerAdListener,bannerAd);
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // A failed load is only logged, and bannerAdListener gets no callback for it.
                Log.d("lzgame", "onAdLoadFailed" + errorMsg + " error:" + errorCode);
            }
        });

    }
    /**
     * Follows the same replace-then-load pattern as showBanner, but shows the ad straight from the
     * load callback, with no UI-thread hop and no identity check.
     */
    public void showInterstitialAd(Activity activity,String pos,ChaPingAdListener chaPingAdListener){
        if (mInterstitialAd != null){
            mInterstitialAd.destroy();
        }
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.loadAd(pos, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                // mInterstitialAd is read when the callback fires, so a later call to
                // showInterstitialAd could have replaced it by then.
                mInterstitialAd.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        if (chaPingAdListener != null){
                            chaPingAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (chaPingAdListener != null){
                            chaPingAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (chaPingAdListener != null){
                            chaPingAdListener.onAdClose();
                        }
                    }

                    // A render failure is reported through onAdFailed, which is the same listener
                    // method banner and template failures use.
                    @Override
                    public void onRenderFail(int errorCode, String errorMsg) {
                        if (chaPingAdListener != null){
                            chaPingAdListener.onAdFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoEnd() {

                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // Load failures are only logged, and chaPingAdListener is not told.
                Log.e("lzgame","onAdLoadFailed errorMsg=" + errorMsg);
            }
        });
    }
    /**
     * 显示广告展示出来
     * @param activity
     */
    private void showAd(Activity activity,int position,BannerAdListener bannerAdListener,BannerAd bannerAd) {
        // View changes must happen on the UI thread, and the load callback may arrive on another
        // thread, so all of the layout work runs in this runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A banner replaced or hidden before its load finished is not shown.
                if (bannerAd != mBannerAd) {
                    return;
                }
                // 设置视图的布局
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The previous container is removed, so only one stays over the content.
                if (view_root_banner != null) {
                    ((ViewGroup) view_root_banner.getParent()).removeView(view_root_banner);
                }
                // A new container is made for each shown banner rather than reusing the old one,
                // which was just detached.
                view_root_banner = new FrameLayout(activity);
                view_root_banner.bringToFront();

                // addContentView places the container over the existing content, so it overlays
                // the layout rather than pushing it aside.
                activity.addContentView(view_root_banner, params);


                // 显示广告
                if (position == 0) {
                    // A position of 0 pins the banner to the top centre, and any other value pins
                    // it to the bottom centre. For example, 1 and -1 both give the bottom.
                    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                    param.topMargin = 0;
                    param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                    view_root_banner.setLayoutParams(param);
                } else {
                    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                    param.bottomMargin = 0;
                    param.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    view_root_banner.setLayoutParams(param);
                }

                // mBannerAd equals bannerAd here because of the identity check at the start of
                // run.
                mBannerAd.showAd(activity, view_root_banner, new BannerAd.BannerInteractionListener() {
                    @Override
                    public void onAdClick() {
                        if (bannerAdListener!=null){
                            bannerAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {

                    }

                    @Override
                    public void onRenderFail(int errorCode, String errorMsg) {
                        if (bannerAdListener!=null){
                            bannerAdListener.onAdFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onAdDismiss() {

                    }

                    @Override
                    public void onAdShow() {
                        if (bannerAdListener!=null){
                            bannerAdListener.onAdShow();
                        }
                    }
                });
            }
        });
    }


    /**
     * Set only by onInitActivity. If that was never called, the reloads in ShowVideo pass null.
     */
    String videoPosPulic;
    /**
     * True only between a successful load and the next call to loadVideo, and it is the sole gate
     * ShowVideo checks.
     */
    boolean IsCanVideoShow;
    /**
     * 加载视频
     * @param activity
     */
    public void loadVideo(Activity activity,String videopos) {
        // Cleared before the new load starts, so ShowVideo refuses to play while a replacement
        // video is still loading.
        IsCanVideoShow = false;
        if (mRewardVideoAd != null) {
            mRewardVideoAd.recycle();
        }
        // The old ad is recycled right away on the calling thread, while the new ad is created and
        // loaded inside the UI runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAd = new RewardVideoAd();
                mRewardVideoAd.loadAd(videopos , new RewardVideoAd.RewardVideoLoadListener() {
                    @Override
                    public void onAdRequestSuccess() {

                    }

                    @Override
                    public void onAdLoadSuccess() {
                        IsCanVideoShow = true;
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode, String errorMsg) {
                        // The reference is dropped on failure. Because IsCanVideoShow is false at
                        // the same time, ShowVideo returns before it would use the null.
                        mRewardVideoAd = null;
                        IsCanVideoShow = false;
                        Log.e("lzgame", "视频广告加载失败 = " + errorCode + ", errorMsg = " + errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 显示视频广告
     */
    public void ShowVideo(Activity activity,VideoListener videoListener) {
        // When no video is ready the user sees a short toast, and videoListener receives no
        // callback.
        if (!IsCanVideoShow) {
            Toast.makeText(activity, "暂无广告", Toast.LENGTH_SHORT).show();
            return;
        }
        // The interaction listener is passed only to this showAd call, so the callbacks below
        // belong to this one playback.
        mRewardVideoAd.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdDismissed() {

                if (videoListener != null){
                    videoListener.onAdDismissed();
                }
                // The ad just shown is recycled, and then loadVideo prepares the next one, so each
                // video plays at most once.
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.recycle();
                }
                loadVideo(activity,videoPosPulic);
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onPicAdEnd() {

            }

            @Override
            public void onReward() {
                if (videoListener != null){
                    videoListener.onReward();
                }
            }

            @Override
            public void onAdClick() {
                Log.d("lzgame","shipin---onAdClick");
                if (videoListener != null){
                    videoListener.onAdClick();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                if (videoListener != null){
                    videoListener.onAdFailed(errorMsg);
                }
                // A playback failure also starts a fresh load with the stored position, so the
                // next ShowVideo can succeed.
                loadVideo(activity,videoPosPulic);
            }
        });
    }

    /**
     * Holds the current template ad container, and it is replaced the same way as the banner
     * container.
     */
    private FrameLayout view_root_Native;
    /**
     * 显示Native
     * @param activity
     */
    public void ShowNative(Activity activity, String pid, NativeAdListener nativeAdListener){
        // Only one template ad is held: the previous one is destroyed before the new one is created.
        if (mTemplateAd != null){
            mTemplateAd.destroy();
        }
        mTemplateAd = new TemplateAd();
        // Unlike the banner path, there is no identity check. The UI runnable uses whatever
        // mTemplateAd holds when it runs.
        mTemplateAd.load(pid, new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Loading may finish off the UI thread, so adding and positioning the container is
                // posted to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);

                        // The previous template container is detached first, so repeated calls do
                        // not stack containers over the content.
                        if (view_root_Native != null) {
                            ((ViewGroup) view_root_Native.getParent()).removeView(view_root_Native);
                        }
                        view_root_Native = new FrameLayout(activity);

                        activity.addContentView(view_root_Native, params);


                        // 显示广告
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view_root_Native.getLayoutParams();
                        // The container is offset 550 pixels from the top and given a fixed raw
                        // gravity value instead of named Gravity constants.
                        param.topMargin = 550;
                        param.gravity = 0x64;
                        view_root_Native.setLayoutParams(param);

                        // A render failure here goes to the same onAdFailed callback that load
                        // failures use, so the listener cannot tell the two apart.
                        mTemplateAd.show(view_root_Native, new TemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (nativeAdListener != null){
                                    nativeAdListener.onAdShow();
                                }
                            }

                            @Override
                            public void onAdClick() {
                                if (nativeAdListener != null){
                                    nativeAdListener.onAdClick();
                                }
                            }

                            @Override
                            public void onAdRenderFailed(int errorCode, String errorMsg) {
                                if (nativeAdListener != null){
                                    nativeAdListener.onAdFailed(errorMsg);
                                }
                            }

                            @Override
                            public void onAdDismissed() {

                            }
                        });
                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // The listener is told about a load failure here, unlike in the banner and
                // interstitial paths.
                if (nativeAdListener != null){
                    nativeAdListener.onAdFailed(errorMsg);
                }
                Log.e("lzgame","加载失败" + errorMsg);
            }
        });

    }
}
