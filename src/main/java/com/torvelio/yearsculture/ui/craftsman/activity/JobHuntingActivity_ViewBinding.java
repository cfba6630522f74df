/*
 * Binds the single SegmentView of JobHuntingActivity, searching from the window's decor view, and
 * clears it again in unbind(), which throws if called twice. The lookup throws
 * IllegalStateException when the segment id is missing or is not a SegmentView.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.SegmentView;

public class JobHuntingActivity_ViewBinding implements Unbinder {
  private JobHuntingActivity target;

  @UiThread
  public JobHuntingActivity_ViewBinding(JobHuntingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobHuntingActivity_ViewBinding(JobHuntingActivity target, View source) {
    this.target = target;

    target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegment'", SegmentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobHuntingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegment = null;
  }
}
