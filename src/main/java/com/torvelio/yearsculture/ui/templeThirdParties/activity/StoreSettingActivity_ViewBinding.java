/*
 * Connects a StoreSettingActivity to its layout. The constructors look up six views by resource id
 * in a source view and store them in the activity's fields, and unbind clears those fields again.
 * The one-argument constructor uses the activity window's decor view as the source, so the
 * activity's content must already be set. Each binding can be undone only once; a second unbind
 * throws.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.GridViewScroll;

public class StoreSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. A null value afterwards marks the bindings as already cleared.
     */
    private StoreSettingActivity target;

    @UiThread
    public StoreSettingActivity_ViewBinding(StoreSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSettingActivity_ViewBinding(StoreSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.mStoreSettingNameTv = Utils.findRequiredViewAsType(source, R.id.store_setting_name_tv, "field 'mStoreSettingNameTv'", TextView.class);
        target.mStoreSettingLogoIv = Utils.findRequiredViewAsType(source, R.id.store_setting_logo_iv, "field 'mStoreSettingLogoIv'", ImageView.class);
        target.mStoreSettingPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_setting_phone_tv, "field 'mStoreSettingPhoneTv'", EditText.class);
        target.mStoreSettingAddressTv = Utils.findRequiredViewAsType(source, R.id.store_setting_address_tv, "field 'mStoreSettingAddressTv'", EditText.class);
        target.mStoreSettingBannerImgGvs = Utils.findRequiredViewAsType(source, R.id.store_setting_banner_img_gvs, "field 'mStoreSettingBannerImgGvs'", GridViewScroll.class);
        target.mStoreSettingImgDetailsGvs = Utils.findRequiredViewAsType(source, R.id.store_setting_img_details_gvs, "field 'mStoreSettingImgDetailsGvs'", GridViewScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so any later unbind hits the
        // exception above instead of repeating the work.
        this.target = null;

        target.mStoreSettingNameTv = null;
        target.mStoreSettingLogoIv = null;
        target.mStoreSettingPhoneTv = null;
        target.mStoreSettingAddressTv = null;
        target.mStoreSettingBannerImgGvs = null;
        target.mStoreSettingImgDetailsGvs = null;
    }
}
