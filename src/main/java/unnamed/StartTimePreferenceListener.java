/*
 * When the start-time list preference changes, shows the chosen value followed by the clock string
 * as its summary. It saves the value as a string under starttime in the app's named private
 * preferences and commits it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3088934.LocalSettingsActivity;
import cn.ralrotra.client3088934.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// A ListPreference passes its chosen entry value as a String, which this cast and the
		// putString below rely on.
		this.preference.setSummary(((String) newValue) + activity.getString(R.string.clock));		
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		return true;
	}
}
