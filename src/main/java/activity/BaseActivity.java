package activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The steps of an ad screen: lay out, find the views, build the ad's params, then load it.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initView();
        initAdParams();
        loadAd();
    }

    protected abstract int getLayoutRes();

    protected void initView() {
    }

    protected abstract void initAdParams();

    protected abstract void loadAd();

    protected abstract void showAd();

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
