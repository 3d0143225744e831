/*
 * Exercises the mine tab under Robolectric: adding, editing and deleting an address against the
 * server's address rows, and the form's refusal toasts. It also covers the profile name change,
 * dialling the service phone with and without permission, the welcome text, and the wallet balance
 * with pull-to-refresh. The static helpers wait for started activities, lay out list rows, pick
 * from the city popup, and drive the Matisse picker against the Gallery provider; ChatJobTest uses
 * row.
 */
package com.norravio.guangyin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.mine.AddAddressActivity;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.MyRewardActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
import com.norravio.guangyin.activity.mine.WelcomeDetailActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the mine tab: addresses, profile, service phone, welcome text, rewards. */
public class MineJobTest extends AppTest {

    @Test
    public void addressAddedEditedAndDeleted() {
        MainActivity main = mineTab();
        click(main, R.id.lt_mine_adress);
        Intent list = started(ReceiveAddressActivity.class);
        // The list screen is kept as a controller so that pause and resume can reload it after
        // each change.
        ActivityController<ReceiveAddressActivity> c = Robolectric.buildActivity(ReceiveAddressActivity.class, list).setup();
        ReceiveAddressActivity addresses = c.get();
        click(addresses, R.id.m_right_tv);
        AddAddressActivity add = open(AddAddressActivity.class, started(AddAddressActivity.class));
        type(add, R.id.m_name_et, "张三");
        type(add, R.id.m_phone_et, "13900000000");
        type(add, R.id.m_area_detail_et, "长安街1号");
        click(add, R.id.m_area_tv);
        chooseFirst();
        // The first province, city and area join into one area text.
        assertEquals("北京市北京市东城区", text(add, R.id.m_area_tv));
        click(add, R.id.m_right_tv);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The server row stores the first area's code; its id is kept to prove that the edit
        // updates the same row.
        Map<String, Object> a = rows("addresses").get(0);
        assertEquals("张三", a.get("receiveName"));
        assertEquals("110101", a.get("areaCode"));
        Object id = a.get("id");

        c.pause().resume();
        RecyclerView rv = addresses.findViewById(R.id.rcAddress);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("北京市北京市东城区长安街1号", text(row(rv, 0), R.id.m_address_tv));
        // The edit button opens the form already filled with the row's values.
        row(rv, 0).findViewById(R.id.m_edit_tv).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, started(AddAddressActivity.class));
        assertEquals("张三", text(edit, R.id.m_name_et));
        type(edit, R.id.m_name_et, "李四");
        click(edit, R.id.m_right_tv);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("addresses").size());
        assertEquals("李四", rows("addresses").get(0).get("receiveName"));
        // An edit replaces in place: still one row, with the same id.
        assertEquals(id, rows("addresses").get(0).get("id"));

        c.pause().resume();
        waitFor(() -> "李四".equals(text(row(rv, 0), R.id.m_name_tv)));
        row(rv, 0).findViewById(R.id.m_delete_tv).performClick();
        // A delete clears both the server rows and the list adapter.
        waitFor(() -> rows("addresses").isEmpty() && rv.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each missing field is refused with its own toast, in form order: name, phone, area, detail.
     * Nothing reaches the server.
     */
    @Test
    public void addressFormRefusesMissingFields() {
        mineTab();
        AddAddressActivity add = open(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", "0"));
        refused(add, R.id.m_right_tv, "请输入收货人姓名");
        type(add, R.id.m_name_et, "张三");
        refused(add, R.id.m_right_tv, "请输入手机号码");
        type(add, R.id.m_phone_et, "13900000000");
        refused(add, R.id.m_right_tv, "请选择所在地区");
        click(add, R.id.m_area_tv);
        chooseFirst();
        refused(add, R.id.m_right_tv, "请输入详细地址");
        assertTrue(rows("addresses").isEmpty());
    }

    @Test
    public void mineTabShowsTheMemberAndTheNewNickname() {
        MainActivity main = mineTab();
        assertEquals("手机号：" + PHONE, text(main, R.id.m_phone_tv));
        assertEquals("您是第4注册用户", text(main, R.id.m_id_tv));
        click(main, R.id.m_change_information_ll);
        MyInformationActivity info = open(MyInformationActivity.class, started(MyInformationActivity.class));
        assertEquals("演示用户", text(info, R.id.m_name_et));
        type(info, R.id.m_name_et, "新昵称");
        click(info, R.id.m_right_tv);
        waitFor(info::isFinishing);
        // The profile screen returns the new name as its result, and the server row holds it too.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("新昵称", shadowOf(info).getResultIntent().getStringExtra("name"));
        assertEquals("新昵称", memberRow(PHONE).get("memberName"));

        // the mine tab tapped, then the main screen left before the profile answer arrives
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idleFor(1000);
        // The tap and the teardown run while ShopState's class lock is held, so any server code
        // synchronized on that class waits until the screen is gone.
        synchronized (ShopState.class) {
            click(left.get(), R.id.m_mine_ll);
            left.pause().stop().destroy();
        }
        // Idling afterwards lets the late answer reach the destroyed screen inside this test.
        idleFor(1000);
    }

    @Test
    public void servicePhoneIsCalled() {
        MainActivity main = mineTab();
        // without the call permission the dialer opens with the number; with it the call starts
        for (String action : new String[]{Intent.ACTION_DIAL, Intent.ACTION_CALL}) {
            click(main, R.id.lt_kf);
            // Waits for the dialog whose layout holds the phone view, not just any dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.m_service_phone_tv) != null);
            Dialog call = ShadowDialog.getLatestDialog();
            assertEquals("400-000-0000", text(call.findViewById(android.R.id.content), R.id.m_service_phone_tv));
            call.findViewById(R.id.m_service_phone_tv).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.m_positive_tv).performClick();
            // started(null) takes the next intent without a component, the implicit dial or call.
            Intent dial = started(null);
            assertEquals(action, dial.getAction());
            assertEquals("tel:400-000-0000", dial.getDataString());
            // The permission is granted at the end of the first pass, so the second pass expects
            // ACTION_CALL.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
    }

    @Test
    public void welcomeTextAndRewardsAreShown() {
        MainActivity main = mineTab();
        click(main, R.id.tv_detail);
        WelcomeDetailActivity welcome = open(WelcomeDetailActivity.class, started(WelcomeDetailActivity.class));
        waitFor(() -> text(welcome, R.id.m_context_tv).contains("欢迎加入！新人下单可使用钱包抵扣。"));
        // The wallet shows burseMoney rounded to two places, so 3.456 gives 3.46.
        memberRow(PHONE).put("burseMoney", "3.456");
        click(main, R.id.lt_wallet);
        MyRewardActivity reward = open(MyRewardActivity.class, started(MyRewardActivity.class));
        waitFor(() -> "3.46".equals(text(reward, R.id.m_reward_tv)));

        // a pull whose request fails ends, so the next pull loads the balance again
        reachable(false);
        // The request fails, and the pull must still end so that its loading dialog hides.
        BrowseTest.pull(reward.findViewById(R.id.refresh_layout));
        waitFor(() -> !reward.mLoadingDialog.isShowing());
        reachable(true);
        // 7 shows as 7.00, proving that the second pull loaded the balance again.
        memberRow(PHONE).put("burseMoney", "7");
        BrowseTest.pull(reward.findViewById(R.id.refresh_layout));
        waitFor(() -> "7.00".equals(text(reward, R.id.m_reward_tv)));
    }

    // ---- helpers ----

    /** Signs in, opens the main screen and its mine tab, and waits for the member's profile. */
    static MainActivity mineTab() {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.m_mine_ll);
        waitFor(() -> "演示用户".equals(text(main, R.id.m_name_tv)));
        return main;
    }

    /** The next started activity of that class (null: one without a component), skipping others. */
    static Intent started(Class<?> cls) {
        // A one-element array lets the lambda hand out the matching intent.
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents that do not match are consumed while searching and are not seen again.
            while ((i = next()) != null) {
                String name = i.getComponent() == null ? null : i.getComponent().getClassName();
                if (cls == null ? name == null : cls.getName().equals(name)) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** A click that the screen refuses with that toast, staying open. */
    static void refused(Activity a, int button, String toast) {
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    /** Position pos of a list, laid out first so its row views exist. */
    static View row(ViewGroup list, int pos) {
        // Measuring and laying out at a fixed 1080x1920 creates the row views. A RecyclerView is
        // then asked by adapter position, and an AdapterView by child index shifted by its first
        // visible position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(pos)
                : list.getChildAt(pos - ((AdapterView<?>) list).getFirstVisiblePosition());
    }

    /** In the city popup: the first province, its first city and its first area. */
    static void chooseFirst() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup content's second child holds the three columns; the first row of each is
        // clicked in order.
        ViewGroup columns = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(1);
        for (int i = 0; i < 3; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, 0, 0);
        }
    }

    /** Picks a fresh picture through the image picker (Matisse stand-in) that the caller just opened. */
    static void pickPicture(Activity caller) throws Exception {
        // A blank 320x240 JPEG on disk becomes the gallery's only picture.
        File f = File.createTempFile("shot", ".jpg");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", f);
        Gallery.path = f.getAbsolutePath();
        // Registers Gallery under the MediaStore authority, so the picker's media queries reach
        // it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        MatisseActivity picker = open(MatisseActivity.class, started(MatisseActivity.class));
        // In the picker's root, child 1 is the picture list whose first item is chosen, and child
        // 0 is the bar whose last child confirms.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((AdapterView<?>) root.getChildAt(1)).performItemClick(null, 0, 0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertTrue(picker.isFinishing());
        // The result goes to the caller with the picker's own starting intent as the request.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the caller's loading dialog is gone (its uploads have answered). */
    static void settled() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The device's picture gallery, holding the one picture in path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates sees the path set by
         * pickPicture.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns the same single row, id 1 and the path; addRow needs the
            // projection to have exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
