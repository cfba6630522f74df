/*
 * Connects BookNowActivity to its booking form: it assigns the activity's view fields by id, and
 * wires thirteen views to the activity's click handlers. Twelve clicks go to onViewClick and only
 * the start-hours text goes to onClick. Each clickable view is also kept in a private field of
 * this class, so unbind can remove its listener as well as null the activity's fields. unbind may
 * run once; the stored target is cleared first, and a second call throws IllegalStateException.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yearsculture.R;

public class BookNowActivity_ViewBinding implements Unbinder {
  private BookNowActivity target;

  /**
   * These references exist only so unbind can detach the listeners; several of these views have no
   * matching field on the activity.
   */
  private View grabsheetTimeClickView;
  private View startHoursClickView;
  private View areaClickView;
  private View sendFlowersTargetClickView;
  private View typeClickView;
  private View specificationClickView;
  private View timeOfArrivalClickView;
  private View cakeSizeClickView;
  private View cakeTastesClickView;
  private View demandClickView;
  private View diningTimeClickView;
  private View tasteClickView;
  private View submitClickView;

  @UiThread
  public BookNowActivity_ViewBinding(BookNowActivity target) {
    // Uses the window decor view as the search root, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookNowActivity_ViewBinding(final BookNowActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view between the lookup, the cast and the
    // listener setup.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not of the requested class.
    target.tvBookNowArea = Utils.findRequiredViewAsType(source, R.id.tv_book_now_area, "field 'tvBookNowArea'", TextView.class);
    target.tvBookNowTimeOfArrival = Utils.findRequiredViewAsType(source, R.id.tv_book_now_time_of_arrival, "field 'tvBookNowTimeOfArrival'", TextView.class);
    target.llBookNowFlowers = Utils.findRequiredViewAsType(source, R.id.ll_book_now_flowers, "field 'llBookNowFlowers'", LinearLayout.class);
    target.tvBookNowSendFlowersTarget = Utils.findRequiredViewAsType(source, R.id.tv_book_now_send_flowers_target, "field 'tvBookNowSendFlowersTarget'", TextView.class);
    target.tvBookNowType = Utils.findRequiredViewAsType(source, R.id.tv_book_now_type, "field 'tvBookNowType'", TextView.class);
    target.llBookNowCake = Utils.findRequiredViewAsType(source, R.id.ll_book_now_cake, "field 'llBookNowCake'", LinearLayout.class);
    target.tvBookNowCakeSize = Utils.findRequiredViewAsType(source, R.id.tv_book_now_cake_size, "field 'tvBookNowCakeSize'", TextView.class);
    target.etBookNowCakeTastes = Utils.findRequiredViewAsType(source, R.id.et_book_now_cake_tastes, "field 'etBookNowCakeTastes'", TextView.class);
    target.llBookNowCasualLaborer = Utils.findRequiredViewAsType(source, R.id.ll_book_now_casual_laborer, "field 'llBookNowCasualLaborer'", LinearLayout.class);
    target.etBookNowMinAge = Utils.findRequiredViewAsType(source, R.id.et_book_now_min_age, "field 'etBookNowMinAge'", EditText.class);
    target.etBookNowMaxAge = Utils.findRequiredViewAsType(source, R.id.et_book_now_max_age, "field 'etBookNowMaxAge'", EditText.class);
    target.rgBookNowCasualLaborerSex = Utils.findRequiredViewAsType(source, R.id.rg_book_now_casual_laborer_sex, "field 'rgBookNowCasualLaborerSex'", RadioGroup.class);
    target.tvBookNowDemand = Utils.findRequiredViewAsType(source, R.id.tv_book_now_demand, "field 'tvBookNowDemand'", TextView.class);
    target.llBookNowChef = Utils.findRequiredViewAsType(source, R.id.ll_book_now_chef, "field 'llBookNowChef'", LinearLayout.class);
    target.etBookNowCookingAgeLimit = Utils.findRequiredViewAsType(source, R.id.et_book_now_cooking_age_limit, "field 'etBookNowCookingAgeLimit'", EditText.class);
    target.etBookNowDinersNum = Utils.findRequiredViewAsType(source, R.id.et_book_now_diners_num, "field 'etBookNowDinersNum'", EditText.class);
    target.tvBookNowTaste = Utils.findRequiredViewAsType(source, R.id.tv_book_now_taste, "field 'tvBookNowTaste'", TextView.class);
    target.tvBookNowDiningTime = Utils.findRequiredViewAsType(source, R.id.tv_book_now_dining_time, "field 'tvBookNowDiningTime'", TextView.class);
    target.rgBookNowSideDish = Utils.findRequiredViewAsType(source, R.id.rg_book_now_side_dish, "field 'rgBookNowSideDish'", RadioGroup.class);
    // These radio buttons are bound on their own as well as through their RadioGroup fields, so
    // the activity can check or read single buttons directly.
    target.mMan = Utils.findRequiredViewAsType(source, R.id.rb_book_now_man, "field 'mMan'", RadioButton.class);
    target.mWoman = Utils.findRequiredViewAsType(source, R.id.rb_book_nowr_woman, "field 'mWoman'", RadioButton.class);
    target.mZdMan = Utils.findRequiredViewAsType(source, R.id.rb_book_now_casual_laborer_man, "field 'mZdMan'", RadioButton.class);
    target.mZdWoman = Utils.findRequiredViewAsType(source, R.id.rb_book_now_casual_laborer_woman, "field 'mZdWoman'", RadioButton.class);
    target.mWillBuy = Utils.findRequiredViewAsType(source, R.id.rb_book_now_will_buy, "field 'mWillBuy'", RadioButton.class);
    target.mBehalfBuy = Utils.findRequiredViewAsType(source, R.id.rb_book_now_behalf_buy, "field 'mBehalfBuy'", RadioButton.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mType'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
    target.mOffer = Utils.findRequiredViewAsType(source, R.id.edit_offer, "field 'mOffer'", TextView.class);
    target.mofferEdit = Utils.findRequiredViewAsType(source, R.id.edit_offerEdit, "field 'mofferEdit'", EditText.class);
    target.mofferTips = Utils.findRequiredViewAsType(source, R.id.edit_offerTips, "field 'mofferTips'", TextView.class);
    target.mEditNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mEditNumber'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.txt_first, "field 'mFirst'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'mTwo'", TextView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'mThree'", TextView.class);
    target.mDetailsaddress = Utils.findRequiredViewAsType(source, R.id.edit_Detailsaddress, "field 'mDetailsaddress'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mLayProductPhoto = Utils.findRequiredViewAsType(source, R.id.lay_product_photo, "field 'mLayProductPhoto'", LinearLayout.class);
    target.mBottomTime = Utils.findRequiredViewAsType(source, R.id.text_book_now_bottom_time, "field 'mBottomTime'", TextView.class);
    // The lookup and the cast are split because this view is both a field and a click source; the
    // description text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_book_now_time_of_Grabsheet, "field 'mGrabsheetTime' and method 'onViewClick'");
    // castView checks the already found view against TextView before assigning it to the field.
    target.mGrabsheetTime = Utils.castView(view, R.id.tv_book_now_time_of_Grabsheet, "field 'mGrabsheetTime'", TextView.class);
    grabsheetTimeClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // after any click, further clicks on these views are ignored until a posted runnable
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must remove it.
        target.onViewClick(v);
      }
    });
    // This view alone routes to onClick instead of onViewClick, so the activity needs both
    // methods.
    view = Utils.findRequiredView(source, R.id.tv_book_now_working_start_hours, "field 'mStartHours' and method 'onClick'");
    target.mStartHours = Utils.castView(view, R.id.tv_book_now_working_start_hours, "field 'mStartHours'", TextView.class);
    startHoursClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Called with the clicked view, so onClick can tell views apart by id.
        target.onClick(v);
      }
    });
    // The area row is only a click source; no activity field is bound to it, so only the listener
    // needs undoing later.
    view = Utils.findRequiredView(source, R.id.ll_book_now_area, "method 'onViewClick'");
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Like the other rows below, this one is found only to attach the shared onViewClick handler,
    // which must tell the rows apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_book_now_send_flowers_target, "method 'onViewClick'");
    sendFlowersTargetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_type, "method 'onViewClick'");
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_specification, "method 'onViewClick'");
    specificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_time_of_arrival, "method 'onViewClick'");
    timeOfArrivalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_cake_size, "method 'onViewClick'");
    cakeSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_cake_tastes, "method 'onViewClick'");
    cakeTastesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_demand, "method 'onViewClick'");
    demandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_dining_time, "method 'onViewClick'");
    diningTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_now_taste, "method 'onViewClick'");
    tasteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit button also goes to onViewClick, so the activity's id dispatch must handle it
    // along with the form rows.
    view = Utils.findRequiredView(source, R.id.btn_book_now_submit, "method 'onViewClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the guard and the clearing below act on the same reference.
    BookNowActivity target = this.target;
    // Guards against a second unbind; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the guard rather than
    // clearing fields again.
    this.target = null;

    // Nulling every bound field stops the activity from keeping the view tree alive after unbind;
    // the list matches the fields assigned in the constructor.
    target.tvBookNowArea = null;
    target.tvBookNowTimeOfArrival = null;
    target.llBookNowFlowers = null;
    target.tvBookNowSendFlowersTarget = null;
    target.tvBookNowType = null;
    target.llBookNowCake = null;
    target.tvBookNowCakeSize = null;
    target.etBookNowCakeTastes = null;
    target.llBookNowCasualLaborer = null;
    target.etBookNowMinAge = null;
    target.etBookNowMaxAge = null;
    target.rgBookNowCasualLaborerSex = null;
    target.tvBookNowDemand = null;
    target.llBookNowChef = null;
    target.etBookNowCookingAgeLimit = null;
    target.etBookNowDinersNum = null;
    target.tvBookNowTaste = null;
    target.tvBookNowDiningTime = null;
    target.rgBookNowSideDish = null;
    target.mMan = null;
    target.mWoman = null;
    target.mZdMan = null;
    target.mZdWoman = null;
    target.mWillBuy = null;
    target.mBehalfBuy = null;
    target.mTotalPrice = null;
    target.mUnit = null;
    target.mType = null;
    target.mRemarks = null;
    target.mOffer = null;
    target.mofferEdit = null;
    target.mofferTips = null;
    target.mEditNumber = null;
    target.mEditName = null;
    target.mFirst = null;
    target.mTwo = null;
    target.mThree = null;
    target.mDetailsaddress = null;
    target.mRecycler = null;
    target.mLayProductPhoto = null;
    target.mBottomTime = null;
    target.mGrabsheetTime = null;
    target.mStartHours = null;

    // Removing each listener drops the view's hold on the anonymous listener and so on the
    // activity; the view reference is then cleared too.
    grabsheetTimeClickView.setOnClickListener(null);
    grabsheetTimeClickView = null;
    startHoursClickView.setOnClickListener(null);
    startHoursClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    sendFlowersTargetClickView.setOnClickListener(null);
    sendFlowersTargetClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    specificationClickView.setOnClickListener(null);
    specificationClickView = null;
    timeOfArrivalClickView.setOnClickListener(null);
    timeOfArrivalClickView = null;
    cakeSizeClickView.setOnClickListener(null);
    cakeSizeClickView = null;
    cakeTastesClickView.setOnClickListener(null);
    cakeTastesClickView = null;
    demandClickView.setOnClickListener(null);
    demandClickView = null;
    diningTimeClickView.setOnClickListener(null);
    diningTimeClickView = null;
    tasteClickView.setOnClickListener(null);
    tasteClickView = null;
    // The submit button is the last of the thirteen listeners set up in the constructor, so every
    // click path is detached after this.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
