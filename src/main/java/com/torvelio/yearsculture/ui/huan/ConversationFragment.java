/*
 * Shows the conversation list from its base class and opens ChatActivity for the tapped
 * conversation, passing the conversation id as the peer account.
 */
package com.torvelio.yearsculture.ui.huan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * 消息页的聊天会话列表，点击进入 ChatActivity
 */
public class ConversationFragment extends EaseConversationListFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after super.onActivityCreated. The conversation id is passed as both userId and
        // name, so ChatActivity titles the chat with the id.
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", conversation.conversationId());
                intent.putExtra("name", conversation.conversationId());
                startActivity(intent);
            }
        });
    }

    /**
     * 收到新消息后刷新会话列表（主线程调用）
     */
    public void sekls() {
        // Skips the refresh when the fragment is not attached to an activity.
        if (isAdded()) {
            refresh();
        }
    }
}
