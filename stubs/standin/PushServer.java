package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push server that TuisongService connects to, which can't be had here: a
 * plain-JDK socket server on 127.0.0.1. A client first sends one line with its parameters
 * (AppID=..&amp;loginstr=..); from then on each message given to send() goes to every connected
 * client as one line (a JSON object: SCID, SoftID, NewLastID, NewContent, ZhuiType, ZhuiID).
 * Run on its own, it sends each line typed on its input.
 */
public class PushServer {

    private final ServerSocket serverSocket;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public PushServer start() {
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket client = serverSocket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    /** Reads the client's greeting, then keeps it until it goes away. */
    private void serve(Socket client) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String hello = in.readLine();
            if (hello == null) {
                client.close();
                return;
            }
            System.out.println("push client: " + StandInServer.params(hello).get("AppID"));
            clients.add(client);
            while (in.readLine() != null) {
                // clients say nothing more; the end of input means they left
            }
        } catch (IOException e) {
            // gone
        }
        clients.remove(client);
    }

    /** How many clients are connected and greeted. */
    public int clients() {
        return clients.size();
    }

    /** Sends one message to every connected client. */
    public void send(String message) {
        byte[] line = (message.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8);
        for (Socket client : clients) {
            try {
                OutputStream out = client.getOutputStream();
                out.write(line);
                out.flush();
            } catch (IOException e) {
                clients.remove(client);
            }
        }
    }

    /** The address the app's "pushserver" setting points at (host:port). */
    public String address() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (Socket client : clients) {
            client.close();
        }
        clients.clear();
    }

    public static void main(String[] args) throws IOException {
        PushServer server = new PushServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("push server at " + server.address() + "; each line typed is sent");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            server.send(line);
        }
    }
}
