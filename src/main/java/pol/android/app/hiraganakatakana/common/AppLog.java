/*
 * Static logging hooks that take a tag and message; as written, each call returns without output.
 */
package pol.android.app.hiraganakatakana.common;

public class AppLog {

    public static void logInfo(String tag, String s) {
    }

    public static void logDebug(String tag, String s) {
    }

    public static void logError(String tag, String s, Throwable e) {
    }
}
