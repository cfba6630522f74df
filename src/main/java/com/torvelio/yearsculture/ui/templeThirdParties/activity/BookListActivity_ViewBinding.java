/*
 * Binds BookListActivity's TabLayout and ViewPager fields to their views by id and clears them in
 * unbind. The one-argument constructor searches the activity's decor view. A second unbind call
 * throws IllegalStateException because the stored target is nulled on the first call.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // contain both views.
    target.mBookListTabLayout = Utils.findRequiredViewAsType(source, R.id.book_list_tabLayout, "field 'mBookListTabLayout'", TabLayout.class);
    target.mBookListViewPager = Utils.findRequiredViewAsType(source, R.id.book_list_ViewPager, "field 'mBookListViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookListTabLayout = null;
    target.mBookListViewPager = null;
  }
}
