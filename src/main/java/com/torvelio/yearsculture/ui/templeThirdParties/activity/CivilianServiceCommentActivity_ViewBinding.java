/*
 * Connects CivilianServiceCommentActivity's annotated view fields and its submit button to the
 * views in its layout, and undoes that connection in unbind. The constructor looks up each view
 * under a root, which is the activity's decor view by default, and stores it in the matching
 * activity field. unbind clears those fields and the button listener so the views are no longer
 * held after the activity is gone.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.StarBar;
import com.yang.base.widgets.GridViewScroll;

public class CivilianServiceCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null marks the binding as already cleared.
   */
  private CivilianServiceCommentActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131231016;

  @UiThread
  public CivilianServiceCommentActivity_ViewBinding(CivilianServiceCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilianServiceCommentActivity_ViewBinding(final CivilianServiceCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.mCivilianServiceCommentLogoIv = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_logo_iv, "field 'mCivilianServiceCommentLogoIv'", ImageView.class);
    target.mCivilianServiceCommentNameTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_name_tv, "field 'mCivilianServiceCommentNameTv'", TextView.class);
    target.mCivilianServiceCommentExplainTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_explain_tv, "field 'mCivilianServiceCommentExplainTv'", TextView.class);
    target.mCivilianServiceCommentStarsTv = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_stars_tv, "field 'mCivilianServiceCommentStarsTv'", TextView.class);
    target.mCivilianServiceCommentStarBar = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_star_bar, "field 'mCivilianServiceCommentStarBar'", StarBar.class);
    target.mCivilianServiceCommentContentEt = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_content_et, "field 'mCivilianServiceCommentContentEt'", EditText.class);
    target.mCivilianServiceCommentContentImgGvs = Utils.findRequiredViewAsType(source, R.id.civilian_service_comment_content_img_gvs, "field 'mCivilianServiceCommentContentImgGvs'", GridViewScroll.class);
    view = Utils.findRequiredView(source, R.id.civilian_service_comment_btn, "method 'onViewClicked'");
    view2131231016 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CivilianServiceCommentActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivilianServiceCommentLogoIv = null;
    target.mCivilianServiceCommentNameTv = null;
    target.mCivilianServiceCommentExplainTv = null;
    target.mCivilianServiceCommentStarsTv = null;
    target.mCivilianServiceCommentStarBar = null;
    target.mCivilianServiceCommentContentEt = null;
    target.mCivilianServiceCommentContentImgGvs = null;

    // Detaching the listener drops its reference to the activity.
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
