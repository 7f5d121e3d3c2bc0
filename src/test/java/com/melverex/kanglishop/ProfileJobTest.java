/*
 * Checks the profile edit screen opened through the action "com.kangli.my.message". Saving a new
 * name, contact and picked avatar updates the server record, read back through profile(), and the
 * "my" tab after a fresh login. A save with bad fields stops at the first failing check, in the
 * order name, contact, avatar.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.MyMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileJobTest extends UserJobTest {

    JSONObject profile() throws Exception {
        // Reads the toMyDetail record of customer 1 straight from the server and returns its data
        // object.
        return api("customer/customer/toMyDetail", "customerId=1").getJSONObject("data");
    }

    @Test
    public void newAvatarIsUploadedAndNameAndContactAreSaved() throws Exception {
        login(PHONE, PASSWORD);
        MyMessageActivity m = open("com.kangli.my.message", MyMessageActivity.class).get();
        waitFor(() -> text(m, R.id.edt_contract).equals(PHONE));
        assertEquals("张三", text(m, R.id.edt_name));
        click(m, R.id.im_user_photo);
        // Picks the first image. The dialog shown at that moment is the upload dialog, and waiting
        // for it to close means the upload has finished.
        pick(m, 0);
        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        type(m, R.id.edt_name, "张三丰");
        type(m, R.id.edt_contract, "13800000009");
        click(m, R.id.tv_right);
        waitFor(() -> "修改成功".equals(toast()));
        JSONObject p = profile();
        assertEquals("张三丰|13800000009", p.getString("name") + "|" + p.getString("phone"));
        // The stored img path is downloaded and must match PHOTO byte for byte.
        assertArrayEquals(PHOTO, image(p.getString("img")));
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_my);
        waitFor(() -> "张三丰".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void saveChecksNameThenContactThenAvatar() throws Exception {
        // Empties the avatar so the third check, which needs one, is reached once name and contact
        // are valid.
        reseed(db -> db.getJSONArray("customers").getJSONObject(0).put("img", ""));
        login(PHONE, PASSWORD);
        MyMessageActivity m = open("com.kangli.my.message", MyMessageActivity.class).get();
        waitFor(() -> text(m, R.id.edt_contract).equals(PHONE));
        // A single space is refused as a name just like an empty contact, so the name is checked
        // as blank rather than empty.
        type(m, R.id.edt_name, " ");
        type(m, R.id.edt_contract, "");
        click(m, R.id.tv_right);
        assertEquals("请输入用户昵称", toast());
        type(m, R.id.edt_name, "张三");
        click(m, R.id.tv_right);
        assertEquals("请输入联系方式", toast());
        type(m, R.id.edt_contract, PHONE);
        click(m, R.id.tv_right);
        assertEquals("请上传用户头像", toast());
    }
}
