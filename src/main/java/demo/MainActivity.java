/*
 * Hosts the game engine and drives startup, account login, the real-name and minor checks, and ad
 * setup. onCreate shows a splash dialog and calls checkApkUpdate, which loads config.ini and runs
 * initEngine if the network check passes; otherwise a settings dialog loops back through
 * onActivityResult. After login, the account callback runs antiAddiction, which leads to
 * fillRealNameInfo or startGame, and startGame notifies the script layer and calls initAd, whose
 * success opens the splash ad activity. The ad-facing public methods forward to the runtime proxy,
 * so they need initEngine to have run first.
 */
package demo;

import activity.UnifiedBannerActivity;
import activity.UnifiedFloatIconActivity;
import activity.UnifiedInterstitialActivity;
import activity.UnifiedRewardVideoActivity;
import activity.splash.UnifiedSplashPortraitActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.ls.ddsj.R;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.InputStream;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;
import layaair.game.utility.LayaAudioMusic;

import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Static, so the splash dialog created in onCreate can be reached without an instance.
     */
    public static SplashDialog mSplashDialog;
    /**
     * Request code for the settings screen and the value the online check passes to its callback.
     * onActivityResult matches on it to rerun the check.
     */
    public static final int AR_CHECK_UPDATE =  1;
    /**
     * Stays null until initEngine. isLoad guards every lifecycle call that uses mPlugin.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set to true only at the end of initEngine, after the engine view is attached.
     */
    boolean isLoad = false;
    boolean isExit = false;
    public ViewGroup gameContainer = null;
    public ViewGroup adContainer = null;
    /**
     * Becomes true only when the ad SDK reports successful initialisation in initAd.
     */
    public static boolean isAdInited =false;
    /**
     * Open id from the most recent successful account login.
     */
    public static String openid = null;
    public static String gameSign = "lgxsj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.请求窗口特性
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //2.全屏Activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //3.给引擎层设置mainActivity 属性在前
        JSBridge.mMainActivity = this;

        //4.进来就显示我们的闪屏
        mSplashDialog = new SplashDialog(this);
        // Shown before the network check, so something is on screen while the engine does not yet
        // exist.
        mSplashDialog.showSplash();

        Constants.printLog("cyz================================:");
        // Starts the chain that reaches initEngine. The window features above must be requested
        // before initEngine calls setContentView.
        checkApkUpdate(this);

    }
    //初始化引擎
    public void initEngine(){

        //设置引擎的runtimeProxy
        mProxy = new RuntimeProxy(this);

        // Options and the runtime proxy are set on the engine before game_plugin_init is called.
        mPlugin = new GameEngine(this);
        //设置引擎的runtimeProxy
        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        mPlugin.game_plugin_set_option("localize", "true");
        //设置引擎启动的入口脚本
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        // The content view is set only here, after the engine exists, so gameContainer and
        // adContainer stay null before initEngine.
        setContentView(R.layout.activity_main);
        gameContainer = findViewById(R.id.game_container);
        adContainer = findViewById(R.id.ad_container);
        initSDK();
        // The engine's own view is placed inside gameContainer.
        View v = mPlugin.game_plugin_get_view();
        gameContainer.addView(v);
        // Marks the engine as ready, so onPause, onResume and onDestroy start forwarding to it.
        isLoad = true;

    }

    private void initSDK(){

        Constants.printLog("start init sdk");
        final Boolean passPrivacy = false; // 是否透传隐私协议标识（true:代表透传，false:代表不透传）

        final VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(passPrivacy);
        // Initialises the account SDK with this activity and the app id. registerLoginEvent then
        // installs the receiver for login results.
        VivoUnionSDK.initSdk(
                MainActivity.this, // 需要传入Activity对象
                Constants.APPID, // appId
                false, // 是否为联运（false:代表单机，true:代表联运）
                configInfo
        );

        // 设置监听
        registerLoginEvent();

    }

    private void initAd(){
        Constants.printLog("initAd==========");

        // The custom controller answers every permission query with true and returns null for
        // location and IMEI, so the app itself supplies neither value.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(Constants.APPKEY)
                //正式版本关闭
                .setDebug(false) // 是否打印log,默认关闭
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // Initialisation reports back asynchronously, and only the success path leads anywhere.
        VivoAdManager.getInstance().init(getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Constants.printLog("SDKInit:suceess");
                Log.d("SDKInit","suceess");
                isAdInited = true;

                // Opens the splash ad activity through the static activity reference as soon as
                // ads are ready.
                JSBridge.mMainActivity.startActivity(new Intent(JSBridge.mMainActivity, UnifiedSplashPortraitActivity.class));

                new UnifiedRewardVideoActivity();
                new UnifiedBannerActivity();
                new UnifiedInterstitialActivity();
                new UnifiedFloatIconActivity();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                // Failure is only logged: isAdInited stays false and no splash ad is opened.
                Log.e("SDKInit","failed: "+vivoAdError.toString());
                Constants.printLog("SDKInit failed:"+vivoAdError.toString());
            }
        });
    }

    /**
     * 登录事件
     */
    public void startLogin() {

        // Runs the version check, reports privacy consent, then requests login. The callback
        // registered in registerLoginEvent receives the result.
        VersionChecker.VersionCheck(this);
        VivoUnionSDK.onPrivacyAgreed(this); // 上传同意隐私政策的状态
        loginVivo(); // 调用sdk登录接口
    }

    /**
     * Logout and login cancel both call loginVivo again, so the login prompt repeats until a login
     * succeeds. A success stores the open id and starts the real-name check.
     */
    public void registerLoginEvent(){
        Constants.printLog("registerLoginEvent:");

        // 设置账号回调
        VivoUnionSDK.registerAccountCallback(MainActivity.this, new VivoAccountCallback() { // MainActivity需要传入的是调用sdk接口的activity对象
            @Override
            public void onVivoAccountLogin(String username, String openId, String authToken) {
                // 登录成功
                // 查询用户是否已经实名认证
                Constants.printLog("onVivoAccountLogin:");
                openid = openId;
                antiAddiction();
            }

            @Override
            public void onVivoAccountLogout(int retCode) {
                // 登出，使用戏游时应该弹出登录框（强制登录）
                Constants.printLog("onVivoAccountLogout:");
                loginVivo();
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Constants.printLog("onVivoAccountLoginCancel:");
                loginVivo();
            }
        });
    }

    private void loginVivo(){

        // Exceptions from the login call are logged and swallowed, and nothing retries it here.
        try {

            VivoUnionSDK.login(MainActivity.this);
        }catch (Exception ex){
            Constants.printLog("loginVivO:"+ex.toString());
        }

    }

    /**
     * VIVO防沉迷
     */
    public void antiAddiction() {

        Constants.printLog("antiAddiction:111111");

        // Users who are not yet real-named go to fillRealNameInfo; real-named users go to
        // startGame with their age.
        VivoUnionSDK.getRealNameInfo(MainActivity.this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean islogin, int age) {

                Constants.printLog("antiAddiction:2222222");
                // islogin属性表示用户是否实名，age是实名用户的年龄
                if (!islogin) { // islogin == false则代表用户尚未实名，请进行实名认证
                    Constants.printLog("antiAddiction:33333333");
                    fillRealNameInfo();
                } else { // islogin == true由返回的age判断年龄
                    Constants.printLog("antiAddiction:444444444");
                    startGame(age);
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Constants.printLog("onGetRealNameInfoFailed");
                // A failed query passes -1, which is below 18, so startGame applies the minor time
                // check to these users too.
                startGame(-1);
            }
        });
    }

    /**
     * 填写实名认证
     */
    public void fillRealNameInfo() {
        VivoUnionSDK.fillRealNameInfo(MainActivity.this, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int realNameStatus) {

                Constants.printLog("fillRealNameInfo:111111111");
                // Failed (2) and unknown (3) reopen the form. Success (1) and already verified (0)
                // query the status again through antiAddiction. The unsupported-device (5) and
                // outdated-plugin (4) cases only show a toast and end the flow without starting
                // the game.
                switch (realNameStatus) {
                    case 2:
                        Toast.makeText(MainActivity.this, "实名制失败", Toast.LENGTH_SHORT).show();
                        fillRealNameInfo();
                        break;
                    case 1:
                        Toast.makeText(MainActivity.this, "实名制成功", Toast.LENGTH_SHORT).show();
                        antiAddiction();
                        break;
                    case 3:
                        Toast.makeText(MainActivity.this, "实名状态未知", Toast.LENGTH_SHORT).show();
                        fillRealNameInfo();
                        break;
                    case 5:
                        Toast.makeText(MainActivity.this, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(MainActivity.this, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        Toast.makeText(MainActivity.this, "用户已实名制", Toast.LENGTH_SHORT).show();
                        antiAddiction();
                        break;
                    default:

                }
                Constants.printLog("fillRealNameInfo:222222222");

            }
        });
    }

    /**
     * 开始游戏
     *
     * @param age
     */
    public void startGame(int age) {
        Constants.printLog("startGame年龄:"+age);

        // Example: age 15 on a Saturday at 20:30 shows the dialog and never reaches initAd. Age 15
        // at 19:00 on the same day, or any adult, takes the else branch.
        if ((age < 18) && Constants.isYoungLimit()) { // 未成年人在限制时段内，提示控制游戏时间
            new AlertDialog.Builder(this)
                    .setTitle("防沉迷")
                    .setMessage("检测到您是未成年人,请控制游戏时间")
                    .setPositiveButton("确定", null)
                    .show();
        } else {

            //回传JS层
            ExportJavaFunction.CallBackToJS(JSBridge.class, "StartLogin", new JSONObject().toString());
            // Ads are initialised only on this branch, after the script layer has been told that
            // login finished.
            initAd();
        }
    }



    /**
     * 监测网络是否连接
     * @param context Context
     * @return 返回当前是否有网络连接
     */
    public boolean isOpenNetwork(Context context) {
        // When config.ini turns the network check off, the device is treated as online.
        boolean bCheck = config.GetInstance().m_bCheckNetwork;
        if(!bCheck){
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Online means an active network exists and is both available and connected. With no
        // active network, the first test fails and the method returns false.
        if (connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().isConnected()) {

            return true;
        }
        return false;
    }
    /**
     * 弹窗提示连接失败，并可跳转到网络设置页面
     */
    public void settingNetwork(final Context context,final int p_nTask) {
        // The dialog cannot be dismissed by an outside touch. Yes opens wireless settings for a
        // result, and No closes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String t_strTitle = "";
        String t_strMessage = "";
        String t_strPositive = "";
        String t_strNegative = "";

        // Every country except CN gets the English strings; CN gets the Chinese ones.
        Boolean t_IsEnglish = !"CN".equals(getResources().getConfiguration().locale.getCountry());
        if(t_IsEnglish){
            t_strTitle = "Unable to connect to the network";
            t_strMessage = "Whether to set the network?";
            t_strPositive = "Yes";
            t_strNegative = "No";
        }else {
            t_strTitle = "连接失败，请检查网络或与开发商联系";
            t_strMessage = "是否对网络进行设置?";
            t_strPositive = "是";
            t_strNegative = "否";
        }

        builder.setTitle(t_strTitle).setMessage(t_strMessage);
        builder.setPositiveButton(t_strPositive,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The request code is p_nTask, so returning from settings reaches
                        // onActivityResult and reruns the check for AR_CHECK_UPDATE. A failed
                        // launch is only printed and nothing retries it.
                        try {
                                                Intent intent ;
                            // Newer releases use the standard wireless settings action; older ones
                            // target the settings app's wireless screen by component.
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ) {
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            } else {
                                intent = new Intent();
                                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                                intent.setComponent(component);
                                intent.setAction(Intent.ACTION_VIEW);
                            }
                            ((Activity)context).startActivityForResult(intent, p_nTask);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.setNegativeButton(t_strNegative,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Declining network setup ends the activity, so the engine is never
                        // started.
                        dialog.cancel();
                        ((Activity) context).finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void checkApkUpdate(Context context, ValueCallback<Integer> callback){
        if(isOpenNetwork(context)) {
            // Only the online path invokes the callback, always with AR_CHECK_UPDATE. When
            // offline, the settings dialog takes over instead.
            callback.onReceiveValue(AR_CHECK_UPDATE);
        }else{
            settingNetwork(context,AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context context){

        // Reads config.ini from the assets path on the class path into the shared config before
        // isOpenNetwork reads its network-check flag.
        InputStream inputStream = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(inputStream);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // initEngine runs for AR_CHECK_UPDATE, which is the only value the overload above
                // passes.
                if(value == AR_CHECK_UPDATE){
                    initEngine();
                }else{
                    MainActivity.this.finish();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from the settings screen reloads the config and checks again. The dialog
        // keeps reappearing until the network is up or the user declines.
        if (requestCode == AR_CHECK_UPDATE) {
            checkApkUpdate(this);
        }
    }

    @Override
    protected void onPause() {

        Constants.printLog("onPause");

        // Background music is paused even before the engine exists. The engine calls below are
        // guarded by isLoad because mPlugin is null until initEngine.
        LayaAudioMusic.pauseBackgroundMusic();
        super.onPause();
        if(isLoad) {
            // The script layer is told the game is hidden before the engine pauses. onResume
            // resumes the engine first and then notifies the script layer.
            ExportJavaFunction.CallBackToJS(JSBridge.class, "ListenHideGame", new JSONObject().toString());
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {

        Constants.printLog("onResume");

        super.onResume();
        if(isLoad) {
            mPlugin.game_plugin_onResume();
            ExportJavaFunction.CallBackToJS(JSBridge.class, "ListenShowGame", new JSONObject().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad){
            mPlugin.game_plugin_onDestory();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This method and the forwarders after it need initEngine to have run, because mProxy is null
     * until then.
     */
    public  void ShowBanner(){
        mProxy.ShowBanner();
    }
    public  void HideBanner(){
        mProxy.HideBanner();
    }
    public  void ReloadBanner(){
        mProxy.ReloadBanner();
    }
    public  void ShowRewardVideo(){
        mProxy.ShowRewardVideo();
    }

    public  void ShowInterstitial(){
        mProxy.ShowInterstitialAd();
    }
    public  void ShowSplashAd(){
        // Each call opens a new splash ad activity, independent of the one started from initAd.
        startActivity(new Intent(this, UnifiedSplashPortraitActivity.class));
    }
    public  void ReportData(JSONObject data){
        mProxy.ReportData(data);
    }
    public void ShowGoogleRatings(){
        mProxy.ShowGoogleRatings();
    }

}
