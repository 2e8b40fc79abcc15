/*
 * Callbacks for banner ad failure with a reason, readiness, display, click and close.
 */
package listener;

public interface BannerAdListener {
    void onAdFailed(String reason);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
