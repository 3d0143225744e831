/*
 * Drives the message tab against the stub server. The first test buys a product through the
 * payment request and moves its order to paid and then shipped through ShopState, checking notice
 * badges, detail text, the stored read status and how the notice list reloads. The second test
 * pushes a file message over the stub's TCP port and follows it from the chat list into a chat and
 * on to a web screen. read() and serviceSends() are shared by these steps, and both block until
 * the app or the stub has answered.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.WebActivity;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.activity.message.NoticeDetailActivity;
import com.norravio.guangyin.activity.message.SystemNoticeActivity;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.responsebean.ParamInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import standin.ShopState;

import static com.norravio.guangyin.MineJobTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices of the message tab, and a web page opened from a chat's file row. */
public class MineNoticeJobTest extends AppTest {

    @Test
    public void systemAndOrderNoticesAreReadAndMarked() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // a bought product whose payment the stand-in then confirms gives an order notice
        ParamInfo p = new ParamInfo();
        p.memberCode = Global.memberCode;
        p.productId = "p1";
        p.productSpecCode = "P001-M";
        p.totalNum = "1";
        p.receiveName = "张三";
        // The payment request must answer code 200, or no order row exists for the lookups below.
        // The first order row is the one just created, and setting its state to 1 is what yields
        // the paid notice.
        assertEquals("200", String.valueOf(NetWorkManager.getRequest().requestAliPayForCar(p).execute().body().code));
        ShopState.setOrderState(String.valueOf(rows("orders").get(0).get("orderNumber")), "1");

        click(main, R.id.m_message_ll);
        // The system notice is read first. read() waits for each badge on its own, so the order
        // badge must still show 1 after the system notice has been opened and cleared.
        assertEquals("欢迎来到本平台，祝您购物愉快。", read(main, R.id.m_system_notice_ll, R.id.m_system_notice_num_tv, "欢迎使用"));
        assertTrue(read(main, R.id.m_order_notice_ll, R.id.m_order_notice_num_tv, "订单已支付").contains("已支付成功"));
        // Opening the order notice's detail is what flips its stored status to 1. It is the only
        // order notice at this point.
        assertEquals("1", rows("orderNotices").get(0).get("status"));

