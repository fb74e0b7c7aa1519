/*
 * Runs under the same singleton reset as the tests, then finds the entry activity through the
 * package manager instead of naming it, so a change to the manifest is followed automatically.
 */
package pol.android.app.hiraganakatakana;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app (README): the manifest's launcher activity, as Android would start it, then
 * prints the texts on its first screen and writes target/start-screen.png. Not a test: the build
 * leaves it out of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startTheApp() throws Exception {
        // This is null when the manifest declares no launcher activity, and the next line then
        // fails.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getSimpleName() + "; on screen:");
        // Newlines inside a text become spaces, so the whole screen prints on one line with the
        // texts separated by " | ".
        System.out.println(String.join(" | ", texts(screen)).replace('\n', ' '));

        // The decor view has a size only after layout; a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's native graphics mode is what makes this draw real pixels.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist;
        // PNG ignores the quality argument.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start-screen.png");
    }
}
