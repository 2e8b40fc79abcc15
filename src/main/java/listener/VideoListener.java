/*
 * Video ad callbacks for load success or failure, display, click, dismissal, reward and playback
 * completion.
 */
package listener;

public interface VideoListener {
    void onAdFailed(String reason);//广告加载失败

    void onAdShow();//广告显示

    void onAdClick();//广告被点击

    void onAdDismissed();//广告关闭

    void onReward();


    void onVideoComplete();


    void onLoadSuccess();

    void onLoadAdFail(String reason);
}
