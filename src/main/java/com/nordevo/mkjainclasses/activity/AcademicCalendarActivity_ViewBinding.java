/*
 * Ties each @BindView field of AcademicCalendarActivity to the view with that id under a root
 * view, and clears the fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The constructor assigns every field; unbind drops the activity,
 * sets each field to null, and throws if it is called a second time. Each bound field is listed
 * twice, once in the constructor and once in unbind, so a new field needs both entries.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.nordevo.mkjainclasses.R;

public class AcademicCalendarActivity_ViewBinding implements Unbinder {
  private AcademicCalendarActivity target;

  @UiThread
  public AcademicCalendarActivity_ViewBinding(AcademicCalendarActivity target) {
    // The decor view is the top of the activity's window, so every id in the content layout lies
    // below it; the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademicCalendarActivity_ViewBinding(AcademicCalendarActivity target, View source) {
    // The target is kept only so that unbind can find the fields it has to clear.
    this.target = target;

    // The string and class after each id name the field that receives the view and that field's
    // declared type.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPreviousMonth = Utils.findRequiredViewAsType(source, R.id.ivPreviousMonth, "field 'ivPreviousMonth'", ImageView.class);
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.ivNextMonth, "field 'ivNextMonth'", ImageView.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendarView, "field 'compactcalendarView'", CompactCalendarView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // cvCalendar, txtDay, txtDate, txtMonth and rvEvents are among the fields that onCreate
    // assigns again with findViewById for the same ids.
    target.cvCalendar = Utils.findRequiredViewAsType(source, R.id.cvCalendar, "field 'cvCalendar'", CardView.class);
    target.txtDayHoliday = Utils.findRequiredViewAsType(source, R.id.txtDayHoliday, "field 'txtDayHoliday'", TextView.class);
    target.txtDateHoliday = Utils.findRequiredViewAsType(source, R.id.txtDateHoliday, "field 'txtDateHoliday'", TextView.class);
    target.txtMonthHoliday = Utils.findRequiredViewAsType(source, R.id.txtMonthHoliday, "field 'txtMonthHoliday'", TextView.class);
    target.text1Holiday = Utils.findRequiredViewAsType(source, R.id.text1Holiday, "field 'text1Holiday'", TextView.class);
    target.rvEventsHoliday = Utils.findRequiredViewAsType(source, R.id.rvEventsHoliday, "field 'rvEventsHoliday'", RecyclerView.class);
    target.llHoliday = Utils.findRequiredViewAsType(source, R.id.llHoliday, "field 'llHoliday'", LinearLayout.class);
    target.cvHoliday = Utils.findRequiredViewAsType(source, R.id.cvHoliday, "field 'cvHoliday'", CardView.class);
    target.txtDayOther = Utils.findRequiredViewAsType(source, R.id.txtDayOther, "field 'txtDayOther'", TextView.class);
    target.txtDateOther = Utils.findRequiredViewAsType(source, R.id.txtDateOther, "field 'txtDateOther'", TextView.class);
    target.txtMonthOther = Utils.findRequiredViewAsType(source, R.id.txtMonthOther, "field 'txtMonthOther'", TextView.class);
    target.text1Other = Utils.findRequiredViewAsType(source, R.id.text1Other, "field 'text1Other'", TextView.class);
    target.rvEventsOther = Utils.findRequiredViewAsType(source, R.id.rvEventsOther, "field 'rvEventsOther'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.cvCalendarOther = Utils.findRequiredViewAsType(source, R.id.cvCalendarOther, "field 'cvCalendarOther'", CardView.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.nsMain, "field 'nsMain'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicCalendarActivity target = this.target;
    // A null target means unbind has already run; target is cleared before the views, so any later
    // call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views, and the activity
    // must not use these fields after unbind.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar = null;
    target.ivPreviousMonth = null;
    target.textViewMonth = null;
    target.ivNextMonth = null;
    target.rlMonth = null;
    target.compactcalendarView = null;
    target.txtDay = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.text1 = null;
    target.rvEvents = null;
    target.ll = null;
    target.cvCalendar = null;
    target.txtDayHoliday = null;
    target.txtDateHoliday = null;
    target.txtMonthHoliday = null;
    target.text1Holiday = null;
    target.rvEventsHoliday = null;
    target.llHoliday = null;
    target.cvHoliday = null;
    target.txtDayOther = null;
    target.txtDateOther = null;
    target.txtMonthOther = null;
    target.text1Other = null;
    target.rvEventsOther = null;
    target.llOther = null;
    target.cvCalendarOther = null;
    target.nsMain = null;
    target.progressBar = null;
  }
}
