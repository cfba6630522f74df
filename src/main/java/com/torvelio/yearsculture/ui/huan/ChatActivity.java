/*
 * Runs a one-to-one text chat with the account passed in the userId extra, using the EMClient chat
 * manager. initView reads the extras, wires the send button and registers messageListener, and
 * onDestroy unregisters it. Loading in requestData, sending and receiving all end in
 * refreshMessages. That method rebuilds the shared messages list from the stored conversation and
 * marks it read. MessageAdapter renders that same list and tells the user's own messages from the
 * peer's by comparing each sender with toChatUsername.
 */
package com.torvelio.yearsculture.ui.huan;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面。extras: chatType(1 单聊), userId(对方账号), name, portrait
 */
public class ChatActivity extends BaseActivity {
    private ListView mListView;
    private EditText mInput;
    /**
     * Peer account id from the userId extra. It is the conversation id, the send target and, in
     * MessageAdapter, the test for which rows belong to the peer.
     */
    private String toChatUsername;
    /**
     * One list instance shared with MessageAdapter. refreshMessages refills it in place rather
     * than replacing it, so the adapter keeps reading the same object.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    public void initView() {
        toChatUsername = getIntent().getStringExtra("userId");
        String name = getIntent().getStringExtra("name");
        // Falls back to the raw account id when the name extra is missing or empty.
        setTitleBar(TextUtils.isEmpty(name) ? toChatUsername : name);
        mListView = findViewById(R.id.chat_message_list);
        mInput = findViewById(R.id.chat_input);
        adapter = new MessageAdapter();
        mListView.setAdapter(adapter);
        findViewById(R.id.chat_send).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                sendTextMessage();
            }
        });
        // Registered here and removed in onDestroy; without that removal the listener would stay
        // registered after the activity is destroyed.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void requestData() {
        // Relies on initView having already created adapter and mListView, since refreshMessages
        // uses both.
        refreshMessages();
    }

    private void sendTextMessage() {
        // Trimmed, so input made only of spaces counts as empty and nothing is sent.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Guards a missing or empty userId extra, which would otherwise be passed as the send
        // target.
        if (TextUtils.isEmpty(toChatUsername)) {
            showToast("对方账号不存在");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the whole list is reread from the conversation, rather than the
        // new message being appended locally.
        mInput.setText("");
        refreshMessages();
    }

    private void refreshMessages() {
        // Cleared first so a rebuild never duplicates rows. If no conversation exists yet, the
        // list stays empty and the adapter shows nothing.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Marking read on every refresh means messages count as read once they are shown here,
            // including those that arrive while the screen is open.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the last row, for example selection 4 when there are 5 messages. It is
            // skipped when the list is empty because the last index would be -1.
            mListView.setSelection(messages.size() - 1);
        }
    }

    /**
     * Only new messages get a response; the other callbacks do nothing. The whole conversation is
     * reloaded without checking which conversation the arriving list belongs to.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Posted to the UI thread because refreshMessages changes the adapter's list and the
            // ListView, which Android allows only on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView and runs before the base class tears the
        // activity down.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /**
     * 自己发的靠右，对方发的靠左
     */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id changes whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are built in code below. A recycled convertView is one of those rows, with its
            // TextView as child 0.
            LinearLayout row = (LinearLayout) convertView;
            TextView text;
            // 10 dp converted to pixels and truncated to int. At density 3.0 this is 30, giving
            // rows 30 px side padding and 15 px top and bottom.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            if (row == null) {
                row = new LinearLayout(mContext);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                text = new TextView(mContext);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(0xFF333333);
                text.setPadding(pad, pad, pad, pad);
                row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                text = (TextView) row.getChildAt(0);
            }
            EMMessage message = getItem(position);
            // Any message whose sender is not the peer counts as the user's own; it is aligned to
            // the end and given the other background color.
            boolean mine = !toChatUsername.equals(message.getFrom());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            text.setBackgroundColor(mine ? 0xFFF3E2BE : 0xFFFFFFFF);
            // Only text bodies are shown; any other body type gets the placeholder text.
            text.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[暂不支持的消息类型]");
            return row;
        }
    }
}
