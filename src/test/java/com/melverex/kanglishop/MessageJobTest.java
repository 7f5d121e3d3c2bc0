/*
 * Checks the message screen. Opened from the home message icon, it lists the server's two messages
 * with title, body and time. Tapping a row starts nothing and leaves the screen open. When the
 * server's messages array is empty, the error view with its text replaces the hidden list.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.MessageActivity;

import org.junit.Test;

public class MessageJobTest extends ShopAppTest {

    @Test
    public void homeMessageEntryListsTheServersMessages() {
        MainActivity main = main();
        click(main, R.id.im_message);
        MessageActivity msg = next(main, MessageActivity.class);
        ListView list = msg.findViewById(R.id.lv_message);
        // The list fills only after the server reply, so the check waits for exactly two rows
        // before reading their texts.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("五月会员日|5月20日会员全场95折。\n2024-05-15 09:00:00||欢迎使用康利商城|新用户注册即可领取无门槛优惠券。\n2024-05-01 09:00:00||",
                texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0); // the code only reads the row
        assertNull(shadowOf(msg).getNextStartedActivity());
        assertFalse(msg.isFinishing());
    }

    @Test
    public void noMessagesShowsTheEmptyView() throws Exception {
        // The messages array is emptied before login. The screen is then started directly, not
        // through the main screen, so only the list request matters.
        reseed(db -> db.getJSONArray("messages").clear());
        login(PHONE, PASSWORD);
        MessageActivity msg = start(MessageActivity.class);
        waitFor(() -> msg.findViewById(R.id.lin_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, msg.findViewById(R.id.lv_message).getVisibility());
        assertEquals("暂无数据|", texts(msg.findViewById(R.id.lin_error)));
    }
}
