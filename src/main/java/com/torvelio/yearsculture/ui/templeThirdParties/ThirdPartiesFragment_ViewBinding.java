/*
 * Finds the fragment's search box and list in the given root view and stores them in its fields,
 * and sets those fields back to null on unbind.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class ThirdPartiesFragment_ViewBinding implements Unbinder {
  private ThirdPartiesFragment target;

  @UiThread
  public ThirdPartiesFragment_ViewBinding(ThirdPartiesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type.
    target.frg_third_parties_search = Utils.findRequiredViewAsType(source, R.id.frg_third_parties_search, "field 'frg_third_parties_search'", EditText.class);
    target.frg_third_parties_rv = Utils.findRequiredViewAsType(source, R.id.frg_third_parties_rv, "field 'frg_third_parties_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartiesFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_third_parties_search = null;
    target.frg_third_parties_rv = null;
  }
}
