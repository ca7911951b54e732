/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the background
 * service that matches the transport-layer string resource, updates the checkbox summary, and
 * stores the new state under bgnotification in the app's named private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3088934.CheckNewService;
import cn.ralrotra.client3088934.LocalSettingsActivity;
import cn.ralrotra.client3088934.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3088934_preferences", Context.MODE_PRIVATE).edit();
		// A CheckBoxPreference passes its new state as a Boolean, so this cast holds for that
		// preference.
		boolean isChecked = ((Boolean) newValue).booleanValue();
		if (isChecked) {
			// Only the values http and socket pick a service. With any other value no service is
			// started or stopped, but the summary and flag are still written.
			if (activity.getString(R.string.TRANSPORT_LAYER).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.TRANSPORT_LAYER).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));			
			this.preference.setSummary(activity.getString(R.string.enabled));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.TRANSPORT_LAYER).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.TRANSPORT_LAYER).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));			
			this.preference.setSummary(activity.getString(R.string.disable));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the preference framework accept and show the new checked state.
		return true;
	}
}
