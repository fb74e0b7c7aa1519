/*
 * Maps an in-app billing response code to readable text by indexing a fixed table.
 */
package pol.android.app.hiraganakatakana.billing;

/**
 * The descriptions of the in-app billing response codes.
 */
public class IabHelper {

    private static final String[] RESPONSE_DESCRIPTIONS = {"OK", "User cancelled",
            "Service unavailable", "Billing unavailable", "Item unavailable", "Developer error",
            "Error", "Item already owned", "Item not owned"};

    /**
     * Gives "code:description", with "Unknown" for a code that billing does not define.
     */
    public static String getResponseDesc(int code) {
        // Codes index the table directly, so 6 gives "6:Error", while 42 and -1 fall outside 0..8
        // and give "Unknown".
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length)
            return code + ":Unknown";
        return code + ":" + RESPONSE_DESCRIPTIONS[code];
    }
}
