// Stand-in for the Hyphenate chat SDK: an in-process chat store of accounts, conversations and messages (no chat server).
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient instance = new EMClient();

    /** Account name to password. */
    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** The in-process store needs no setup. */
    public void init(Context context, EMOptions options) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        check(username, password);
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
        }
    }

    /**
     * The app's server registers each of its users with the chat server, which the stand-in can't
     * hear, so the first login of a name registers it with that password. Later logins must match it.
     * Logging in again as the signed-in user succeeds; another user takes the place of the signed-in one.
     */
    public void login(String username, String password, EMCallBack callback) {
        try {
            check(username, password);
            synchronized (accounts) {
                String known = accounts.get(username);
                if (known == null) {
                    accounts.put(username, password);
                } else if (!known.equals(password)) {
                    throw new HyphenateException(EMError.USER_AUTHENTICATION_FAILED, "username or password is wrong");
                }
                currentUser = username;
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** There is no push token to unbind in the stand-in; unbindToken is accepted either way. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (accounts) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        synchronized (accounts) {
            return currentUser;
        }
    }

    private static void check(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "password is empty");
        }
    }
}
