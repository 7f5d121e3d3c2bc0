/*
 * Robolectric tests that drive the account screens against the test server as a user would. They
 * cover registration, password reset, password change from settings, the push switch with logout,
 * and the order of form checks. Each test types into fields, clicks buttons and waits on the main
 * looper for the server's reply, which shows as a toast. It then checks which screen was started
 * and what user data is stored. Several tests end by logging in again, which proves the server
 * holds the new password.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.login.ForgetPwdActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.login.ModifyPwdActivity;
import com.melverex.kanglishop.login.RegisterActivity;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

public class AccountJobTest extends AppTest {

    /**
     * Resets the recorded toasts first, so that when the login does not open MainActivity the
     * assertion message shows this login's toast.
     */
    private void assertLogsIn(String phone, String pwd) {
        ShadowToast.reset();
        Intent next = shadowOf(login(phone, pwd)).getNextStartedActivity();
        assertEquals(toast(), MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Fills phone, captcha, password and confirmation, then commits; the register and reset forms
     * share these ids.
     */
    private static void fill(Activity a, String phone, String code, String pwd, String pwd2) {
        type(a, R.id.edt_phone_num, phone);
        type(a, R.id.edt_code, code);
        type(a, R.id.edt_password, pwd);
        type(a, R.id.edt_password_sure, pwd2);
        click(a, R.id.btn_commit);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        assertTrue(((ImageView) reg.findViewById(R.id.iv_code)).getDrawable() != null);
        // The captcha is read from the shared code generator, which holds the code currently drawn
        // on screen. The first attempt uses the already registered account and must be refused.
        fill(reg, PHONE, CodeUtils.getInstance().getCode(), "abc123", "abc123");
        waitFor(() -> "该手机号已注册".equals(toast()));
        // A new number with a fresh code succeeds and closes the screen.
        fill(reg, "13900000001", CodeUtils.getInstance().getCode(), "abc123", "abc123");
        waitFor(() -> "注册成功".equals(toast()));
        assertTrue(reg.isFinishing());
        assertLogsIn("13900000001", "abc123");
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // An unknown number is refused and the screen stays open; only the known account's reset
        // finishes it.
        fill(forget, "13900000009", CodeUtils.getInstance().getCode(), "newpw1", "newpw1");
        waitFor(() -> "用户不存在".equals(toast()));
        assertFalse(forget.isFinishing());
        fill(forget, PHONE, CodeUtils.getInstance().getCode(), "newpw1", "newpw1");
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(forget.isFinishing());
        assertLogsIn(PHONE, "newpw1");
    }

    @Test
    public void changePasswordFromSettings() {
        login(PHONE, PASSWORD);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_modify_pwd);
        ModifyPwdActivity modify = next(setting, ModifyPwdActivity.class);
        type(modify, R.id.edt_old_pwd, PASSWORD);
        type(modify, R.id.edt_new_pwd, "654321");
        type(modify, R.id.edt_sure_pwd, "654321");
        click(modify, R.id.btn_modify);
        waitFor(() -> "修改成功".equals(toast()));
        // A password change starts the login screen, finishes both open screens and clears the
        // stored user info.
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(modify.isFinishing() && setting.isFinishing());
        assertNull(UserInfoManger.getUserInfo(modify));
        assertLogsIn(PHONE, "654321");
    }

    @Test
    public void settingsPushSwitchAndLogout() {
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_my);
        click(main, R.id.im_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        Switch sw = setting.findViewById(R.id.sw_accept_msg);
        // The switch state arrives from the server, so the test waits until it shows as on before
        // turning it off.
        waitFor(sw::isChecked);
        click(setting, R.id.sw_accept_msg);
        waitFor(() -> "设置成功".equals(toast()));
        // A second settings screen reloads the state; once its loading dialog has closed, the
        // switch reflects the server.
        SettingActivity again = start(SettingActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((Switch) again.findViewById(R.id.sw_accept_msg)).isChecked());
        click(again, R.id.tv_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the logout dialog opens the login screen and clears both the stored user and
        // the saved password.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserInfoManger.getUserInfo(again));
        assertEquals("", UserInfoManger.getUserPwd(again));
    }

    @Test
    public void registerChecksInOrderAndCaptchaCase() {
        RegisterActivity reg = start(RegisterActivity.class);
        // Empty input is checked from the phone number on, so only the phone message appears.
        fill(reg, "", "", "", "");
        assertEquals("请输入手机号", toast());
        type(reg, R.id.edt_phone_num, "1380000");
        click(reg, R.id.tv_get_code);
        assertEquals("请输入正确的手机号！", toast());
        String code = CodeUtils.getInstance().getCode();
        // Codes are regenerated until one holds a lowercase letter, so upper-casing it yields a
        // different string and shows that the captcha check is case-sensitive.
        while (code.equals(code.toUpperCase())) {
            type(reg, R.id.edt_phone_num, "13900000002");
            click(reg, R.id.tv_get_code);
            code = CodeUtils.getInstance().getCode();
        }
        fill(reg, "13900000002", code.toUpperCase(), "a1", "a1");
        assertEquals("请输入正确的验证码", toast());
        // Each later commit leaves out one more field, so the messages for password, confirmation
        // and mismatch are checked in turn.
        fill(reg, "13900000002", code, "", "");
        assertEquals("请输入密码", toast());
        fill(reg, "13900000002", code, "a1", "");
        assertEquals("请再次输入密码", toast());
        fill(reg, "13900000002", code, "a1", "a2");
        assertEquals("密码输入不一致", toast());
        // None of these refusals got as far as opening a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void changePasswordRefusesWrongOldOrMismatch() throws Exception {
        login(PHONE, PASSWORD);
        ModifyPwdActivity modify = start(ModifyPwdActivity.class);
        type(modify, R.id.edt_old_pwd, "000000");
        type(modify, R.id.edt_new_pwd, "654321");
        type(modify, R.id.edt_sure_pwd, "654321");
        click(modify, R.id.btn_modify);
        assertEquals("原密码输入错误", toast());
        type(modify, R.id.edt_old_pwd, PASSWORD);
        type(modify, R.id.edt_sure_pwd, "654320");
        click(modify, R.id.btn_modify);
        assertEquals("新密码输入不一致", toast());
        // Changes account 1's phone on the server directly, so the valid change that follows is
        // refused as an unknown user and the stored password stays the old one.
        new URL(server.baseUrl() + "/customer/customer/update?customerId=1&phone=13900000008").openStream().close();
        type(modify, R.id.edt_sure_pwd, "654321");
        click(modify, R.id.btn_modify);
        waitFor(() -> "用户不存在".equals(toast()));
        assertFalse(modify.isFinishing());
        assertEquals(PASSWORD, UserInfoManger.getUserPwd(modify));
        assertLogsIn(PHONE, PASSWORD);
    }
}
