/*
 * A shared Robolectric base. The @Before step resets singletons by reflection, start builds and
 * shows the launcher, idle drains the main looper, click presses a view and drains it, and texts
 * collects what is visible. Subclasses use them in that order: start, then clicks, then checks on
 * views or texts.
 */
package pol.android.app.hiraganakatakana;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pol.android.app.hiraganakatakana.common.PremiumManager;
import pol.android.app.hiraganakatakana.database.table.DbManager;
import pol.android.app.hiraganakatakana.ui.StartActivity;

/**
 * Base of the tests: each starts from a new app, so the app's singletons that hold the old app's
 * database or a cached preference are dropped first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void dropSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{DbManager.class, PremiumManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Any static field typed as its own class is taken to be the singleton instance.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    // The database is closed before its reference is dropped, so no open handle is
                    // left from the previous app.
                    if (f.get(null) instanceof DbManager) ((DbManager) f.get(null)).getWritableDatabase().close();
                    f.set(null, null);
                }
            }
        }
    }

    protected static StartActivity start() {
        return start(null);
    }

    /** Starts the launcher as Android would, with an optional intent, and lets it draw. */
    protected static StartActivity start(Intent intent) {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent);
        // setup() runs create, start, post-create and resume, and makes the window visible.
        StartActivity activity = controller.setup().get();
        // Runs tasks posted to the main looper, such as fragment transactions, before the caller
        // inspects views.
        idle();
        return activity;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts of the visible text views below the view, in layout order; off-screen ones are left out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view ends the walk for its whole subtree; an attached view with an empty
        // visible rectangle, such as a child scrolled out of sight, is skipped too.
        if (view.getVisibility() != View.VISIBLE || view.isAttachedToWindow() && !view.getGlobalVisibleRect(new Rect())) return texts;
        // Buttons count here because they are TextViews; children come after their parent, in
        // child order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }
}
