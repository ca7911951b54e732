/*
 * Handles the vibrate checkbox by showing the enabled or disabled string as its summary. It puts
 * the new value under vibrate in an editor for the app's named private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3088934.LocalSettingsActivity;
import cn.ralrotra.client3088934.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Auto-unboxing relies on newValue being a Boolean, which a CheckBoxPreference supplies.
		boolean checked = (Boolean) newValue;
		this.preference.setSummary(checked? activity.getString(R.string.enabled) : activity.getString(R.string.disable));		
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", (Boolean) newValue);
		// Returning true lets the checkbox take the new state.
		return true;
	}
}
