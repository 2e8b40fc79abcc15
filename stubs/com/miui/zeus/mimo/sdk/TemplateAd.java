// Stand-in for the MiMo ad SDK's template (native) ad: a green view with a word, added to the
// given container.
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TemplateAd {
    private View view;

    public void load(String id, TemplateAdLoadListener listener) {
        if (Placeholder.missing(id)) {
            listener.onAdLoadFailed(-1, "no ad id");
        } else {
            listener.onAdLoaded();
        }
    }

    public void show(ViewGroup container, TemplateAdInteractionListener listener) {
        view = Placeholder.view(container.getContext(), "原生广告", Color.rgb(67, 160, 71), Color.BLACK, listener::onAdClick);
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        Placeholder.remove(view);
    }

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdRenderFailed(int errorCode, String errorMsg);

        void onAdDismissed();
    }
}
