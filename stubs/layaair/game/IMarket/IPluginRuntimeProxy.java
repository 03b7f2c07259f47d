// Stand-in for the LayaAir engine's runtime proxy interface: only the members that MainActivity
// calls on it.
package layaair.game.IMarket;

import org.json.JSONObject;

public interface IPluginRuntimeProxy {

    void ShowBanner();

    void HideBanner();

    void ReloadBanner();

    void ShowRewardVideo();

    void ShowInterstitialAd();

    void ReportData(JSONObject data);

    void ShowGoogleRatings();
}
