/*
 * Shows five local settings, builds them from an XML resource, and fills in their values from the
 * application's default preferences file. Each setting starts from its stored value, or from its
 * default when nothing is stored, and gets a summary of that value. Each one then gets a listener
 * that is handed the preference. The interval's names and values come from two string arrays that
 * must line up index by index.
 */
package cn.ralrotra.client3088934;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notifications on or off, the hours they may come in, how often
 * to check, and vibrate. Each is stored (by its listener) under the key that the push receivers
 * and CheckNewService read; the values shown start from there, with the same defaults.
 */
public class LocalSettingsActivity extends PreferenceActivity {

    /** The check intervals: their names and their values in milliseconds. */
    public String[] entries;
    /**
     * The check interval values in milliseconds; they must be in the same order and of the same
     * length as entries.
     */
    public String[] entryValues;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionManager.register(this);
        // The preferences must be added from XML before findPreference can return them.
        addPreferencesFromResource(R.xml.local_settings);
        entries = getResources().getStringArray(R.array.interval_entries);
        entryValues = getResources().getStringArray(R.array.interval_values);
        // Android's PreferenceManager writes to a file with this name (the package followed by
        // "_preferences"), so this reads the values the preference screen stores.
        SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client3088934_preferences", MODE_PRIVATE);

        CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
        // The default is on only when the string resource reads exactly "1".
        notification.setChecked(preferences.getBoolean("bgnotification",
                getString(R.string.zhui_bgnotification).equals("1")));
        notification.setSummary(notification.isChecked() ? getString(R.string.enabled) : getString(R.string.disable));
        notification.setOnPreferenceChangeListener(new BackgroundNotificationPreferenceListener(this, notification));

        ListPreference startTime = (ListPreference) findPreference("starttime");
        // Defaults to hour 7. The summary is the stored value followed by the clock suffix, for
        // example "7" and the suffix.
        startTime.setValue(preferences.getString("starttime", "7"));
        startTime.setSummary(startTime.getValue() + getString(R.string.clock));
        startTime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, startTime));

        ListPreference endTime = (ListPreference) findPreference("endtime");
        // Defaults to hour 20, with its summary built the same way as the start time's.
        endTime.setValue(preferences.getString("endtime", "20"));
        endTime.setSummary(endTime.getValue() + getString(R.string.clock));
        endTime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endTime));

        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setEntries(entries);
        interval.setEntryValues(entryValues);
        // With nothing stored, the last value in the array is used.
        interval.setValue(preferences.getString("interval", entryValues[entryValues.length - 1]));
        // The summary is the name that matches the value; ListPreference returns null when the
        // stored value is not among entryValues.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        // Vibrate is off by default, and its summary follows the checked state the same way as the
        // notification setting's.
        vibrate.setChecked(preferences.getBoolean("vibrate", false));
        vibrate.setSummary(vibrate.isChecked() ? getString(R.string.enabled) : getString(R.string.disable));
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
    }
}
