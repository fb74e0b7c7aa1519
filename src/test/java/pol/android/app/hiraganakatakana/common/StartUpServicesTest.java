/*
 * Checks the services the app starts on launch: the crash-reporting kit, analytics hits from
 * screens and button presses, and ads shown only to users without premium. The last test builds
 * three small Kit subclasses that differ only in their @d annotation and checks how compareTo
 * orders them.
 */
package pol.android.app.hiraganakatakana.common;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.fabric.sdk.android.h;
import io.fabric.sdk.android.services.concurrency.d;
import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.ui.StartActivity;

import static org.junit.Assert.*;

public class StartUpServicesTest extends AppTest {

    @Test
    public void theCrashKitStartsThroughItsKitBase() {
        // Only start() runs beforehand, so the kit must be set up by the app's own startup.
        start();
        Crashlytics kit = Crashlytics.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), ((android.content.ContextWrapper) kit.E()).getBaseContext());
        assertNotNull(kit.F());
        assertEquals(".Fabric/com.crashlytics.sdk.android.crashlytics", kit.G());
    }

    @Test
    public void screensAndActionsReachTheTracker() {
        StartActivity activity = start();
        // No idle follows the click, so the event hit must be recorded during the click itself.
        activity.findViewById(R.id.btn_kanji).performClick();
        Tracker tracker = ((App) RuntimeEnvironment.getApplication()).getTracker();
        assertTrue(tracker.hits.contains(Map.of("type", "screenview", "screen", "StartActivity")));
        assertTrue(tracker.hits.contains(Map.of("type", "event", "category", "Action", "action", "Kanji", "screen", "StartActivity")));
    }

    /**
     * Each call starts a fresh launcher, opens the Kanji section and then its first lesson, and
     * returns that screen's ad view.
     */
    private static AdView kanjiAd() {
        StartActivity activity = start();
        activity.findViewById(R.id.btn_kanji).performClick();
        idle();
        activity.findViewById(R.id.btn_kanjilesson1).performClick();
        idle();
        return activity.findViewById(R.id.adView_vocab);
    }

    @Test
    public void onlyUsersWithoutPremiumGetAnAdRequest() {
        assertNotNull(kanjiAd().loadedRequest);
        // Set on the live instance; AppTest drops PremiumManager before each test, so the flag
        // does not carry into other tests.
        PremiumManager.getInstance().premium = true;
        assertNull(kanjiAd().loadedRequest);
    }

    static class Plain extends Kit {
    }

    @d(a = {})
    static class Annotated extends Kit {
    }

    @d(a = {Plain.class})
    static class DependsOnPlain extends Kit {
    }

    @Test
    public void kitsStartAfterTheKitsTheyDependOnAndAnnotatedOnesLast() {
        Kit plain = new Plain(), annotated = new Annotated(), dependent = new DependsOnPlain();
        // The expected ranking: Plain sorts before both annotated kits, the two annotated kits tie
        // even though only one lists Plain, and two Plain kits also tie.
        assertEquals(1, dependent.compareTo(plain));
        assertEquals(-1, plain.compareTo(dependent));
        assertEquals(1, annotated.compareTo(plain));
        assertEquals(-1, plain.compareTo(annotated));
        assertEquals(0, annotated.compareTo(dependent));
        assertEquals(0, plain.compareTo(new Plain()));
    }

    /**
     * Fills the abstract members with fixed values, namely null, the class's simple name and "1",
     * so kits can be created without the app.
     */
    abstract static class Kit extends h<Void> {
        @Override
        protected Void f() {
            return null;
        }

        @Override
        public String b() {
            return getClass().getSimpleName();
        }

        @Override
        public String a() {
            return "1";
        }
    }
}
