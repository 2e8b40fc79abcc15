package listener;

/**
 * Native ad callbacks; a failure carries a reason string rather than an exception.
 */
public interface NativeAdListener {
    void onAdFailed(String reason);//广告加载失败

    void onAdShow();//广告显示

    void onAdClick();//广告被点击

    void onAdClose();//广告关闭

}
