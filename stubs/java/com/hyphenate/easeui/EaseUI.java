// Stand-in for EaseUI (the Hyphenate chat UI kit): holds the app context and the new-message notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return instance;
    }

    /** Until this is called the notifier has no context and stays silent. */
    public boolean init(Context context, EMOptions options) {
        notifier.init(context.getApplicationContext());
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
