package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ApiClient;
import unnamed.PushConnectionRunnable;

/**
 * Socket push: keeps a connection to the push server (the "pushserver" setting, host:port, by
 * default the push_server string) and turns each message it sends into the push broadcast that
 * BootReceiver shows. When it stops it says so with "cn.ralrotra.push.destroy", on which
 * BootReceiver starts it again while background notifications are on.
 */
public class TuisongService extends Service {

    private PushConnectionRunnable connection;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApiClient.logInfo("TuisongService", "service create");
        connection = new PushConnectionRunnable(this);
        // The connection runs on its own thread, since service callbacks run on the main thread.
        new Thread(connection).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills the service, it recreates it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ApiClient.logInfo("TuisongService", "onDestroy");
        // The connection is stopped before the destroy broadcast goes out.
        connection.stop();
        // The broadcast is limited to this app's package.
        sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
        super.onDestroy();
    }
}
