// Stand-in for vivo's union SDK (login and real name): plain dialogs stand for vivo's screens, and
// this device's one stand-in account is kept in SharedPreferences. Answers come on the main thread.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import java.util.UUID;

/**
 * initSdk only sets a flag and ignores the app id, the online switch and the settings. The login
 * is a random id kept on this device, and each login hands back a fresh random token that no vivo
 * server issued or can check. The real name is just an age typed into a dialog and saved locally.
 * Unlike this, vivo's SDK signs in a real vivo account and checks real names itself.
 */
public class VivoUnionSDK {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean sInited = false;
    private static boolean sPrivacyAgreed = false;
    private static VivoAccountCallback sAccountCallback;
    private static String sOpenId;

    public static void initSdk(Activity activity, String appId, boolean isOnline, VivoConfigInfo configInfo) {
        sInited = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void onPrivacyAgreed(Activity activity) {
        sPrivacyAgreed = true;
    }

    public static void login(final Activity activity) {
        if (!sInited) {
            throw new IllegalStateException("initSdk has not run");
        }
        new AlertDialog.Builder(activity)
                .setTitle("vivo 账号")
                .setMessage(sPrivacyAgreed ? "已同意隐私政策" : "未同意隐私政策")
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    SharedPreferences account = account(activity);
                    String openId = account.getString("openId", null);
                    if (openId == null) {
                        openId = UUID.randomUUID().toString();
                        account.edit().putString("openId", openId).apply();
                    }
                    sOpenId = openId;
                    sAccountCallback.onVivoAccountLogin("vivo" + openId.substring(0, 8), openId,
                            UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> sAccountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        final int age = account(activity).getInt("age", -1);
        sHandler.post(() -> {
            if (sOpenId == null) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(age >= 0, age);
            }
        });
    }

    public static void fillRealNameInfo(final Activity activity, final FillRealNameCallback callback) {
        if (account(activity).getInt("age", -1) >= 0) {
            sHandler.post(() -> callback.onRealNameStatus(0));
            return;
        }
        final EditText ageField = new EditText(activity);
        ageField.setHint("年龄");
        ageField.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(ageField)
                .setCancelable(false)
                .setPositiveButton("提交", (dialog, which) -> {
                    try {
                        int age = Integer.parseInt(ageField.getText().toString().trim());
                        account(activity).edit().putInt("age", age).apply();
                        callback.onRealNameStatus(1);
                    } catch (NumberFormatException e) {
                        callback.onRealNameStatus(2);
                    }
                })
                .show();
    }

    private static SharedPreferences account(Activity activity) {
        return activity.getSharedPreferences("vivo_account", Activity.MODE_PRIVATE);
    }
}
