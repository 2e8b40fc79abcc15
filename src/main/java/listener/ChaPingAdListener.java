/*
 * Ad callbacks for failure with a reason, display, click and close.
 */
package listener;

public interface ChaPingAdListener {
    void onAdFailed(String reason);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
