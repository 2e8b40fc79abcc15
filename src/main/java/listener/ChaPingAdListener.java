package listener;

/**
 * Ad callbacks without a ready event; a failure arrives as a reason string.
 */
public interface ChaPingAdListener {
    public abstract void onAdFailed(String reason);

    public abstract void onAdShow();

    public abstract void onAdClick();

    public abstract void onAdClose();
}
