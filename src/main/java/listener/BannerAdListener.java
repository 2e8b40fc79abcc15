package listener;

/**
 * Banner ad callbacks; unlike the other ad listeners here, it has onAdReady.
 */
public interface BannerAdListener {
    public abstract void onAdFailed(String reason);

    public abstract void onAdReady();

    public abstract void onAdShow();

    public abstract void onAdClick();

    public abstract void onAdClose();
}
