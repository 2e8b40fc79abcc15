package listener;

/**
 * Native ad callbacks; a failure carries a reason string rather than an exception.
 */
public interface NativeAdListener {
    public abstract void onAdFailed(String reason);//广告加载失败

    public abstract void onAdShow();//广告显示

    public abstract void onAdClick();//广告被点击

    public abstract void onAdClose();//广告关闭

}