        // a pull shows no stale row while it reloads; the shipping notice then reuses the read row, unread in black
        SystemNoticeActivity list = open(SystemNoticeActivity.class, new Intent().putExtra("title", "订单通知").putExtra("from", "2"));
        // The list is opened with the extras directly rather than through the tab. from=2 with the
        // order title gives the order-notice list, which so far holds only the paid notice.
        RecyclerView notices = list.findViewById(R.id.m_system_notice_rv);
        waitFor(() -> notices.getAdapter().getItemCount() == 1);
        assertEquals("订单已支付", text(row(notices, 0), R.id.m_title_tv));
        // State 2 adds a second notice for the same order.
        ShopState.setOrderState(String.valueOf(rows("orders").get(0).get("orderNumber")), "2");
        BrowseTest.pull(list.findViewById(R.id.refreshLayout));
        // Right after the pull, position 0 has no bound view, which shows the old rows were
        // dropped before the reload finished.
        assertNull(row(notices, 0));
        waitFor(() -> notices.getAdapter().getItemCount() == 2);
        // The newer notice comes first, so position 0 now reuses the view that showed the already
        // read paid notice.
        assertEquals("订单已发货", text(row(notices, 0), R.id.m_title_tv));
        // 0xFF333333 is opaque dark gray in ARGB. A recycled view keeping its read colour would
        // fail this check.
        assertEquals(0xFF333333, ((TextView) row(notices, 0).findViewById(R.id.m_title_tv)).getCurrentTextColor());
    }

    @Test
    public void fileFromAChatOpensAsWebPage() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.m_message_ll);
        // the message tone: Robolectric's media player plays only media it is told of
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        String url = "http://127.0.0.1/files/price.pdf";
        JSONObject file = new JSONObject();
        file.put("fileName", "price.pdf");
        file.put("fileSize", "12KB");
        file.put("fileUrl", url);
        // The file fields travel as a JSON string inside data, so they are serialized twice: once
        // here and once inside the whole frame.
        serviceSends(Global.memberCode, "file", file.toJSONString());

        RecyclerView chats = main.findViewById(R.id.m_message_rv);
        // The incoming message makes one conversation row, and the chat then shows it as its
        // single line.
        waitFor(() -> chats.getAdapter().getItemCount() == 1);
        row(chats, 0).performClick();
        ChatActivity chat = open(ChatActivity.class, started(ChatActivity.class));
        ListView lines = chat.findViewById(R.id.m_chat_lv);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        // The file layout inside the first line carries the name and takes the click.
        View fileRow = row(lines, 0).findViewById(R.id.m_file1_rl);
        assertEquals("price.pdf", text(fileRow, R.id.m_filename1_tv));
        fileRow.performClick();
        WebActivity web = open(WebActivity.class, started(WebActivity.class));
        assertEquals("price.pdf", text(web, R.id.m_title_tv));
        // The web view is not pointed at the file itself. The file URL must be the trailing src
        // value of the URL it loaded.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.m_web_view)).getLastLoadedUrl().endsWith("src=" + url));
    }

    /** Opens a notice list from the message tab and its first row; returns the detail text once the badge is gone. */
    private static String read(MainActivity main, int entry, int badge, String title) {
        // Waiting for the badge to read exactly 1 ensures the notice has been fetched before the
        // entry is tapped. entry and badge are view ids on the main screen, and title is the
        // expected first row title.
        waitFor(() -> main.findViewById(badge).getVisibility() == View.VISIBLE && "1".equals(text(main, badge)));
        click(main, entry);
        SystemNoticeActivity list = open(SystemNoticeActivity.class, started(SystemNoticeActivity.class));
        RecyclerView rows = list.findViewById(R.id.m_system_notice_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(title, text(row(rows, 0), R.id.m_title_tv));
        row(rows, 0).performClick();
        NoticeDetailActivity detail = open(NoticeDetailActivity.class, started(NoticeDetailActivity.class));
        // The badge check runs against the main screen while the detail is open, so marking the
        // notice read must reach the main screen from there. Trimming drops whitespace around the
        // loaded text.
        waitFor(() -> !text(detail, R.id.m_context_tv).isEmpty() && main.findViewById(badge).getVisibility() == View.GONE);
        return text(detail, R.id.m_context_tv).trim();
    }

    /** The customer-service member sends a chat message through the chat stand-in. */
    private static void serviceSends(String to, String type, String data) throws Exception {
        // TcpCont carries the routing header of sender, receiver, transaction and channel. SvcCont
        // wraps the message whose type and data the chat screen reads.
        JSONObject tcp = new JSONObject();
        tcp.put("ServiceType", "message");
        tcp.put("MsgSender", "202012193229306");
        tcp.put("MsgReceiver", to);
        tcp.put("TransactionID", "4711");
        tcp.put("ChannelId", "1");
        JSONObject msg = new JSONObject();
        msg.put("messageType", type);
        msg.put("data", data);
        JSONObject frame = new JSONObject();
        frame.put("TcpCont", tcp);
        frame.put("SvcCont", new JSONObject().fluentPut("Message", msg));
        // The port comes from the system property stub.tcp.port and defaults to 18011.
        // try-with-resources closes the socket after the acknowledgement.
        try (Socket s = new Socket("127.0.0.1", Integer.getInteger("stub.tcp.port", 18011))) {
            OutputStream out = s.getOutputStream();
            // The frame is written as UTF-8, since the payload holds Chinese text, and is ended
            // with the frame delimiter plus a newline.
            out.write((frame.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Reading one byte blocks until the stub replies, so the message is queued before the
            // test starts waiting for the chat row.
            s.getInputStream().read(); // the stand-in's acknowledgement
        }
    }
}
