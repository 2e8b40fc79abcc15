package listener;

/**
 * Video ad callbacks; a failure can arrive through onAdFailed or onLoadAdFail, so handle both.
 */
public interface VideoListener {
    public abstract void onAdFailed(String reason);//广告加载失败

    public abstract void onAdShow();//广告显示

    public abstract void onAdClick();//广告被点击

    public abstract void onAdDismissed();//广告关闭

    public abstract void onReward();


    public abstract void onVideoComplete();


    public abstract void onLoadSuccess();

    public abstract void onLoadAdFail(String reason);
}
