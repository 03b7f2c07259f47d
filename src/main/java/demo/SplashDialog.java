package demo;

import android.app.Dialog;
import android.content.Context;

import com.ls.ddsj.R;

/**
 * The full-screen splash that covers the game until the script calls JSBridge.HideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_splash);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
