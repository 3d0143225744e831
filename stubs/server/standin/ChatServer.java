/*
 * Stand-in for the shop's TCP chat server (Api.socketIp:Api.socketPort), which cannot be had.
 * It speaks the client's framing (one-line JSON + "##@@\n", UTF-8) and datagrams: bind/receive
 * register the member's newest connection and deliver its offline queue, ping is answered, a
 * message is acknowledged "OK" to its sender, delivered to its receiver with the sender's profile
 * (from ShopState) and recorded in ShopState; the receiver's "SUCCESS" receipt goes back to the
 * sender. Listens on 127.0.0.1 only.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatServer {

    private static ServerSocket server;
    private static Thread acceptThread;
    /** memberCode -> the connection of its latest bind/receive. */
    private static final Map<String, Conn> members = new HashMap<>();
    /** memberCode -> frames that waited while it had no connection. */
    private static final Map<String, List<String>> offline = new HashMap<>();
    private static final Set<Conn> conns = new HashSet<>();

    /** Starts the stand-in alone, for the desktop client (README): port from args[0], default 8011. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8011);
        System.out.println("chat stand-in listening on 127.0.0.1:" + server.getLocalPort());
        acceptThread.join();
    }

    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        ServerSocket ss;
        try {
            ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = ss;
        acceptThread = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Conn c = new Conn(ss.accept());
                    synchronized (ChatServer.class) {
                        conns.add(c);
                    }
                    c.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "chat-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        try {
            server.close();
            // the port is free only once the accept thread has left accept()
            acceptThread.join(2000);
        } catch (IOException | InterruptedException ignored) {
        }
        for (Conn c : conns) {
            c.close();
        }
        server = null;
        conns.clear();
        members.clear();
        offline.clear();
    }

    /** One client socket, read on its own thread. */
    private static class Conn extends Thread {
        final Socket socket;
        final Writer out;
        String channelId;

        Conn(Socket socket) throws IOException {
            super("chat-conn");
            setDaemon(true);
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    for (String frame : line.split("##@@")) {
                        if (!frame.trim().isEmpty()) {
                            try {
                                handle(this, JSON.parseObject(frame));
                            } catch (RuntimeException e) {
                                System.out.println("chat stand-in: bad frame " + frame + ": " + e);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // connection reset: same as EOF
            }
            synchronized (ChatServer.class) {
                conns.remove(this);
                members.values().removeIf(c -> c == this);
            }
            close();
        }

        synchronized boolean send(String json) {
            try {
                out.write(json + "##@@\n");
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void handle(Conn conn, JSONObject frame) {
        JSONObject tcp = frame.getJSONObject("TcpCont");
        JSONObject svc = frame.getJSONObject("SvcCont");
        JSONObject message = svc == null ? null : keyIgnoreCase(svc, "Message");
        String type = tcp.getString("ServiceType");
        String from = tcp.getString("MsgSender");
        String to = tcp.getString("MsgReceiver");
        String id = tcp.getString("TransactionID");
        if ("bind".equals(type) || "receive".equals(type)) {
            conn.channelId = tcp.getString("ChannelId");
            List<String> waiting;
            synchronized (ChatServer.class) {
                members.put(from, conn);
                waiting = offline.remove(from);
            }
            if (waiting != null) {
                for (String f : waiting) {
                    deliver(from, f);
                }
            }
        } else if ("ping".equals(type)) {
            conn.send(back(from, id, tcp.getString("ChannelId"), "ping"));
        } else if ("message".equals(type)) {
            if (to == null || to.isEmpty() || message == null) {
                return; // group messages: no group membership is known here
            }
            String messageType = message.getString("messageType");
            String data = message.getString("data");
            long now = System.currentTimeMillis();
            ShopState.recordChat(from, to, messageType, data, id, now);
            conn.send(back(from, id, tcp.getString("ChannelId"), "message"));

            Map<String, Object> profile = ShopState.memberProfile(from);
            JSONObject sender = profile != null ? new JSONObject(profile) : new JSONObject();
            sender.putIfAbsent("memberCode", from);
            JSONObject outTcp = new JSONObject();
            outTcp.put("ServiceType", "message");
            outTcp.put("MsgSender", from);
            outTcp.put("MsgReceiver", to);
            outTcp.put("TransactionID", id);
            outTcp.put("ChannelId", tcp.getString("ChannelId"));
            outTcp.put("SendTime", tcp.getLongValue("SendTime"));
            outTcp.put("serverTime", now);
            JSONObject outMsg = new JSONObject();
            outMsg.put("messageType", messageType);
            outMsg.put("data", data);
            JSONObject outSvc = new JSONObject();
            outSvc.put("Message", outMsg);
            outSvc.put("sender", sender);
            JSONObject out = new JSONObject();
            out.put("TcpCont", outTcp);
            out.put("SvcCont", outSvc);
            deliver(to, out.toJSONString());
        } else if ("back".equals(type) && message != null
                && "SUCCESS".equals(message.getString("resultCode"))
                && to != null && !to.isEmpty() && !"Server".equals(to)) {
            // the receiver's automatic receipt: its MsgReceiver is the original sender
            deliver(to, frame.toJSONString());
        }
    }

    /** Sends to the member's latest connection, or queues it until the member's next bind/receive. */
    private static void deliver(String memberCode, String json) {
        Conn c;
        synchronized (ChatServer.class) {
            c = members.get(memberCode);
            if (c == null) {
                // queued under the same lock as bind's take-over, so no frame slips between them
                offline.computeIfAbsent(memberCode, k -> new ArrayList<>()).add(json);
                return;
            }
        }
        if (!c.send(json)) {
            synchronized (ChatServer.class) {
                offline.computeIfAbsent(memberCode, k -> new ArrayList<>()).add(json);
            }
        }
    }

    /** A "back" frame answering the frame with TransactionID id: resultCode OK. */
    private static String back(String to, String id, String channelId, String messageType) {
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", "back");
        tcp.put("MsgSender", "Server");
        tcp.put("MsgReceiver", to);
        tcp.put("TransactionID", id);
        tcp.put("ChannelId", channelId);
        tcp.put("serverTime", System.currentTimeMillis());
        JSONObject msg = new JSONObject();
        msg.put("messageType", messageType);
        msg.put("resultCode", "OK");
        msg.put("transactionID", id);
        msg.put("serverDate", System.currentTimeMillis());
        JSONObject svc = new JSONObject();
        svc.put("Message", msg);
        JSONObject out = new JSONObject();
        out.put("TcpCont", tcp);
        out.put("SvcCont", svc);
        return out.toJSONString();
    }

    private static JSONObject keyIgnoreCase(JSONObject o, String key) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue() instanceof JSONObject) {
                return (JSONObject) e.getValue();
            }
        }
        return null;
    }
}
