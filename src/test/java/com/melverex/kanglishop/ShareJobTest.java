/*
 * Drives two share screens against the local shop server as a user would. The paging test restarts
 * the server on seed data with ten extra shares of customer 1, logs in and opens the list through
 * its intent action. It then pages with loadMore and pull, and each page replaces the rows rather
 * than adding to them. The QR test grants the permissions the save button asks for, then reads
 * back the saved JPEG and decodes its QR code.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melverex.kanglishop.activity.my.MyShareActivity;
import com.melverex.kanglishop.activity.my.ShareResActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Native graphics give the drawn share bitmap real pixels, which the QR decode below needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobTest extends UserJobTest {

    /** Pulls the list up past its end as a user does to load more. */
    static void loadMore(SmartRefreshLayout l) throws Exception {
        // Calls the private listener directly, so the layout's own load-more checks (enabled, not
        // loading, not refreshing, at the list's end) are skipped; renaming that field breaks this
        // helper.
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadmoreListener");
        f.setAccessible(true);
        ((OnLoadmoreListener) f.get(l)).onLoadmore(l);
    }

    @Test
    public void mySharesShowTheTotalAndComeInPagesOfTen() throws Exception {
        reseed(db -> {
            // Shares 0 to 9, whose day grows with the number, so share 9 is the newest.
            for (int i = 0; i < 10; i++)
                db.getJSONArray("shares").add(JSON.parseObject("{customerId:1,name:'客户" + i + "',money:'5.00',createTime:'2024-05-0" + i + "'}"));
        });
        login(PHONE, PASSWORD);
        MyShareActivity a = open("com.kangli.my.share", MyShareActivity.class).get();
        AdapterView<?> list = a.findViewById(R.id.lv_my_share);
        waitFor(() -> list.getCount() == 10 && text(a, R.id.tv_sum_money).equals("60.00"));
        // Row 0 is share 9, so the list is newest first and the older seeded shares go to the
        // second page.
        assertEquals("客户9|2024-05-09|5.00元|", texts(list.getAdapter().getView(0, null, list)));
        SmartRefreshLayout r = a.findViewById(R.id.refreshLayout);
        loadMore(r);
        // The second page of two rows replaces the first ten, so with pages of ten there are
        // twelve shares in all.
        waitFor(() -> list.getCount() == 2);
        assertEquals("李四|2024-04-10 10:00:00|5.00元|", texts(list.getAdapter().getView(1, null, list)));
        loadMore(r);
        assertEquals("已经是最后一页了", toast());
        // pull takes this layout because it extends SwipeRefreshLayout, and the layout forwards
        // that listener to the screen; the screen steps back one page, to the first ten rows.
        pull(r);
        waitFor(() -> list.getCount() == 10);
        pull(r);
        assertEquals("已是第一页", toast());
    }

    @Test
    public void shareScreenShowsRewardsAndSavesTheQrCodeOfTheShareLink() throws Exception {
        login(PHONE, PASSWORD);
        ShareResActivity a = open("com.kangli.share.resources", ShareResActivity.class).get();
        waitFor(() -> text(a, R.id.tv_share_after).equals("其中3.00元在好友下单后发放"));
        assertEquals("每邀请一位好友奖励5.00元", text(a, R.id.tv_share_money));
        click(a, R.id.tv_save_photo);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("没有授权哦", d.getContentView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(a.getApplication()).grantPermissions(asked);
        // Zero is PackageManager.PERMISSION_GRANTED, so the zero-filled array reports every
        // requested permission as granted.
        a.onRequestPermissionsResult(1, asked, new int[asked.length]);

        // The toast is the save prefix followed by the file path.
        byte[] jpeg = Files.readAllBytes(Paths.get(toast().replace("已保存到", "")));
        // ffd8 is the JPEG start-of-image marker.
        assertEquals("ffd8", String.format("%02x%02x", jpeg[0], jpeg[1]));
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(jpeg));
        int w = img.getWidth(), h = img.getHeight();
        // Feeds the ARGB pixels of the whole image to the QR reader; the text must be the share
        // link for customer 1 of type customer.
        RGBLuminanceSource qr = new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
        assertEquals("http://share.example/kangli/share.html?id=1&type=customer",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(qr))).getText());
    }
}
