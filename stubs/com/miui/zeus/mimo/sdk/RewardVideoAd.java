// Stand-in for the MiMo ad SDK's reward video: a purple dialog over the activity; closing it
// counts as watching the video to its end.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

public class RewardVideoAd {
    private AlertDialog dialog;

    public void loadAd(String id, RewardVideoLoadListener listener) {
        if (Placeholder.missing(id)) {
            listener.onAdLoadFailed(-1, "no ad id");
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        dialog = Placeholder.dialog(activity,
                Placeholder.view(activity, "激励视频", Color.rgb(142, 36, 170), Color.WHITE, listener::onAdClick),
                () -> {
                    listener.onVideoComplete();
                    listener.onReward();
                    listener.onAdDismissed();
                });
        listener.onAdPresent();
        listener.onVideoStart();
    }

    public void recycle() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdDismissed();

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();

        void onAdClick();

        void onAdFailed(String msg);
    }
}
