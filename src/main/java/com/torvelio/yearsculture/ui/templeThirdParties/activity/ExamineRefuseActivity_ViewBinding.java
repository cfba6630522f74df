/*
 * Connects ExamineRefuseActivity's mRefuse field to the edit_refuse view and routes clicks on
 * txt_submit to onSubmitClick. unbind clears the target, the field and the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ExamineRefuseActivity_ViewBinding implements Unbinder {
  private ExamineRefuseActivity target;

  /**
   * Held so unbind can remove the submit button's listener.
   */
  private View view2131232451;

  @UiThread
  public ExamineRefuseActivity_ViewBinding(ExamineRefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineRefuseActivity_ViewBinding(final ExamineRefuseActivity target, View source) {
    this.target = target;

    View view;
    target.mRefuse = Utils.findRequiredViewAsType(source, R.id.edit_refuse, "field 'mRefuse'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onSubmitClick'");
    view2131232451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmitClick takes no view, so the clicked view is not passed on.
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineRefuseActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefuse = null;

    view2131232451.setOnClickListener(null);
    view2131232451 = null;
  }
}
