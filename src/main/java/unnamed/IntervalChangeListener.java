/*
 * Handles a change of the interval list preference. It finds the chosen value among the activity's
 * entry values and shows the matching entry as the summary. It then saves the value under
 * "interval" in the app's private preferences and, in http push mode, stops and restarts
 * CheckNewService. Returning true lets the preference keep the new value as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3088934.CheckNewService;
import cn.ralrotra.client3088934.LocalSettingsActivity;
import cn.ralrotra.client3088934.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;

	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.intervalPreference = preference;
	}

	@Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int i = 0;
		// Only the first three entry values are searched; a match at index 1, for instance, shows
		// entries[1] as the summary.
		for (i = 0; i < 3; i++) {
			if (activity.entryValues[i].equals(newValue))
				break;
		}
		intervalPreference.setSummary(activity.entries[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the saved interval is in place before the service is
		// restarted below.
		editor.commit();
		if (activity.getString(R.string.pushmode).equals("http")) {
			// Stopping before starting makes the service start afresh rather than only receive
			// another start command.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
