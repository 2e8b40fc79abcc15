// Stand-in for the MiMo ad SDK's interstitial: a blue dialog over the activity.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

public class InterstitialAd {
    private AlertDialog dialog;

    public void loadAd(String id, InterstitialAdLoadListener listener) {
        if (Placeholder.missing(id)) {
            listener.onAdLoadFailed(-1, "no ad id");
        } else {
            listener.onAdLoadSuccess();
        }
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        dialog = Placeholder.dialog(activity,
                Placeholder.view(activity, "插屏广告", Color.rgb(30, 136, 229), Color.WHITE, listener::onAdClick),
                listener::onAdClosed);
        listener.onAdShow();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onVideoStart();

        void onVideoResume();

        void onVideoPause();

        void onVideoEnd();
    }
}
