/*
 * Wires the activity's views from a layout root. It looks up each required view by id and casts
 * the six view fields into the activity. It attaches click listeners that forward to onViewClicked
 * for the avatar, sex row, date row and nickname row. The four clickable views are kept so unbind
 * can detach their listeners and clear every reference it set.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.yang.base.widgets.CircleImageView;

public class MinePersonalnformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MinePersonalnformationActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View view2131231953;

  private View view2131231874;

  private View view2131232160;

  private View view2131231875;

  @UiThread
  public MinePersonalnformationActivity_ViewBinding(MinePersonalnformationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalnformationActivity_ViewBinding(final MinePersonalnformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. The avatar view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.myprofile_head_circleimageview, "field 'iv_HeadImage' and method 'onViewClicked'");
    target.iv_HeadImage = Utils.castView(view, R.id.myprofile_head_circleimageview, "field 'iv_HeadImage'", CircleImageView.class);
    view2131231953 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.myprifile_tv_nickname, "field 'tv_Name'", TextView.class);
    target.tv_Mobile = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_mobile, "field 'tv_Mobile'", TextView.class);
    target.tv_Sex = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_sex, "field 'tv_Sex'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'tv_Date'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_information_ll_sex, "method 'onViewClicked'");
    view2131231874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDate, "method 'onViewClicked'");
    view2131232160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_information_nickname, "method 'onViewClicked'");
    view2131231875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalnformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_HeadImage = null;
    target.tv_Name = null;
    target.tv_Mobile = null;
    target.tv_Sex = null;
    target.tv_Date = null;
    target.tv_code = null;

    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231874.setOnClickListener(null);
    view2131231874 = null;
    view2131232160.setOnClickListener(null);
    view2131232160 = null;
    view2131231875.setOnClickListener(null);
    view2131231875 = null;
  }
}
