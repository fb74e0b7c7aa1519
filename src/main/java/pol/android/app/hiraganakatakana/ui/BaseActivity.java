/*
 * Base activity for the app's screens. On creation it takes the shared analytics tracker from the
 * App object and sends a screen-view hit named after the concrete subclass. Subclasses can then
 * send action events, swap the fragment in R.id.fragmentholder, and load banner ads, which happens
 * only for non-premium users. On StartActivity a back press needs a second press within two
 * seconds before the activity closes; other subclasses close at once.
 */
package pol.android.app.hiraganakatakana.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.App;
import pol.android.app.hiraganakatakana.common.PremiumManager;

public class BaseActivity extends AppCompatActivity {
    /**
     * Per-subclass log tag, e.g. "log_StartActivity" for that subclass.
     */
    protected String tag = "log_" + getClass().getSimpleName();
    private Tracker tracker;
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before trackAction, which uses tracker without a null check.
        tracker = ((App) getApplication()).getTracker();
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected void trackAction(String eventAction) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction(eventAction).build());

    }

    protected void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentholder, fragment);
        fragmentTransaction.commit();
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    protected void loadAd(AdView adView) {
        if (!PremiumManager.getInstance().premium) {
            adView.loadAd(buildAdRequest());
        }
    }

    protected void confirmExit() {
        Toast.makeText(this, "Press again to close", Toast.LENGTH_SHORT).show();
        // A press inside the two-second window falls through to normal back handling; the toast
        // above still shows on that press.
        if (backPressedOnce) {
            super.onBackPressed();
        }

        this.backPressedOnce = true;


        // The flag is cleared 2000 ms after the press that set it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    @Override
    public void onBackPressed() {
        // Only StartActivity asks for the confirming second press.
        if (this instanceof StartActivity)
            confirmExit();
        else
            super.onBackPressed();
    }
}
