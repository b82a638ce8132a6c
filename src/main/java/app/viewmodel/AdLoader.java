package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lornelin.kdramaost.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers: the app's config setting, interstitial loading, the night mode and the plain
 * key/value preferences.
 */
public final class AdLoader {

    /**
     * SharedPreferences file that may hold a run-time override of the config setting.
     */
    public static final String CONFIG_FILE = "config";

    /**
     * SharedPreferences file of savePreference / getPreference (e.g. "THEME", "LOAD").
     */
    public static final String PREFERENCES_FILE = "preferences";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AdLoader() {
    }

    /**
     * Key of the config setting in the "config" file.
     */
    public static String getAdConfig() {
        return "app_config";
    }

    /**
     * The config stored under name in the "config" file, else the shipped R.string.app_config
     * setting (";"-separated: server base URL, player key, interstitial unit id).
     */
    public static String prepareAdConfig(Context context, String name) {
        SharedPreferences config = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // A stored value wins whenever the key exists, even an empty one; the resource is used
        // only when the key is absent.
        return config.getString(name, context.getString(R.string.app_config));
    }

    /**
     * The setting is plain text, so it is passed on unchanged.
     */
    public static String readAdConfig(Context context, String value) {
        return value;
    }

    /**
     * Loads an interstitial and hands it to onLoaded; a failed load leaves onLoaded uncalled.
     */
    public static void loadInterstitialAd(String adUnitId, Context context, final Function1<InterstitialAd, Unit> onLoaded) {
        // Only onAdLoaded is overridden, so a failed load calls nothing back.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                onLoaded.invoke(ad);
            }
        });
    }

    /**
     * "0" light, "1" dark, "2" follow the system; any other value (e.g. "" when nothing is saved)
     * leaves the night mode as it is.
     */
    public static void applyTheme(String theme) {
        // The literal comes first, so a null theme falls through with no exception.
        if ("0".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("1".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("2".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public static void savePreference(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // getPreference already sees the new value.
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when the key was never saved.
     */
    public static String getPreference(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
