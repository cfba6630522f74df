// Stand-in for the Hyphenate chat SDK: one text message between two users.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.UUID;

public class EMMessage {

    private final String msgId = UUID.randomUUID().toString();
    private final EMTextMessageBody body;
    private String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private EMCallBack statusCallback;

    private EMMessage(String content, String to) {
        this.body = new EMTextMessageBody(content);
        this.to = to;
    }

    /** A text message from the signed-in user to the given user. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(content, username);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    /** Sets the sender, for a message that another user sends. */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    /** Hears whether EMChatManager.sendMessage stored the message. */
    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }
}
