/*
 * Receives the map SDK's general network and permission callbacks. Every network-state callback
 * logs the state and toasts that the network is unavailable. A permission state of 0 does the same
 * and clears the application's permissionGranted flag, while other permission states are only
 * logged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3088934.MyApplication;
import cn.ralrotra.client3088934.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {
	public final void onGetNetworkState(int state) {
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is "
				+ state);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_unavailable), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int state) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is "
				+ state);
		if (state == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.network_unavailable), Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted = false;
		}
	}
}
