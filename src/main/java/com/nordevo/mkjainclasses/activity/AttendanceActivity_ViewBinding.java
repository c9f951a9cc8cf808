/*
 * Binds every @BindView field of AttendanceActivity to its view and clears them again on unbind.
 * The constructor looks up each id under the source view and casts it to the field's type, failing
 * at once if a required view is missing or has another type. The ButterKnife.bind(this) call in
 * the activity's onCreate is what creates this binder. unbind sets the target reference and every
 * bound field back to null, and it can run only once.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how a second unbind is detected.
   */
  private AttendanceActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, which is why those fields cannot be private; the
   * lookups stop at the first view that is missing or of the wrong type.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPreviousMonth = Utils.findRequiredViewAsType(source, R.id.ivPreviousMonth, "field 'ivPreviousMonth'", ImageView.class);
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
    target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.ivNextMonth, "field 'ivNextMonth'", ImageView.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'txtDay'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'txtMonth'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.cvCalendar1 = Utils.findRequiredViewAsType(source, R.id.cvCalendar1, "field 'cvCalendar1'", CardView.class);
    target.txtHolidays = Utils.findRequiredViewAsType(source, R.id.txt_holidays, "field 'txtHolidays'", TextView.class);
    target.txtHolidaysCount = Utils.findRequiredViewAsType(source, R.id.txt_holidays_count, "field 'txtHolidaysCount'", TextView.class);
    target.txtPresent = Utils.findRequiredViewAsType(source, R.id.txt_present, "field 'txtPresent'", TextView.class);
    target.txtPresentCount = Utils.findRequiredViewAsType(source, R.id.txt_present_count, "field 'txtPresentCount'", TextView.class);
    target.ProgressBarPresent = Utils.findRequiredViewAsType(source, R.id.progress_barPresent, "field 'ProgressBarPresent'", ProgressBar.class);
    target.txtAbsent = Utils.findRequiredViewAsType(source, R.id.txt_absent, "field 'txtAbsent'", TextView.class);
    target.txtAbsentCount = Utils.findRequiredViewAsType(source, R.id.txt_absent_count, "field 'txtAbsentCount'", TextView.class);
    target.ProgressBarAbsent = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'ProgressBarAbsent'", ProgressBar.class);
    target.txtLeave = Utils.findRequiredViewAsType(source, R.id.txt_leave, "field 'txtLeave'", TextView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txt_leave_count, "field 'txtLeaveCount'", TextView.class);
    target.ProgressBarLeave = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'ProgressBarLeave'", ProgressBar.class);
    // The calendar is bound here as compactcalendarView, while the activity also looks up the same
    // id itself into compactCalendar.
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendarView'", CompactCalendarView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar = null;
    target.ivPreviousMonth = null;
    target.textViewMonth = null;
    target.ivNextMonth = null;
    target.rlMonth = null;
    target.txtDay = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.text1 = null;
    target.rvEvents = null;
    target.ll = null;
    target.cvCalendar1 = null;
    target.txtHolidays = null;
    target.txtHolidaysCount = null;
    target.txtPresent = null;
    target.txtPresentCount = null;
    target.ProgressBarPresent = null;
    target.txtAbsent = null;
    target.txtAbsentCount = null;
    target.ProgressBarAbsent = null;
    target.txtLeave = null;
    target.txtLeaveCount = null;
    target.ProgressBarLeave = null;
    target.compactcalendarView = null;
    target.progressBar = null;
  }
}
