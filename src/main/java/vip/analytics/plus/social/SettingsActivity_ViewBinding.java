/*
 * Butter Knife view binding for SettingsActivity: the constructor looks up each interval radio
 * button and the membership text in the source view, stores them into the activity's fields and
 * gives every button its own click listener. The button views are also kept in this object's
 * fields so unbind can detach those listeners later. unbind clears the activity's fields and the
 * listeners and may run only once per binding, since a second call throws. Button ids, field names
 * and listener classes are paired one to one, so adding an interval means changing the
 * constructor, unbind and SettingsActivity together.
 */
package vip.analytics.plus.social;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SettingsActivity target;

  /**
   * Each view field mirrors one radio button so unbind can still reach it after the activity's own
   * field has been nulled.
   */
  private View viewInterval2019;

  private View viewInterval2018;

  private View viewInterval2017;

  private View viewInterval2016;

  private View viewInterval2015;

  private View viewInterval2014;

  private View viewInterval2013;

  private View viewInterval2012;

  private View viewInterval2011;

  private View viewInterval2010;

  private View viewInterval2009;

  private View viewInterval2008;

  private View viewInterval2007;

  private View viewInterval2006;

  private View viewIntervalLast30Days;

  private View viewIntervalLast60Days;

  private View viewIntervalLast90Days;

  private View viewIntervalLast180Days;

  private View viewIntervalPastYear;

  private View viewIntervalPast2Years;

  private View viewIntervalPast3Years;

  private View viewIntervalAll;

  /**
   * Every lookup here is required, so source must already contain the whole settings layout; the
   * first missing or wrongly typed view stops the constructor with an exception and leaves the
   * later fields unset.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is not
    // found in source.
    view = Utils.findRequiredView(source, R.id.rb_interval_2019, "field 'rbInterval2019' and method 'handleIntervalChanged'");
    // castView checks the found view against AppCompatRadioButton and fails with the field
    // description if the type differs.
    target.rbInterval2019 = Utils.castView(view, R.id.rb_interval_2019, "field 'rbInterval2019'", AppCompatRadioButton.class);
    // Kept here rather than read back from the activity, because unbind nulls the activity field
    // before it removes the listener.
    viewInterval2019 = view;
    // Each listener receives this binding and the activity; the 2019 button gets its own listener
    // class, as does every other button below.
    view.setOnClickListener(new Interval2019ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2018, "field 'rbInterval2018' and method 'handleIntervalChanged'");
    target.rbInterval2018 = Utils.castView(view, R.id.rb_interval_2018, "field 'rbInterval2018'", AppCompatRadioButton.class);
    viewInterval2018 = view;
    view.setOnClickListener(new Interval2018ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2017, "field 'rbInterval2017' and method 'handleIntervalChanged'");
    target.rbInterval2017 = Utils.castView(view, R.id.rb_interval_2017, "field 'rbInterval2017'", AppCompatRadioButton.class);
    viewInterval2017 = view;
    view.setOnClickListener(new Interval2017ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2016, "field 'rbInterval2016' and method 'handleIntervalChanged'");
    target.rbInterval2016 = Utils.castView(view, R.id.rb_interval_2016, "field 'rbInterval2016'", AppCompatRadioButton.class);
    viewInterval2016 = view;
    view.setOnClickListener(new Interval2016ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2015, "field 'rbInterval2015' and method 'handleIntervalChanged'");
    target.rbInterval2015 = Utils.castView(view, R.id.rb_interval_2015, "field 'rbInterval2015'", AppCompatRadioButton.class);
    viewInterval2015 = view;
    view.setOnClickListener(new Interval2015ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2014, "field 'rbInterval2014' and method 'handleIntervalChanged'");
    target.rbInterval2014 = Utils.castView(view, R.id.rb_interval_2014, "field 'rbInterval2014'", AppCompatRadioButton.class);
    viewInterval2014 = view;
    view.setOnClickListener(new Interval2014ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2013, "field 'rbInterval2013' and method 'handleIntervalChanged'");
    target.rbInterval2013 = Utils.castView(view, R.id.rb_interval_2013, "field 'rbInterval2013'", AppCompatRadioButton.class);
    viewInterval2013 = view;
    view.setOnClickListener(new Interval2013ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2012, "field 'rbInterval2012' and method 'handleIntervalChanged'");
    target.rbInterval2012 = Utils.castView(view, R.id.rb_interval_2012, "field 'rbInterval2012'", AppCompatRadioButton.class);
    viewInterval2012 = view;
    view.setOnClickListener(new Interval2012ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2011, "field 'rbInterval2011' and method 'handleIntervalChanged'");
    target.rbInterval2011 = Utils.castView(view, R.id.rb_interval_2011, "field 'rbInterval2011'", AppCompatRadioButton.class);
    viewInterval2011 = view;
    view.setOnClickListener(new Interval2011ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2010, "field 'rbInterval2010' and method 'handleIntervalChanged'");
    target.rbInterval2010 = Utils.castView(view, R.id.rb_interval_2010, "field 'rbInterval2010'", AppCompatRadioButton.class);
    viewInterval2010 = view;
    view.setOnClickListener(new Interval2010ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2009, "field 'rbInterval2009' and method 'handleIntervalChanged'");
    target.rbInterval2009 = Utils.castView(view, R.id.rb_interval_2009, "field 'rbInterval2009'", AppCompatRadioButton.class);
    viewInterval2009 = view;
    view.setOnClickListener(new Interval2009ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2008, "field 'rbInterval2008' and method 'handleIntervalChanged'");
    target.rbInterval2008 = Utils.castView(view, R.id.rb_interval_2008, "field 'rbInterval2008'", AppCompatRadioButton.class);
    viewInterval2008 = view;
    view.setOnClickListener(new Interval2008ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2007, "field 'rbInterval2007' and method 'handleIntervalChanged'");
    target.rbInterval2007 = Utils.castView(view, R.id.rb_interval_2007, "field 'rbInterval2007'", AppCompatRadioButton.class);
    viewInterval2007 = view;
    view.setOnClickListener(new Interval2007ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_2006, "field 'rbInterval2006' and method 'handleIntervalChanged'");
    target.rbInterval2006 = Utils.castView(view, R.id.rb_interval_2006, "field 'rbInterval2006'", AppCompatRadioButton.class);
    viewInterval2006 = view;
    view.setOnClickListener(new Interval2006ClickListener(this, target));
    // From here the buttons switch from calendar years to rolling day ranges, with the same find,
    // cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.rb_interval_last_30_days, "field 'rbIntervalLast30Days' and method 'handleIntervalChanged'");
    target.rbIntervalLast30Days = Utils.castView(view, R.id.rb_interval_last_30_days, "field 'rbIntervalLast30Days'", AppCompatRadioButton.class);
    viewIntervalLast30Days = view;
    view.setOnClickListener(new IntervalLast30DaysClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_last_60_days, "field 'rbIntervalLast60Days' and method 'handleIntervalChanged'");
    target.rbIntervalLast60Days = Utils.castView(view, R.id.rb_interval_last_60_days, "field 'rbIntervalLast60Days'", AppCompatRadioButton.class);
    viewIntervalLast60Days = view;
    view.setOnClickListener(new IntervalLast60DaysClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_last_90_days, "field 'rbIntervalLast90Days' and method 'handleIntervalChanged'");
    target.rbIntervalLast90Days = Utils.castView(view, R.id.rb_interval_last_90_days, "field 'rbIntervalLast90Days'", AppCompatRadioButton.class);
    viewIntervalLast90Days = view;
    view.setOnClickListener(new IntervalLast90DaysClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_last_180_days, "field 'rbIntervalLast180Days' and method 'handleIntervalChanged'");
    target.rbIntervalLast180Days = Utils.castView(view, R.id.rb_interval_last_180_days, "field 'rbIntervalLast180Days'", AppCompatRadioButton.class);
    viewIntervalLast180Days = view;
    view.setOnClickListener(new IntervalLast180DaysClickListener(this, target));
    // Past year is the button SettingsActivity keeps enabled and forces for free members; its
    // binding is no different from the others.
    view = Utils.findRequiredView(source, R.id.rb_interval_past_year, "field 'rbIntervalPastYear' and method 'handleIntervalChanged'");
    target.rbIntervalPastYear = Utils.castView(view, R.id.rb_interval_past_year, "field 'rbIntervalPastYear'", AppCompatRadioButton.class);
    viewIntervalPastYear = view;
    view.setOnClickListener(new IntervalPastYearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_past_2_years, "field 'rbIntervalPast2Years' and method 'handleIntervalChanged'");
    target.rbIntervalPast2Years = Utils.castView(view, R.id.rb_interval_past_2_years, "field 'rbIntervalPast2Years'", AppCompatRadioButton.class);
    viewIntervalPast2Years = view;
    view.setOnClickListener(new IntervalPast2YearsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_interval_past_3_years, "field 'rbIntervalPast3Years' and method 'handleIntervalChanged'");
    target.rbIntervalPast3Years = Utils.castView(view, R.id.rb_interval_past_3_years, "field 'rbIntervalPast3Years'", AppCompatRadioButton.class);
    viewIntervalPast3Years = view;
    view.setOnClickListener(new IntervalPast3YearsClickListener(this, target));
    // Last radio button; after it the membership text is the only view left to bind.
    view = Utils.findRequiredView(source, R.id.rb_interval_all, "field 'rbIntervalAll' and method 'handleIntervalChanged'");
    target.rbIntervalAll = Utils.castView(view, R.id.rb_interval_all, "field 'rbIntervalAll'", AppCompatRadioButton.class);
    viewIntervalAll = view;
    view.setOnClickListener(new IntervalAllClickListener(this, target));
    // findRequiredViewAsType does the lookup and the cast in one step; this view has no listener,
    // so no view field is kept for it.
    target.tvMembershipInfo = Utils.findRequiredViewAsType(source, R.id.membership_info, "field 'tvMembershipInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    SettingsActivity target = this.target;
    // A second unbind fails here instead of going on to dereference view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later code in SettingsActivity that touches them, such as
    // handleIntervalChanged, would hit a NullPointerException.
    target.rbInterval2019 = null;
    target.rbInterval2018 = null;
    target.rbInterval2017 = null;
    target.rbInterval2016 = null;
    target.rbInterval2015 = null;
    target.rbInterval2014 = null;
    target.rbInterval2013 = null;
    target.rbInterval2012 = null;
    target.rbInterval2011 = null;
    target.rbInterval2010 = null;
    target.rbInterval2009 = null;
    target.rbInterval2008 = null;
    target.rbInterval2007 = null;
    target.rbInterval2006 = null;
    target.rbIntervalLast30Days = null;
    target.rbIntervalLast60Days = null;
    target.rbIntervalLast90Days = null;
    target.rbIntervalLast180Days = null;
    target.rbIntervalPastYear = null;
    target.rbIntervalPast2Years = null;
    target.rbIntervalPast3Years = null;
    target.rbIntervalAll = null;
    target.tvMembershipInfo = null;

    // Removing each listener breaks the link from the view to the listener, which holds both this
    // binding and the activity.
    viewInterval2019.setOnClickListener(null);
    viewInterval2019 = null;
    viewInterval2018.setOnClickListener(null);
    viewInterval2018 = null;
    viewInterval2017.setOnClickListener(null);
    viewInterval2017 = null;
    viewInterval2016.setOnClickListener(null);
    viewInterval2016 = null;
    viewInterval2015.setOnClickListener(null);
    viewInterval2015 = null;
    viewInterval2014.setOnClickListener(null);
    viewInterval2014 = null;
    viewInterval2013.setOnClickListener(null);
    viewInterval2013 = null;
    viewInterval2012.setOnClickListener(null);
    viewInterval2012 = null;
    viewInterval2011.setOnClickListener(null);
    viewInterval2011 = null;
    viewInterval2010.setOnClickListener(null);
    viewInterval2010 = null;
    viewInterval2009.setOnClickListener(null);
    viewInterval2009 = null;
    viewInterval2008.setOnClickListener(null);
    viewInterval2008 = null;
    viewInterval2007.setOnClickListener(null);
    viewInterval2007 = null;
    viewInterval2006.setOnClickListener(null);
    viewInterval2006 = null;
    // The rolling day range buttons are released the same way as the year buttons above.
    viewIntervalLast30Days.setOnClickListener(null);
    viewIntervalLast30Days = null;
    viewIntervalLast60Days.setOnClickListener(null);
    viewIntervalLast60Days = null;
    viewIntervalLast90Days.setOnClickListener(null);
    viewIntervalLast90Days = null;
    viewIntervalLast180Days.setOnClickListener(null);
    viewIntervalLast180Days = null;
    viewIntervalPastYear.setOnClickListener(null);
    viewIntervalPastYear = null;
    viewIntervalPast2Years.setOnClickListener(null);
    viewIntervalPast2Years = null;
    viewIntervalPast3Years.setOnClickListener(null);
    viewIntervalPast3Years = null;
    // After the last button is released this binding holds no views and no target, so it cannot be
    // bound or cleared again.
    viewIntervalAll.setOnClickListener(null);
    viewIntervalAll = null;
  }
}
