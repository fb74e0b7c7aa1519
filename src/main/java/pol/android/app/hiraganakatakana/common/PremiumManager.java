/*
 * Singleton holding the premium flag. The flag is copied from AppPreferences once, when the
 * instance is first created. Later writes to the stored preference do not update it unless the
 * premium field is also set directly.
 */
package pol.android.app.hiraganakatakana.common;

import pol.android.app.hiraganakatakana.common.prefs.AppPreferences;

public class PremiumManager {

    private static PremiumManager instance;

    public boolean premium = false;

    public String premiumSku = "sku_hiragana_katakana_premium";

    private PremiumManager(){}

    public static PremiumManager getInstance() {

        if (instance == null) {

            synchronized ("Monitor") {

                if (instance == null) {

                    instance = new PremiumManager();

                    AppPreferences pref = AppPreferences.getInstance();

                    instance.premium = pref.isPremiumUnlocked();
                }
            }
        }

        return instance;
    }
}
