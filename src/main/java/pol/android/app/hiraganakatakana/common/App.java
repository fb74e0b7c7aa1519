/*
 * Application subclass that stores itself as the static instance and keeps the application context
 * in onCreate. It also starts a text-to-speech engine with itself as the init listener and lazily
 * builds an analytics tracker. When the engine reports back, onInit selects Japanese on success or
 * shows a toast on error. onTerminate stops the engine and releases it.
 */
package pol.android.app.hiraganakatakana.common;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import pol.android.app.hiraganakatakana.R;

/**
 * Application class to be used as a custom container for dependencies and
 * private access to components / services such as Contexts
 */
public class App extends Application implements TextToSpeech.OnInitListener {

    private static App instance;
    private Context context;
    private Tracker tracker;
    private TextToSpeech tts;

    @Override
    public void onCreate() {

        // Calling the framework's onCreate first lets the Crashlytics, context and TextToSpeech
        // setup below run on a fully created Application.
        super.onCreate();

        // fabric
        Fabric.with(this, new Crashlytics());

        // singleton
        instance = this;

        // application context
        context = instance.getApplicationContext();

        // tts
        tts = new TextToSpeech(context, this);
    }

    public static App getInstance() {

        if (instance == null) {

            synchronized (App.class.getSimpleName()) {

                if (instance == null) {
                    instance = new App();
                }
            }
        }

        return instance;
    }

    public Context getContext() {

        // Reads the field through getInstance rather than this, so every caller gets the context
        // stored by the static instance.
        return getInstance().context;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create and configure a
     * separate tracker.
     */
    synchronized public Tracker getTracker() {

        if (tracker == null) {

            // The tracker settings come from the global_tracker XML resource.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);

            tracker.b(true);
        }

        return tracker;
    }

    @Override
    public void onTerminate() {

        // tts engine shutdown
        if (tts != null) {

            // Stopping first halts any utterance in progress before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }

        super.onTerminate();
    }

    @Override
    public void onInit(int status) {

        // ERROR means the engine failed to initialise, and the user is shown the
        // Japanese-not-supported message in that case.
        if (status == TextToSpeech.ERROR) {

            Log.e("TTS", "This Language is not supported");

            ToastUtil.showToast(R.string.msg_japanese_not_supported);
        }
        else {

            tts.setLanguage(Locale.JAPANESE);
        }
    }
}
