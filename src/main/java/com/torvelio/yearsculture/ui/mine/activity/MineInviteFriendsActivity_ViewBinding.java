/*
 * Finds the invitation page's web view and wires the share button to the activity's onCilck
 * handler through a debouncing listener. Only the button is kept in a field, because unbind needs
 * it to remove the listener. unbind then clears the web view field and throws if it is called a
 * second time.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

/**
 * 邀请好友
 */

public class MineInviteFriendsActivity_ViewBinding implements Unbinder {
    private MineInviteFriendsActivity target;

    private View view2131230921;

    @UiThread
    public MineInviteFriendsActivity_ViewBinding(MineInviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineInviteFriendsActivity_ViewBinding(final MineInviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.share_webview, "field 'webView'", WebView.class);
        // The activity has no field for the button, so only its click handler is bound and the
        // view is held here alone.
        view = Utils.findRequiredView(source, R.id.bt_share, "method 'onCilck'");
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCilck(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineInviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.webView = null;

        view2131230921.setOnClickListener(null);
        view2131230921 = null;
    }
}
