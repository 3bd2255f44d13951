// Stand-in for MMKV (com.tencent.mmkv), whose native store can't load on the JVM: the same
// key-value API kept in the app's SharedPreferences, so values persist across restarts.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * One store per id, each backed by the SharedPreferences file "mmkv.&lt;id&gt;". Like MMKV it is
 * both the preferences and their editor: every write is stored at once, so commit and apply have
 * nothing left to do. The one-letter methods are the names the app's callers use.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Sets up the store for the app; returns the folder the values live in. */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The app's callers' name for {@link #initialize(Context)}. */
    public static String m(Context context) {
        return initialize(context);
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (defaultInstance == null) {
                defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
            }
            return defaultInstance;
        }
    }

    /** The app's callers' name for {@link #defaultMMKV()}. */
    public static MMKV h() {
        return defaultMMKV();
    }

    /** decodeBool(key, defaultValue) */
    public boolean c(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** decodeInt, with the default value before the key. */
    public int d(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    /** encode(key, boolean); true when the value was stored. */
    public boolean l(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    /** encode(key, int), with the value before the key; true when the value was stored. */
    public boolean i(int value, String key) {
        return preferences.edit().putInt(key, value).commit();
    }

    // SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // SharedPreferences.Editor: each call is written through at once.

    @Override
    public Editor putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public Editor remove(String key) {
        preferences.edit().remove(key).apply();
        return this;
    }

    @Override
    public Editor clear() {
        preferences.edit().clear().apply();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
