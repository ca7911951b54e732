/*
 * Keeps one socket to the push server open on the thread that runs it, and reconnects in a loop
 * until stop is called. Each pass reads the server address from the settings preferences,
 * connects, sends the parameter line, then turns each received line into a broadcast. An I/O
 * failure or the server closing the stream ends the pass; the socket is closed and the loop pauses
 * before the next try. stop ends the loop from another thread by clearing the flag, closing the
 * socket and interrupting the thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import cn.ralrotra.client3088934.R;

/**
 * TuisongService's connection to the push server. On connecting it sends one line with the
 * common parameters (AppID, loginstr, location); then each line the server sends is one message,
 * a JSON object with SCID, SoftID, NewLastID, NewContent, ZhuiType and ZhuiID, broadcast as the
 * push that BootReceiver shows. A lost connection is tried again after a pause.
 */
public final class PushConnectionRunnable implements Runnable {

    private static final int RETRY_DELAY = 10000;

    private Context context;
    /**
     * Volatile because stop runs on a different thread from the loop that reads these fields.
     */
    private volatile boolean running = true;
    private volatile Socket socket;
    private Thread thread;

    public PushConnectionRunnable(Context context) {
        this.context = context;
    }

    public final void run() {
        thread = Thread.currentThread();
        while (running) {
            // A saved pushserver preference overrides the push_server resource. It is read again
            // on each try, so a change takes effect at the next connection.
            String address = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("pushserver", context.getString(R.string.push_server));
            try {
                socket = new Socket();
                // Host and port are split at the last colon, so "host:9000" connects to host on
                // port 9000, with a ten-second connect timeout.
                socket.connect(new InetSocketAddress(address.substring(0, address.lastIndexOf(':')),
                        Integer.parseInt(address.substring(address.lastIndexOf(':') + 1))), 10000);
                OutputStream out = socket.getOutputStream();
                out.write((UrlBuilder.getCommonParams(context).substring(1) + "\n").getBytes("UTF-8"));
                out.flush();
                ApiClient.logInfo("TuisongService", "connected to " + address);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String line;
                while (running && (line = in.readLine()) != null) {
                    broadcast(line);
                }
            } catch (IOException e) {
                ApiClient.logInfo("TuisongService", "connection to " + address + ": " + e);
            } finally {
                close();
            }
            try {
                if (running) {
                    // Skipped once stopped, so a stopped loop exits without the pause.
                    Thread.sleep(RETRY_DELAY);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void broadcast(String line) {
        try {
            JSONObject json = new JSONObject(line);
            Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.zhui_send_push_name));
            // Limits delivery to receivers in this app's own package; keys missing from the JSON
            // go out as 0 or an empty string.
            intent.setPackage(context.getPackageName());
            intent.putExtra("SCID", json.optInt("SCID"));
            intent.putExtra("SoftID", json.optInt("SoftID"));
            intent.putExtra("NewLastID", json.optLong("NewLastID"));
            intent.putExtra("NewContent", json.optString("NewContent"));
            intent.putExtra("ZhuiType", json.optInt("ZhuiType"));
            intent.putExtra("ZhuiID", json.optInt("ZhuiID"));
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            ApiClient.logInfo("TuisongService", "not a message: " + line);
        }
    }

    /** Ends the connection for good. */
    public final void stop() {
        running = false;
        // Closing the socket makes a blocked connect or readLine throw, and the interrupt ends a
        // pending sleep, so run returns promptly.
        close();
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
