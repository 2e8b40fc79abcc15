// Stand-in for the MiMo ad SDK's banner: an amber view with a word, added to the given container.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAd {
    private TextView view;

    public void loadAd(String id, BannerLoadListener listener) {
        if (Placeholder.missing(id)) {
            listener.onAdLoadFailed(-1, "no ad id");
        } else {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        view = Placeholder.view(activity, "横幅广告", Color.rgb(255, 179, 0), Color.BLACK, listener::onAdClick);
        container.addView(view);
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        Placeholder.remove(view);
    }

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdDismiss();

        void onAdShow();
    }
}
