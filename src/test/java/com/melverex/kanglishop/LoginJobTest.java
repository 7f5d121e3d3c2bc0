/*
 * Tests the login screen against the test server. A correct phone and password shows a loading
 * dialog, opens the main screen and caches the user. A wrong password stays on the screen and
 * toasts the server's message, and the agreement link opens its own screen.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.login.AgreeActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginJobTest extends AppTest {

    @Test
    public void goodPasswordShowsLoadingOpensMainAndStoresTheUser() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tv_username, PHONE);
        type(login, R.id.tv_password, PASSWORD);
        click(login, R.id.btn_login);
        // The loading dialog is the latest one shown: it must be up right after the click and
        // close once the reply arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored user's phone shows that the login reply was cached.
        assertEquals(PHONE, UserInfoManger.getUserInfo(login).getCustomer().getPhone());
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() {
        Activity login = login(PHONE, "bad");
        // A failed login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("密码错误", toast());
    }

    @Test
    public void agreementLinkOpensAgreement() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        AgreeActivity agree = next(login, AgreeActivity.class);
        assertEquals("用户协议", ((TextView) agree.findViewById(R.id.tv_title)).getText().toString());
    }
}
