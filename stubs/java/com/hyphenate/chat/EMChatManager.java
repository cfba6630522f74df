// Stand-in for the Hyphenate chat SDK: keeps every user's conversations in process and tells the listeners about new messages.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** User name to that user's conversations, keyed by the other user's name. */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in the sender's conversation and, unread, in the receiver's. The listeners
     * of this device (the signed-in user) hear onMessageReceived when it is addressed to that user
     * and onMessageDelivered when that user sent it.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null || to == null) {
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "no sender or receiver");
            }
            return;
        }
        synchronized (store) {
            conversation(from, to).add(message, false);
            if (!to.equals(from)) {
                conversation(to, from).add(message, true);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (to.equals(me)) {
                listener.onMessageReceived(list);
            }
            if (from.equals(me)) {
                listener.onMessageDelivered(list);
            }
        }
    }

    /** The signed-in user's conversation with the given user, or null if they have none. */
    public EMConversation getConversation(String username) {
        String me = EMClient.getInstance().getCurrentUser();
        synchronized (store) {
            Map<String, EMConversation> mine = me == null ? null : store.get(me);
            return mine == null ? null : mine.get(username);
        }
    }

    /** The signed-in user's conversations, keyed by the other user's name. */
    public Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        synchronized (store) {
            Map<String, EMConversation> mine = me == null ? null : store.get(me);
            return mine == null ? new HashMap<String, EMConversation>() : new HashMap<>(mine);
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new HashMap<>();
            store.put(owner, conversations);
        }
        EMConversation conversation = conversations.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            conversations.put(other, conversation);
        }
        return conversation;
    }
}
