/*
 * Robolectric tests for chat through the EMClient API. One test has the seller write to a buyer
 * from an order's details screen; the other has the buyer receive messages, see them counted and
 * listed, and open the conversation. Both sides use the one EMClient instance, so switching sides
 * means logging in as the other user. fromSeller injects a message that names the seller as
 * sender. Counts are compared with values read before the test acts, so messages left by earlier
 * tests do not break the checks.
 */
package com.torvelio.yearsculture.ui.huan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.activity.NewsActivity;
import com.torvelio.yearsculture.ui.shopOrder.ShopOrderJobsTest;
import com.torvelio.yearsculture.ui.shopOrder.activity.AllOrderDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.ShopHomeActivity;
import com.torvelio.yearsculture.ui.shopOrder.fragment.ShopOrderAllFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat on the hyphenate stand-in: J-huan1, J-huan2 and S9 (shared/jobs.md). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Phone numbers double as chat user ids for the seller and the buyer.
     */
    static final String SELLER = "13900000001";
    static final String BUYER = "13800000000";

    /** S9 / J-huan1: the seller opens a buyer's order, taps the chat row and writes to the buyer. */
    @Test
    public void s9_sellerChatsWithTheBuyerOfAnOrder() {
        String paid = ShopOrderJobsTest.paidOrder("1001");
        ShopHomeActivity shop = ShopOrderJobsTest.openShop();
        ShopOrderAllFragment tab = ShopOrderJobsTest.orderTab(ShopOrderJobsTest.orderCenter(shop), 1);
        // Waits until the paid order shows up among the rows of order tab 1.
        AppRunner.await(() -> ShopOrderJobsTest.orderIds(tab).contains(paid));
        AppRunner.click(ShopOrderJobsTest.orderRow(tab, paid).findViewById(R.id.txt_details));
        AllOrderDetailsActivity details = AppRunner.follow(shop);
        // The details have loaded once the status reads 待发货.
        AppRunner.await(() -> "待发货".equals(((TextView) details.findViewById(R.id.txt_order_type)).getText().toString()));
        AppRunner.click(details.findViewById(R.id.lay_chat));
        ChatActivity chat = AppRunner.follow(details);
        // The chat row opens ChatActivity addressed to the buyer's phone number as userId.
        assertEquals(BUYER, chat.getIntent().getStringExtra("userId"));

        send(chat, "您好，今天为您发货");
        ListView list = chat.findViewById(R.id.chat_message_list);
        // Exactly one row means this conversation held nothing before the message was sent.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(AppRunner.shows(list.getAdapter().getView(0, null, list), "您好，今天为您发货"));

        // the buyer's side of the chat store holds it unread
        EMClient.getInstance().login(BUYER, "888888", new Quiet());
        EMConversation withSeller = EMClient.getInstance().chatManager().getConversation(SELLER);
        // The message counts as unread for the buyer, since nobody has opened the conversation on
        // that side.
        assertEquals(1, withSeller.getUnreadMsgCount());
        assertEquals("您好，今天为您发货", withSeller.getLastMessage().getBody().getMessage());
    }

    /** J-huan2: a message from the seller reaches the logged-in buyer; the message screen lists it and opens the chat. */
    @Test
    public void conversationsListAndOpenTheChat() {
        // The VIBRATE permission and a device with a vibrator let the new-message alert vibrate;
        // its 200 ms are checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.VIBRATE);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        shadowOf(vibrator).setHasVibrator(true);
        MainActivity main = AppRunner.login(AppRunner.start(), BUYER, "123456");
        assertEquals(BUYER, EMClient.getInstance().getCurrentUser());
        // Baselines from earlier tests: the unread total, and the unread and overall message
        // counts with the seller, which are zero when there is no conversation yet.
        int unread = main.getUnreadMsgCountTotal();
        EMConversation earlier = EMClient.getInstance().chatManager().getConversation(SELLER);
        int fromSeller = earlier == null ? 0 : earlier.getUnreadMsgCount();
        int total = earlier == null ? 0 : earlier.getAllMessages().size();

        fromSeller("店铺上新了");
        AppRunner.idle();
        assertEquals(unread + 1, main.getUnreadMsgCountTotal());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        AppRunner.click(main.findViewById(R.id.homepage_news));
        NewsActivity news = AppRunner.follow(main);
        ((ViewPager) find(news.getWindow().getDecorView(), ViewPager.class)).setCurrentItem(1);
        AppRunner.idle();
        // The conversation list is taken to be the second fragment the news screen's manager
        // holds.
        ConversationFragment conversations = (ConversationFragment) news.getSupportFragmentManager().getFragments().get(1);
        ListView rows = (ListView) find(conversations.getView(), ListView.class);
        // A row joins the seller id and its unread count in parentheses; with no earlier unread
        // messages it reads "13900000001 (1)".
        assertTrue(AppRunner.shows(rows.getAdapter().getView(0, null, rows), SELLER + " (" + (fromSeller + 1) + ")"));

        // a second message while the screen is open refreshes the list through NewsActivity's listener
        fromSeller("欢迎选购");
        AppRunner.idle();
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(AppRunner.shows(first, SELLER + " (" + (fromSeller + 2) + ")"));
        assertTrue(AppRunner.shows(first, "欢迎选购"));

        rows.performItemClick(first, 0, 0);
        AppRunner.idle();
        ChatActivity chat = AppRunner.follow(news);
        ListView messages = chat.findViewById(R.id.chat_message_list);
        // The opened chat shows every message with the seller, earlier ones plus the two just
        // sent, and opening it clears the unread count.
        assertEquals(total + 2, messages.getAdapter().getCount());
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(SELLER).getUnreadMsgCount());

        send(chat, "谢谢");
        // The buyer's own reply adds one more row.
        assertEquals(total + 3, messages.getAdapter().getCount());
    }

    /** The message the seller's device would send to the buyer. */
    static void fromSeller(String text) {
        // Created as an outgoing message addressed to the buyer, then relabelled as from the
        // seller, so the buyer's client files it under the seller's conversation.
        EMMessage m = EMMessage.createTxtSendMessage(text, BUYER);
        m.setFrom(SELLER);
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    static void send(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.chat_input)).setText(text);
        AppRunner.click(chat.findViewById(R.id.chat_send));
    }

    /**
     * Depth-first search that returns the first view at or under v that is an instance of type, or
     * null.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View x = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (x != null) return x;
            }
        return null;
    }

    /**
     * Callback that ignores success and progress and fails with the SDK's error text.
     */
    static class Quiet implements com.hyphenate.EMCallBack {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
            throw new AssertionError(error);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
