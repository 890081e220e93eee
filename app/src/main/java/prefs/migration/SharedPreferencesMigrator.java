/*
 * Copies every entry of each SharedPreferences in preferencesList into a binary Preferences store,
 * then empties the source. migrateAll walks the list; migratePreferences reads all entries, copies
 * them through a single editor, commits once, and clears the source only when that commit
 * succeeds.
 */
package prefs.migration;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ironz.binaryprefs.Preferences;
import com.ironz.binaryprefs.PreferencesEditor;

public final class SharedPreferencesMigrator {

    private final List<SharedPreferences> preferencesList = new ArrayList<>();

    @SuppressLint("ApplySharedPref")
    private void migratePreferences(SharedPreferences preferences, Preferences database) {
        Map<String, ?> entries = preferences.getAll();
        if (entries.isEmpty()) {
            return;
        }
        PreferencesEditor editor = database.edit();
        for (String key : entries.keySet()) {
            copyEntry(entries, editor, key);
        }
        // On a failed commit the source keeps its entries, so no data is lost.
        boolean cleared = editor.commit();
        if (!cleared) {
            return;
        }
        // commit() rather than apply() writes the clear synchronously, hence the suppressed lint
        // warning.
        preferences.edit().clear().commit();
    }

    private void copyEntry(Map<String, ?> entries, PreferencesEditor editor, String key) {
        // Values matching none of the six types below, such as null, are skipped; a Set is assumed
        // to hold Strings.
        Object value = entries.get(key);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    public void migrateAll(Preferences database) {
        for (SharedPreferences preferences : preferencesList) {
            migratePreferences(preferences, database);
        }
    }
}
