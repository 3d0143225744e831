/*
 * Drives chat end to end under Robolectric: the app's YunLanTcpClient singleton talks to
 * ChatServer on a local port. Other members are extra YunLanTcpClient copies, each loaded through
 * its own URLClassLoader and driven by reflection through call. freshChat restarts the server and
 * hooks ShadowMediaPlayer before each test, so every player the app creates lands in players.
 * closeAll hangs up each extra member, then the app client, then tears down every screen recorded
 * in screens. Tests check list rows, the conversation list, unread badges, stored ChatInfo
 * records, and which tone started and was released.
 */
package com.norravio.guangyin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.dao.ChatInfo;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.GreenDaoUtils;
import com.norravio.tcp.client.YunLanTcpClient;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import standin.ChatServer;
import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat through the app's own TCP client and the chat stand-in. */
public class ChatJobTest extends AppTest {
    /**
     * The one port ChatServer listens on and that the app client and every extra member dial; a
     * JVM system property can override the default.
     */
    private static final int PORT = Integer.getInteger("stub.tcp.port", 18011);
    /** The seeded customer service (home banner chat) and the owner of store s1. */
    private static final String SERVICE = "202012193229306";
    private static final String STORE_OWNER = "100001";

    /** Chat screens opened: a live one clears the unread marks of its member, so each is closed. */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Extra clients made by member, each from its own class loader, so their classes differ from
     * the test's; they are typed as Object, reached only by reflection, and hung up in closeAll.
     */
    private final List<Object> members = new ArrayList<>();
    /**
     * Shadows of every MediaPlayer the app creates, added by the create listener; copy-on-write
     * because the listener may add while a waitFor lambda streams over the list.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    /**
     * Order matters: the app client is hung up before the server stops, so it does not keep a link
     * to the old server.
     */
    @Before
    public void freshChat() {
        // the app's client is a process singleton: drop a link an earlier test left, and the
        // stand-in's bindings and offline queues with it
        hangUp(YunLanTcpClient.getInstance());
        // Stopping and then starting on the same PORT gives every test an empty server with no
        // bindings or held messages.
        ChatServer.stop();
        ChatServer.start(PORT);
        // sounds play as on a device (Robolectric's MediaPlayer.create gives null without media info)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // From here on every created player is recorded, so waitForSound and the voice check can
        // read its state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Members are hung up before the app client, and screens go last; each screen runs pause, stop
     * and destroy so its teardown callbacks run.
     */
    @After
    public void closeAll() {
        for (Object member : members) {
            hangUp(member);
        }
        hangUp(YunLanTcpClient.getInstance());
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * One full conversation with the seeded service: a text held while the service is offline and
     * delivered when it binds, a reply on the message tab, unread counts and badge, the reminder
     * tone, and reopening the chat from the row.
     */
    @Test
    public void twoMembersExchangeAText() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View badge = main.findViewById(R.id.m_all_chat_count_tv);
        // The badge must be hidden first, so the later VISIBLE check proves that the reply made it
        // appear.
        waitFor(() -> YunLanTcpClient.getInstance().bConnected && badge.getVisibility() == View.GONE);
        // an earlier voice whose file is already here
        GreenDaoUtils.addReceiveChatVoice((Data) stored(), "v1", "示例广告客服", null, SERVICE, "3", "http://127.0.0.1/files/hi.mp3", "3", "friend", "1", "1");
        // The file name matches the last segment of the voice URL stored just above; the file is
        // created empty.
        File voice = new File(main.getFilesDir(), "voice_" + SERVICE + "/hi.mp3");
        voice.getParentFile().mkdirs();
        voice.createNewFile();
        // The home tip row must start a chat addressed to the service; that intent is then opened
        // by hand through chat.
        click(main, R.id.m_tip_rl);
        Intent toChat = next();
        assertEquals(SERVICE, toChat.getStringExtra("receiveMemberCode"));
        ActivityController<ChatActivity> chatScreen = chat(toChat);
        ChatActivity chat = chatScreen.get();
        ListView lines = chat.findViewById(R.id.m_chat_lv);
        // At first the seeded voice is the only row.
        waitFor(() -> lines.getAdapter().getCount() == 1);
        // a second tap on the voice stops and releases the first tap's player
        MineJobTest.row(lines, 0).findViewById(R.id.m_voice1_ll).performClick();
        MineJobTest.row(lines, 0).findViewById(R.id.m_voice1_ll).performClick();
        // The player before the last one was created by the first tap; END means the second tap
        // released it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
        type(chat, R.id.m_input_et, "你好，在吗");
        click(chat, R.id.m_send_tv);
        // the service is offline: the stand-in accepts the text ("OK", shown as sending) and holds it
        waitFor(() -> "OK".equals(status(chat, "你好，在吗")));
        Object service = member(SERVICE);
        // its bind delivers the held text; the service's receipt turns the row to sent
        waitFor(() -> "SUCCESS".equals(status(chat, "你好，在吗")));

        click(chat, R.id.m_back_ll);
        // The chat screen is destroyed and dropped from screens before the message tab opens,
        // because a live chat screen clears its member's unread marks and would erase the count
        // checked below.
        chatScreen.pause().stop().destroy();
        screens.remove(chatScreen);
        click(main, R.id.m_message_ll);
        RecyclerView list = main.findViewById(R.id.m_message_rv);
        waitFor(() -> "你好，在吗".equals(rowText(list)));
        // The service replies to the app's own member code, so the first conversation row must
        // switch to that reply.
        call(service, "sendMessage", "在的，请讲", "text", Global.memberCode);
        waitFor(() -> "在的，请讲".equals(rowText(list)));
        // two reloads at once still give one row per contact
        RxBus.get().post("refresh", "chat");
        RxBus.get().post("refresh", "chat");
        // Lets both reloads finish before counting rows; a contact listed twice would give a count
        // of 2.
        idleFor(500);
        waitFor(() -> "在的，请讲".equals(rowText(list)));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // One unread reply gives a count of 1 on the row.
        assertEquals("1", text(row, R.id.m_count_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_count_tv).getVisibility());
        List<ChatInfo> stored = GreenDaoUtils.getChatRecord(Global.memberCode, SERVICE);
        // The stored reply is unread (isRead 0) and has senderType 1, the value an incoming
        // message carries.
        assertTrue(stored.stream().anyMatch(c -> "在的，请讲".equals(c.text) && "0".equals(c.isRead) && "1".equals(c.senderType)));
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // An incoming chat plays message_remind, not order_remind.
        waitForSound(R.raw.message_remind);
        row.performClick();
        assertEquals(SERVICE, next().getStringExtra("receiveMemberCode"));
    }

    /**
     * Seeds four history messages with the store owner, opens the chat from a product page, sends
     * a camera photo through the picker, resends an earlier failed picture, lets one upload fail,
     * and sends a text while the screen closes.
     */
    @Test
    public void pictureFromThePickerIsUploadedAndSentAsImage() throws Exception {
        // The history is recorded from 60 s down to 30 s before now, so the rows load in this
        // order; the IDs h1 to h4 let rows be found later.
        ShopState.recordChat("100003", STORE_OWNER, "text", "今天营业吗", "h1", System.currentTimeMillis() - 60000);
        ShopState.recordChat(STORE_OWNER, "100003", "text", "营业的", "h2", System.currentTimeMillis() - 50000);
        // a voice and a file in the history, as the app sends them
        ShopState.recordChat(STORE_OWNER, "100003", "voice", "{\"voiceLength\":\"3\",\"voiceUrl\":\"http://127.0.0.1/files/v.mp3\"}", "h3", System.currentTimeMillis() - 40000);
        ShopState.recordChat("100003", STORE_OWNER, "file", "{\"fileName\":\"报价.xls\",\"fileSize\":\"12KB\",\"fileUrl\":\"http://127.0.0.1/files/a.xls\"}", "h4", System.currentTimeMillis() - 30000);
        signIn();
        open(MainActivity.class, null);
        waitFor(() -> YunLanTcpClient.getInstance().bConnected);
        String oldPicture = "http://127.0.0.1/files/old.jpg";
        // Stored with sendType 2 (a picture) and status FALSE, so its row shows the failed icon
        // used further down.
        GreenDaoUtils.addChatSend((Data) stored(), "f1", "茶香小铺", null, STORE_OWNER, Global.memberCode, "2", oldPicture, "friend", "2", "FALSE");
        CommodityDetailActivity detail = open(CommodityDetailActivity.class,
                new Intent().putExtra("productId", "p1").putExtra("productCode", "P001"));
        // The connect button is tapped again on each poll until it starts a chat with the store
        // owner; chat then opens that intent and records the screen.
        waitFor(() -> { click(detail, R.id.m_connect_merchant_tv);
            Intent next = next();
            return next != null && STORE_OWNER.equals(next.getStringExtra("receiveMemberCode")) && chat(next) != null; });
        // The screen that chat recorded last is this chat.
        ChatActivity chat = (ChatActivity) screens.get(screens.size() - 1).get();

        // Opens the add board and picks its first item, which starts the picker for a result.
        click(chat, R.id.m_add_iv);
        ((GridView) chat.findViewById(R.id.m_board_gv)).performItemClick(null, 0, 0); // 相册
        // The request intent is kept so the picker's answer can later be delivered back with it.
        ShadowActivity.IntentForResult toPicker = shadowOf(chat).getNextStartedActivityForResult();
        // the picker's camera button: a camera app takes a shot into the picker's file
        IntentFilter shoot = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        shoot.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity for ACTION_IMAGE_CAPTURE makes the capture intent resolvable, so
        // the picker's camera button can start it.
        ComponentName cameraApp = new ComponentName("cam", "cam.Shoot");
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(cameraApp, shoot);
        MatisseActivity picker = open(MatisseActivity.class, toPicker.intent);
        byText(picker.getWindow().getDecorView(), "拍照").performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        // A solid 800x600 bitmap compressed as JPEG gives the upload a real, non-empty image.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // the camera writes the file behind the picker's external_files uri
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT's path starts with /external_files/, and the rest is relative to the
        // picker's external files dir; for example /external_files/Pictures/a.jpg becomes
        // Pictures/a.jpg under that dir.
        try (OutputStream out = new FileOutputStream(new File(picker.getExternalFilesDir(null),
                output.getPath().substring("/external_files/".length())))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK from the camera must make the picker finish with the photo as its result.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go to the chat, as the system would deliver
        // them.
        shadowOf(chat).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // the acknowledged image, on the list reloaded with the history from /information/queryMessageList
        Predicate<ChatInfo> sentImage = c -> "2".equals(c.sendType) && "OK".equals(c.messageStatus);
        // All four history rows must also be present, which shows the list was reloaded rather
        // than only appended to.
        waitFor(() -> item(chat, sentImage) != null && item(chat, c -> "今天营业吗".equals(c.text)) != null
                && item(chat, c -> "营业的".equals(c.text) && "1".equals(c.senderType) && STORE_OWNER.equals(c.memberCode)) != null
                && item(chat, c -> "h3".equals(c.transactionID)) != null && item(chat, c -> "h4".equals(c.transactionID)) != null);
        // every row draws, and the history voice and file show their length and name
        ListView lines = chat.findViewById(R.id.m_chat_lv);
        ListAdapter rows = lines.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Every row is drawn into a fresh view, so a row type that cannot bind throws here.
            View drawn = rows.getView(i, null, lines);
            String id = ((ChatInfo) rows.getItem(i)).transactionID;
            if ("h3".equals(id)) assertEquals("3", text(drawn, R.id.m_min1_tv));
            if ("h4".equals(id)) assertEquals("报价.xls", text(drawn, R.id.m_filename2_tv));
        }
        ChatInfo sent = item(chat, sentImage);
        // The picture URL stored on the sent row must be served as a non-empty JPEG.
        URLConnection served = new URL(sent.pic).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        assertTrue(served.getContentLength() > 0);

        // the failed icon of an earlier picture sends it again, while a draft is in the box
        type(chat, R.id.m_input_et, "稍等");
        // Stops at the first row whose transaction ID is f1, the failed picture stored earlier.
        int failed = 0;
        while (!"f1".equals(((ChatInfo) lines.getAdapter().getItem(failed)).transactionID)) failed++;
        MineJobTest.row(lines, failed).findViewById(R.id.m_status2_ll).performClick();
        // The resend keeps the old picture URL and ends acknowledged.
        waitFor(() -> item(chat, c -> oldPicture.equals(c.pic) && "OK".equals(c.messageStatus)) != null);

        // an upload that fails hides its loading dialog
        reachable(false);
        // With the network unreachable, the same picker result is delivered again, so this upload
        // fails.
        shadowOf(chat).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Reachability comes back for the steps that follow.
        reachable(true);

        // a text sent as the screen closes is stored; its late list update finds no list
        type(chat, R.id.m_input_et, "先这样");
        chat.findViewById(R.id.m_send_tv).performClick();
        // The screen is destroyed right after the tap, before the send completes; the record must
        // still reach the database.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        waitFor(() -> GreenDaoUtils.getChatRecord(Global.memberCode, STORE_OWNER).stream().anyMatch(c -> "先这样".equals(c.text)));
        // A short idle lets the late list update run inside this test, after the screen is gone.
        idleFor(100);
    }

    /**
     * Opening the message tab connects the client under the signed-in member code and shows the
     * notice badges from the seeded notices.
     */
    @Test
    public void messageTabConnectsAndCountsNotices() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.m_message_ll);
        waitFor(() -> YunLanTcpClient.getInstance().bConnected);
        // senderCode is a static of the client class, so it reflects the app's singleton.
        assertEquals(Global.memberCode, YunLanTcpClient.senderCode);
        TextView system = main.findViewById(R.id.m_system_notice_num_tv);
        TextView orders = main.findViewById(R.id.m_order_notice_num_tv);
        // one unread seeded system notice; no order notice, so that badge is hidden
        waitFor(() -> system.getVisibility() == View.VISIBLE && "1".contentEquals(system.getText())
                && orders.getVisibility() == View.GONE);
    }

    /**
     * An order alert text only plays order_remind and stores nothing; an image sent afterwards is
     * stored with the sender's name and plays the message tone.
     */
    @Test
    public void orderAlertOnlyPlaysTheToneAndAChatIsStored() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View badge = main.findViewById(R.id.m_all_chat_count_tv);
        waitFor(() -> YunLanTcpClient.getInstance().bConnected && badge.getVisibility() == View.GONE);
        // The store owner's member has its own class loader and sends through ChatServer to the
        // app's member code.
        Object store = member(STORE_OWNER);
        call(store, "sendMessage", "您有新的订单，请及时处理", "text", Global.memberCode);
        waitForSound(R.raw.order_remind);
        // The alert left no chat record.
        assertTrue(GreenDaoUtils.getChatRecord(Global.memberCode, STORE_OWNER).isEmpty());

        call(store, "sendMessage", "http://127.0.0.1/files/x.jpg", "image", Global.memberCode);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        waitForSound(R.raw.message_remind);
        List<ChatInfo> stored = GreenDaoUtils.getChatRecord(Global.memberCode, STORE_OWNER);
        assertEquals(1, stored.size());
        // An incoming image is stored with sendType 2 and its URL in pic.
        assertEquals("2", stored.get(0).sendType);
        assertEquals("http://127.0.0.1/files/x.jpg", stored.get(0).pic);
        assertEquals("茶香小铺", stored.get(0).memberName);
    }

    /**
     * Malformed and unknown frames are dropped without breaking the link, a ping reply keeps the
     * channel, and a link that ends or goes stale is dialled again.
     */
    @Test
    public void unknownFramesAreIgnoredAndAPingKeepsTheLink() throws Exception {
        signIn();
        open(MainActivity.class, null);
        waitFor(() -> YunLanTcpClient.getInstance().bConnected);
        Object store = member(STORE_OWNER);
        // Text that is not JSON, and a frame with an unknown ServiceType, must both be dropped.
        call(store, "sendDatagramMessage", "not a datagram");
        call(store, "sendDatagramMessage", "{\"TcpCont\":{\"ServiceType\":\"hello\",\"MsgSender\":\"" + STORE_OWNER
                + "\"},\"SvcCont\":{\"Message\":{}}}");
        // A location message is not stored either, so the only stored record is the text sent
        // after it.
        call(store, "sendMessage", "30.28,120.15", "location", Global.memberCode);
        call(store, "sendMessage", "还在吗", "text", Global.memberCode);
        waitFor(() -> !GreenDaoUtils.getChatRecord(Global.memberCode, STORE_OWNER).isEmpty());
        List<ChatInfo> stored = GreenDaoUtils.getChatRecord(Global.memberCode, STORE_OWNER);
        assertEquals(1, stored.size());
        assertEquals("还在吗", stored.get(0).text);
        waitForSound(R.raw.message_remind);

        YunLanTcpClient app = YunLanTcpClient.getInstance();
        String channel = YunLanTcpClient.channelId;
        Date before = new Date();
        // Sleeping 5 ms makes any ping time set later strictly after before.
        Thread.sleep(5);
        // Sends a ping; the wait below sees ChatServer's reply move the last ping time.
        app.pingTaskWorking();
        // the stand-in's ping reply refreshes the ping time, so the checker keeps this link
        waitFor(() -> app.getLastPingTime().after(before));
        // With a fresh ping time the checker keeps the same channel ID and stays connected.
        app.checkPingTaskWorking();
        assertEquals(channel, YunLanTcpClient.channelId);
        assertTrue(app.bConnected);

        // a link the server ends is dialled again; a stale one is dialled again with its socket closed
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            // Re-inits the app client towards this socket, with TestBean.class as the last
            // argument.
            app.init("127.0.0.1", server.getLocalPort(), 10, Global.memberCode, TestBean.class);
            // Closing the first accepted socket ends that link, so the client must dial a second
            // time.
            server.accept().close();
            Socket second = server.accept();
            second.setSoTimeout(5000);
            // the redial holds this link once its bind arrives
            InputStream stale = second.getInputStream();
            // Reads up to the first newline, the end of the bind frame the redialled client sends.
            while (stale.read() != '\n') { }
            // A last ping time at the epoch makes the link look stale, so the checker must dial
            // again.
            app.setLastPingTime(new Date(0));
            app.checkPingTaskWorking();
            // A third accepted connection shows that the redial happened.
            server.accept();
            // Reaching end of stream shows that the stale socket was closed.
            while (stale.read() != -1) { }
            hangUp(app);
        }
    }

    // ---- helpers ----

    private ActivityController<ChatActivity> chat(Intent intent) {
        // setup runs the screen from create to resume; the controller is recorded so closeAll
        // tears it down.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** Waits until the tone has started, so no sound thread outlives the test, then until its player is released. */
    private void waitForSound(int tone) {
        // The list may hold several players for one tone; any one of them STARTED is enough.
        waitFor(() -> players.stream().anyMatch(p -> p.getSourceResId() == tone
                && p.getState() == ShadowMediaPlayer.State.STARTED));
        // Advances the main looper's clock by two seconds before checking that every player of
        // this tone reached END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> players.stream().filter(p -> p.getSourceResId() == tone).allMatch(p -> p.getState() == ShadowMediaPlayer.State.END));
    }

    /**
     * Returns the first ChatInfo row that the predicate accepts, or null when none does; rows of
     * any other type are skipped.
     */
    static ChatInfo item(ChatActivity chat, Predicate<ChatInfo> which) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.m_chat_lv)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            if (o instanceof ChatInfo && which.test((ChatInfo) o)) {
                return (ChatInfo) o;
            }
        }
        return null;
    }

    /**
     * Null when no row has that text, so a wait on the status keeps polling.
     */
    private static String status(ChatActivity chat, String text) {
        ChatInfo c = item(chat, x -> text.equals(x.text));
        return c == null ? null : c.messageStatus;
    }

    /** The last message shown on the first conversation row. */
    private static String rowText(RecyclerView list) {
        // Null until the first row has been laid out.
        View row = list.getLayoutManager().findViewByPosition(0);
        return row == null ? null : text(row, R.id.m_content_tv);
    }

    /**
     * A second member: the app's own YunLanTcpClient, started as StartClient starts it (init with
     * ClientMessageHandler, which only logs; RecvThread sends the receipts), but loaded by a class
     * loader of its own, so its singleton and statics are its own, as on a second device.
     */
    private Object member(String memberCode) throws Exception {
        // The loader sees only the roots of the client's and fastjson's classes over the platform
        // loader, so YunLanTcpClient and its statics are loaded anew for each member.
        ClassLoader device = new URLClassLoader(new URL[]{root("com/norravio/tcp/client/YunLanTcpClient.class"),
                root("com/alibaba/fastjson/JSON.class")}, ClassLoader.getPlatformClassLoader());
        Class<?> client = device.loadClass("com.norravio.tcp.client.YunLanTcpClient");
        // getInstance on the freshly loaded class returns a singleton separate from the app's.
        Object member = client.getMethod("getInstance").invoke(null);
        members.add(member);
        // PORT is passed boxed; call matches by name and argument count only, so boxing does not
        // matter.
        call(member, "init", "127.0.0.1", PORT, 10, memberCode, device.loadClass("com.norravio.tcp.start.ClientMessageHandler"));
        return member;
    }

    /**
     * Cuts the resource path off its URL to get the classpath root, and turns a jar URL into the
     * jar file's URL: jar:file:/x.jar!/a/B.class with resource a/B.class gives jar:file:/x.jar!/,
     * and then file:/x.jar.
     */
    private static URL root(String resource) throws Exception {
        String url = ClassLoader.getSystemResource(resource).toString();
        url = url.substring(0, url.length() - resource.length());
        return new URL(url.startsWith("jar:") ? url.substring(4, url.length() - 2) : url);
    }

    /**
     * Invokes the first public method found with that name and argument count, without checking
     * parameter types; throws NoSuchMethodException when none matches.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Stops a client through its own API: timers and receive thread off, socket closed. */
    private static void hangUp(Object client) {
        // Any reflective failure is rethrown unchecked, so a failed hang-up fails the test or its
        // setup.
        try {
            call(client, "disconnect");
            call(client, "closedSocket");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
