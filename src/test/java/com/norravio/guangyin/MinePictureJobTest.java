/*
 * Covers three screens that upload pictures before submitting: feedback from settings, the reward
 * screenshot and share screens from the mine tab, and the partner application reached through its
 * agreement. Each test taps submit to see the refusal for every missing field in turn, fills that
 * field, and finally checks the toast, that the screen finishes, and the row the server stored.
 * addPicture taps a grid's add tile, picks a picture and waits with settled(), so each upload is
 * done before the next step. Uploaded files show up in stored rows as paths under /files/u.
 */
package com.norravio.guangyin;

import android.content.Intent;
import android.widget.AdapterView;

import com.norravio.guangyin.activity.MainActivity;
import com.norravio.guangyin.activity.home.BecomePartnerActivity;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.activity.mine.FedBackActivity;
import com.norravio.guangyin.activity.mine.SettingActivity;
import com.norravio.guangyin.activity.mine.UploadScreenShotActivityNew;
import com.norravio.guangyin.activity.mine.UploadScreenShotActivityNewDownload;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.norravio.guangyin.MineJobTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs that send pictures: feedback, reward screenshots, the partner application. */
public class MinePictureJobTest extends AppTest {

    @Test
    public void feedbackWithPictureIsHeld() throws Exception {
        FedBackActivity fb = feedbackScreen();
        // Empty content is refused first. The picture check comes only after text is present, as
        // the next refusal shows.
        refused(fb, R.id.m_commit_tv, "反馈内容不能为空");
        type(fb, R.id.m_fedback_content_et, "页面很好用");
        refused(fb, R.id.m_commit_tv, "请上传图片");
        addPicture(fb, R.id.m_pic_gv);
        click(fb, R.id.m_commit_tv);
        // Submitting finishes the screen. Waiting on isFinishing keeps the toast and row checks
        // from running before the request ends.
        waitFor(fb::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> f = rows("feedback").get(0);
        assertEquals("页面很好用", f.get("detail"));
        // The stored image must be a URL on the local server, with any port, naming a file u
        // followed by digits. That shows it is the uploaded file and not a path on the device.
        assertTrue(String.valueOf(f.get("feedbackImgs")).matches("http://127\\.0\\.0\\.1:\\d+/files/u\\d+\\.jpg"));
    }

    @Test
    public void screenshotsAreAppliedAndTheShareScreenOpens() throws Exception {
        MainActivity main = mineTab();
        // tv_submit on the mine tab opens the screenshot upload screen.
        click(main, R.id.tv_submit);
        UploadScreenShotActivityNew up = open(UploadScreenShotActivityNew.class, started(UploadScreenShotActivityNew.class));
        // Waiting for the prompt text means the screen has loaded its data before the grids are
        // used.
        waitFor(() -> "请上传今天和昨天的分享截图。".equals(text(up, R.id.m_prompt_tv)));
        // Both add tiles must have a height after layout, since a tile of zero height could not be
        // tapped.
        addTilesShown(up);
        addPicture(up, R.id.m_first_upload_gv);
        addPicture(up, R.id.m_second_upload_gv);
        type(up, R.id.m_order_number_et, "NO2024001");
        // a deleted screenshot is not sent
        row(up.findViewById(R.id.m_first_upload_gv), 0).findViewById(R.id.m_close_iv).performClick();
        // With its only picture removed, the first grid counts as empty again, so the refusal
        // names the first screenshot.
        refused(up, R.id.m_commit_tv, "请上传第一次截图");
        addPicture(up, R.id.m_first_upload_gv);
        click(up, R.id.m_commit_tv);
        waitFor(up::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The two grids' uploads land in todayUrl and yesterDayUrl. Unequal URLs show each field
        // got its own upload.
        Map<String, Object> p = rows("packets").get(0);
        assertEquals("NO2024001", p.get("orderNumber"));
        assertTrue(String.valueOf(p.get("todayUrl")).contains("/files/u"));
        assertNotEquals(p.get("todayUrl"), p.get("yesterDayUrl"));

        click(main, R.id.tv_share);
        UploadScreenShotActivityNewDownload share = open(UploadScreenShotActivityNewDownload.class, started(UploadScreenShotActivityNewDownload.class));
        // The share screen has the same two grids and the same first-screenshot check.
        waitFor(() -> "分享好物，一起领红包！".equals(text(share, R.id.m_copy_prompt_tv)));
        addTilesShown(share);
        addPicture(share, R.id.m_first_upload_gv);
        row(share.findViewById(R.id.m_first_upload_gv), 0).findViewById(R.id.m_close_iv).performClick();
        refused(share, R.id.m_commit_tv, "请上传第一次截图");
        // Tapping the second grid's add tile must start the Matisse picker.
        row(share.findViewById(R.id.m_second_upload_gv), 0).performClick();
        assertNotNull(started(MatisseActivity.class));
    }

    @Test
    public void partnerApplicationIsHeld() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The union entry on the main screen opens the agreement before the form.
        click(main, R.id.m_union_ll);
        PartnerAgreementActivity agreement = open(PartnerAgreementActivity.class, started(PartnerAgreementActivity.class));
        assertEquals("合伙人协议", text(agreement, R.id.m_title_tv));
        waitFor(() -> text(agreement, R.id.m_partnerAgreement_tv).contains("合伙人须如实提交资料"));
        // Agreeing opens the application form.
        click(agreement, R.id.m_agreement_tv);
        BecomePartnerActivity partner = open(BecomePartnerActivity.class, started(BecomePartnerActivity.class));

        refused(partner, R.id.m_commit_tv, "请输入商铺名称！");
        type(partner, R.id.m_shop_name_et, "小面馆");
        type(partner, R.id.m_shop_address_et, "文三路5号");
        type(partner, R.id.m_shop_main_item_et, "面食");
        type(partner, R.id.m_corporation_name_et, "王五");
        type(partner, R.id.m_corporation_phone_et, "13700000000");
        // The category is checked after the text fields, so all five must be filled to reach this
        // refusal.
        refused(partner, R.id.m_commit_tv, "请选择商品分类!");
        AdapterView<?> categories = partner.findViewById(R.id.m_commodity_category_rv);
        // The category list fills in asynchronously, and its two entries must be present before
        // position 0 is clicked.
        waitFor(() -> categories.getAdapter().getCount() == 2);
        categories.performItemClick(null, 0, 0);
        refused(partner, R.id.m_commit_tv, "请上传营业执照！");
        int[] pictures = {R.id.m_pic1_iv, R.id.m_pic2_iv, R.id.m_pic3_iv, R.id.m_pic4_iv, R.id.m_pic5_iv};
        // The five picture slots are filled in turn, each upload settling before the next slot is
        // tapped.
        for (int id : pictures) {
            click(partner, id);
            pickPicture(partner);
            settled();
        }
        // Uploading pictures alone stores no application.
        assertTrue(rows("applies").isEmpty());
        click(partner, R.id.m_commit_tv);
        waitFor(partner::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> a = rows("applies").get(0);
        assertEquals("小面馆", a.get("merchantName"));
        // The stored type is the name of the chosen category, not the main item typed into the
        // form.
        assertEquals("美食", a.get("merchantType"));
        assertEquals("13700000000", a.get("phone"));
        // Each of the five picture fields must hold an uploaded file; the key is the assertion
        // message, so a failure names it.
        for (String k : new String[]{"merchantBusinessPic", "merchantHeaderPic", "merchantEnvPic", "equipmentImg", "merchantLogo"}) {
            assertTrue(k, String.valueOf(a.get(k)).contains("/files/u"));
        }
    }

    /** Mine tab, settings, feedback. */
    private static FedBackActivity feedbackScreen() {
        // Each screen is opened from the intent the previous one started: mine tab, settings, then
        // its feedback row.
        MainActivity main = mineTab();
        click(main, R.id.lt_my_setting);
        SettingActivity setting = open(SettingActivity.class, started(SettingActivity.class));
        click(setting, R.id.m_fed_back_rl);
        return open(FedBackActivity.class, started(FedBackActivity.class));
    }

    /** Both upload grids show an add tile with a size after layout. */
    private static void addTilesShown(android.app.Activity a) {
        // Row 0 of each grid is its add tile while nothing has been added.
        for (int grid : new int[]{R.id.m_first_upload_gv, R.id.m_second_upload_gv}) {
            assertTrue(row(a.findViewById(grid), 0).getHeight() > 0);
        }
    }

    /** Taps the add tile of a picture grid, picks a picture and waits for its upload. */
    private static void addPicture(android.app.Activity a, int grid) throws Exception {
        // m_pic_fl inside row 0 is the add area. Once a picture is added, row 0 holds that
        // picture, and its m_close_iv removes it again.
        row(a.findViewById(grid), 0).findViewById(R.id.m_pic_fl).performClick();
        pickPicture(a);
        settled();
    }
}
