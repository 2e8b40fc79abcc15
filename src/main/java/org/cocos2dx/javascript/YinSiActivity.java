/*
 * Consent screen that shows the privacy notice with three tappable links, each opening a dialog
 * with a policy layout. Declining finishes this activity and FirstActivity.activity, then kills
 * the process. Accepting stores 1 under FirstActivity.IDENTIFY, calls sdk_XiaoMi.onUserYinSi,
 * finishes this screen and then calls FirstActivity.requestPermission.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bkb.dashisai.mi.R;

public class YinSiActivity extends Activity {

    /**
     * Set to this instance in onCreate and used as the dialog context and for finish().
     */
    private Activity activity ;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.yinsixieyi );
        TextView xieyiText = findViewById( R.id.yinsiText  );
        SpannableStringBuilder  ssb = new SpannableStringBuilder ();
        activity = this;
        // The click and colour spans below use fixed character offsets into this exact text, so
        // editing any wording before or inside the linked titles shifts which characters become
        // links.
        ssb.append("欢迎您使用本游戏，我们非常重视您的个人信息和隐私保护。在您使用本游戏前请自行阅读《隐私政策》和《用户协议》中所有的条款，包括:"+
                "\n1.\t为了您有良好的游戏体验，我们会基于具体的场景收集您的个人信息。" +
                "\n2.\t我们会基于先进的技术和管理措施保证您的个人信息的安全。" +
                "\n3.\t基于您的授权，我们会收集以下权限：" +
                "\n设备信息：确定设备ID、MAC地址、IMEI号等信息，保证游戏安全性。"+
                "\n文件存储：以便保存玩家当前的数据并存储。"+
                "\n位置信息：因各渠道、地区有差异，为了实现广告内容精准多样化，需要您授权调用您所使用设备中的位置权限。"+
                "\n软件安装列表：我们会收集您移动设备上已安装的应用软件列表，提取您的浏览行为习惯等特征，并基于特征标签向与您具备相似标签的用户群体推广让您更容易感兴趣的信息和促销活动服务。"+
                "\n更多获取权限说明请阅读《隐私权限》，如不同意授权，进入游戏后有可能无法完美运行。");

        ClickableSpan yinSiClick = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ShowYinsiAlertDialog();
            }
        };

        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ShowUserAlertDialog();
            }
        };
        // A separate instance is needed for the third range, because setting a span object that is
        // already attached only moves it, so reusing yinSiClick would drop the first link.
        ClickableSpan yinSiClick1 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                ShowYinsiAlertDialog();
            }
        };

        // Exclusive-exclusive spans do not widen when text is inserted at their edges.
        ssb.setSpan(yinSiClick, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(userClick, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(yinSiClick1, 356, 362, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyiText.setText(ssb);
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 356, 362, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers, and without it
        // the links stay inert.
        xieyiText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again so that what is shown includes the blue colour spans added after
        // the first setText.
        xieyiText.setText(ssb);

    }



    /**
     * Declining finishes both activities, then kills the process, and it relies on
     * FirstActivity.activity having been set before this screen opens.
     */
    public void onBackButton(View v){
        activity.finish();
        FirstActivity.activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * On accepting, the flag is committed synchronously before the SDK is notified, and
     * requestPermission runs only after this screen has been asked to finish.
     */
    public void onNextButton(View v){

        putInt(FirstActivity.IDENTIFY,1,FirstActivity.context);
        sdk_XiaoMi.onUserYinSi(activity);
        activity.finish();
        FirstActivity.requestPermission();
    }
    /**
     * Uses FirstActivity.IDENTIFY as the file name whatever the key is, and commit() writes
     * synchronously while its boolean success result is ignored.
     */
    public static void putInt(String key,int i, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FirstActivity.IDENTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = preferences.edit();
        spe.putInt(key,i);
        spe.commit();
    }
    /**
     * Because the dialog is not cancelable, it closes only through its 关闭 button, whose empty
     * handler suffices since a positive button dismisses the dialog itself.
     */
    private void  ShowUserAlertDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setCancelable(false);
        dialog.setView(R.layout.mi_userxieyi);
        dialog.setPositiveButton("关闭", (dialog1, which) -> { });
        dialog.create().show();
    }

    /**
     * Opened by both the first and the third link, this shows the mi_yinsizhengce layout.
     */
    private void ShowYinsiAlertDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setView(R.layout.mi_yinsizhengce);
        dialog.setPositiveButton("关闭", (dialog1, which) -> {

        });
        dialog.create().show();
    }
    // Navigation and system keys are consumed so they can't leave this screen.
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return true;
            default:
                return super.onKeyDown(pKeyCode, pKeyEvent);
        }
    }
    /**
     * Activity handles BACK on key release, so consuming it only in onKeyDown would not block it,
     * and this key list must stay identical to the one in onKeyDown.
     */
    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

}
