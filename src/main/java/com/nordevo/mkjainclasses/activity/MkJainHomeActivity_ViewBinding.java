/*
 * Looks up views in a MkJainHomeActivity window and stores each one in a matching field of that
 * activity, then clears those fields again on request. Construction does all the work: every
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which finds the view by resource
 * id under a root view and casts it to the expected widget class. Between the constructor and
 * unbind the binding keeps a reference to its activity, and the activity's fields hold live views.
 * Calls must come in one order: construct once after the layout is in the window, then call unbind
 * once. A second unbind throws.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

/**
 * Implements ButterKnife's Unbinder so whoever creates the binding can later release the
 * activity's view references through the single unbind call, without knowing which fields exist.
 */
public class MkJainHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of construction until the first unbind. The null value is the only
     * record that unbind has already run, so nothing else may reset it.
     */
    private MkJainHomeActivity target;

    /**
     * Convenience form for use inside the activity itself. It searches the whole window hierarchy,
     * so the activity's content view must already be set when this runs, or the first required
     * lookup fails.
     */
    @UiThread
    public MkJainHomeActivity_ViewBinding(MkJainHomeActivity target) {
        // The decor view is the top of the window's view tree, so ids anywhere in the activity's
        // layout, including the toolbar and app bar, can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every id below must exist under source with a
     * compatible widget class. Otherwise ButterKnife throws an IllegalStateException and
     * construction stops at that line.
     */
    @UiThread
    public MkJainHomeActivity_ViewBinding(MkJainHomeActivity target, View source) {
        // Stored before any lookup. If a lookup throws partway through, the fields assigned on
        // earlier lines stay set on the activity, but no binding object reaches the caller to
        // clear them.
        this.target = target;

        // findRequiredViewAsType calls findViewById on source with the given id and casts the
        // result to the class passed last. The quoted "field '...'" text is only used to name the
        // field in the error message when the view is missing or of the wrong type.
        target.textViewHead = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'textViewHead'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The app bar is cast to the design library's AppBarLayout. A plain layout with this id in
        // the XML would fail the type check here.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appbar'", AppBarLayout.class);
        // The fields without the Teacher suffix begin here. They come as repeated sets of an
        // ImageView imgmenuN, a TextView txtmenuN and a RelativeLayout rlimgmenuN, each followed
        // by a CardView field whose name does not carry the number.
        target.imganim = Utils.findRequiredViewAsType(source, R.id.imganim, "field 'imganim'", ImageView.class);
        target.rlQuote = Utils.findRequiredViewAsType(source, R.id.rlQuote, "field 'rlQuote'", RelativeLayout.class);
        target.imgmenu1 = Utils.findRequiredViewAsType(source, R.id.imgmenu1, "field 'imgmenu1'", ImageView.class);
        target.txtmenu1 = Utils.findRequiredViewAsType(source, R.id.txtmenu1, "field 'txtmenu1'", TextView.class);
        target.rlimgmenu1 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu1, "field 'rlimgmenu1'", RelativeLayout.class);
        // The rl-prefixed fields that follow each numbered set are CardView here, not
        // RelativeLayout. If such an element in the layout becomes a different widget, the class
        // argument has to change too, or the cast fails at startup.
        target.rlDirectorMsg = Utils.findRequiredViewAsType(source, R.id.rlDirectorMsg, "field 'rlDirectorMsg'", CardView.class);
        target.imgmenu2 = Utils.findRequiredViewAsType(source, R.id.imgmenu2, "field 'imgmenu2'", ImageView.class);
        target.txtmenu2 = Utils.findRequiredViewAsType(source, R.id.txtmenu2, "field 'txtmenu2'", TextView.class);
        target.rlimgmenu2 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu2, "field 'rlimgmenu2'", RelativeLayout.class);
        target.rlSyllabus = Utils.findRequiredViewAsType(source, R.id.rlSyllabus, "field 'rlSyllabus'", CardView.class);
        target.imgmenu3 = Utils.findRequiredViewAsType(source, R.id.imgmenu3, "field 'imgmenu3'", ImageView.class);
        target.txtmenu3 = Utils.findRequiredViewAsType(source, R.id.txtmenu3, "field 'txtmenu3'", TextView.class);
        target.rlimgmenu3 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu3, "field 'rlimgmenu3'", RelativeLayout.class);
        target.rlAcademics = Utils.findRequiredViewAsType(source, R.id.rlAcademics, "field 'rlAcademics'", CardView.class);
        // Looked up as a LinearLayout. The same lookup pattern repeats for ll2, ll3 and ll4
        // between the card groups.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.imgmenu4 = Utils.findRequiredViewAsType(source, R.id.imgmenu4, "field 'imgmenu4'", ImageView.class);
        target.txtmenu4 = Utils.findRequiredViewAsType(source, R.id.txtmenu4, "field 'txtmenu4'", TextView.class);
        target.rlimgmenu4 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu4, "field 'rlimgmenu4'", RelativeLayout.class);
        target.rlHomework = Utils.findRequiredViewAsType(source, R.id.rlHomework, "field 'rlHomework'", CardView.class);
        // The numbers run 1, 2, 3, 4, 9, 5, 7, 8, 6, 10, 11, 14, not in sequence. Each lookup
        // stands alone, so the order only decides which missing id is reported first when several
        // are absent.
        target.imgmenu9 = Utils.findRequiredViewAsType(source, R.id.imgmenu9, "field 'imgmenu9'", ImageView.class);
        target.txtmenu9 = Utils.findRequiredViewAsType(source, R.id.txtmenu9, "field 'txtmenu9'", TextView.class);
        target.rlimgmenu9 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu9, "field 'rlimgmenu9'", RelativeLayout.class);
        target.rlClassTest = Utils.findRequiredViewAsType(source, R.id.rlClassTest, "field 'rlClassTest'", CardView.class);
        target.imgmenu5 = Utils.findRequiredViewAsType(source, R.id.imgmenu5, "field 'imgmenu5'", ImageView.class);
        target.txtmenu5 = Utils.findRequiredViewAsType(source, R.id.txtmenu5, "field 'txtmenu5'", TextView.class);
        target.rlimgmenu5 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu5, "field 'rlimgmenu5'", RelativeLayout.class);
        target.rlTimeTable = Utils.findRequiredViewAsType(source, R.id.rlTimeTable, "field 'rlTimeTable'", CardView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.imgmenu7 = Utils.findRequiredViewAsType(source, R.id.imgmenu7, "field 'imgmenu7'", ImageView.class);
        target.txtmenu7 = Utils.findRequiredViewAsType(source, R.id.txtmenu7, "field 'txtmenu7'", TextView.class);
        target.rlimgmenu7 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu7, "field 'rlimgmenu7'", RelativeLayout.class);
        target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rlGallery, "field 'rlGallery'", CardView.class);
        target.imgmenu8 = Utils.findRequiredViewAsType(source, R.id.imgmenu8, "field 'imgmenu8'", ImageView.class);
        target.txtmenu8 = Utils.findRequiredViewAsType(source, R.id.txtmenu8, "field 'txtmenu8'", TextView.class);
        target.rlimgmenu8 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu8, "field 'rlimgmenu8'", RelativeLayout.class);
        target.rlNewsnEvents = Utils.findRequiredViewAsType(source, R.id.rlNewsnEvents, "field 'rlNewsnEvents'", CardView.class);
        target.imgmenu6 = Utils.findRequiredViewAsType(source, R.id.imgmenu6, "field 'imgmenu6'", ImageView.class);
        target.txtmenu6 = Utils.findRequiredViewAsType(source, R.id.txtmenu6, "field 'txtmenu6'", TextView.class);
        target.rlimgmenu6 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu6, "field 'rlimgmenu6'", RelativeLayout.class);
        target.rlAttendance = Utils.findRequiredViewAsType(source, R.id.rlAttendance, "field 'rlAttendance'", CardView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.imgmenu10 = Utils.findRequiredViewAsType(source, R.id.imgmenu10, "field 'imgmenu10'", ImageView.class);
        target.txtmenu10 = Utils.findRequiredViewAsType(source, R.id.txtmenu10, "field 'txtmenu10'", TextView.class);
        target.rlimgmenu10 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu10, "field 'rlimgmenu10'", RelativeLayout.class);
        target.rlComplain = Utils.findRequiredViewAsType(source, R.id.rlComplain, "field 'rlComplain'", CardView.class);
        target.imgmenu11 = Utils.findRequiredViewAsType(source, R.id.imgmenu11, "field 'imgmenu11'", ImageView.class);
        target.txtmenu11 = Utils.findRequiredViewAsType(source, R.id.txtmenu11, "field 'txtmenu11'", TextView.class);
        target.rlimgmenu11 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu11, "field 'rlimgmenu11'", RelativeLayout.class);
        target.rlFee = Utils.findRequiredViewAsType(source, R.id.rlFee, "field 'rlFee'", CardView.class);
        // Within this set the RelativeLayout is looked up before the TextView, unlike the earlier
        // sets. This has no effect on the result because no lookup depends on another.
        target.imgmenu14 = Utils.findRequiredViewAsType(source, R.id.imgmenu14, "field 'imgmenu14'", ImageView.class);
        target.rlimgmenu14 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu14, "field 'rlimgmenu14'", RelativeLayout.class);
        target.txtmenu14 = Utils.findRequiredViewAsType(source, R.id.txtmenu14, "field 'txtmenu14'", TextView.class);
        target.rlAchievement = Utils.findRequiredViewAsType(source, R.id.rlAchievement, "field 'rlAchievement'", CardView.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        // rlmenu, txtMore and svstudent close the unsuffixed set. svstudent is cast to ScrollView,
        // so wrapping it in another scroll container type would break this line.
        target.rlmenu = Utils.findRequiredViewAsType(source, R.id.rlmenu, "field 'rlmenu'", RelativeLayout.class);
        target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
        target.svstudent = Utils.findRequiredViewAsType(source, R.id.svstudent, "field 'svstudent'", ScrollView.class);
        // The Teacher-suffixed fields begin here and follow the same image, text, layout and card
        // pattern as the set above. Because every lookup is required, the layout must contain both
        // sets at once, even if only one is shown at a time.
        target.imganimTeacher = Utils.findRequiredViewAsType(source, R.id.imganimTeacher, "field 'imganimTeacher'", ImageView.class);
        target.rlQuote1 = Utils.findRequiredViewAsType(source, R.id.rlQuote1, "field 'rlQuote1'", RelativeLayout.class);
        target.imgmenu1Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu1Teacher, "field 'imgmenu1Teacher'", ImageView.class);
        target.txtmenu1Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu1Teacher, "field 'txtmenu1Teacher'", TextView.class);
        target.rlimgmenu1Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu1Teacher, "field 'rlimgmenu1Teacher'", RelativeLayout.class);
        target.rlDirectorMsgTeacher = Utils.findRequiredViewAsType(source, R.id.rlDirectorMsgTeacher, "field 'rlDirectorMsgTeacher'", CardView.class);
        target.imgmenu2Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu2Teacher, "field 'imgmenu2Teacher'", ImageView.class);
        target.txtmenu2Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu2Teacher, "field 'txtmenu2Teacher'", TextView.class);
        target.rlimgmenu2Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu2Teacher, "field 'rlimgmenu2Teacher'", RelativeLayout.class);
        // This card has no unsuffixed counterpart; at this position the unsuffixed set binds
        // rlSyllabus. The two sets therefore do not map one to one, so changes to one set cannot
        // simply be mirrored into the other.
        target.rlPrincipalMsgTeacher = Utils.findRequiredViewAsType(source, R.id.rlPrincipalMsgTeacher, "field 'rlPrincipalMsgTeacher'", CardView.class);
        target.imgmenu3Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu3Teacher, "field 'imgmenu3Teacher'", ImageView.class);
        target.txtmenu3Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu3Teacher, "field 'txtmenu3Teacher'", TextView.class);
        target.rlimgmenu3Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu3Teacher, "field 'rlimgmenu3Teacher'", RelativeLayout.class);
        target.rlAcademicsTeacher = Utils.findRequiredViewAsType(source, R.id.rlAcademicsTeacher, "field 'rlAcademicsTeacher'", CardView.class);
        target.ll1Teacher = Utils.findRequiredViewAsType(source, R.id.ll1Teacher, "field 'll1Teacher'", LinearLayout.class);
        target.imgmenu4Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu4Teacher, "field 'imgmenu4Teacher'", ImageView.class);
        target.txtmenu4Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu4Teacher, "field 'txtmenu4Teacher'", TextView.class);
        target.rlimgmenu4Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu4Teacher, "field 'rlimgmenu4Teacher'", RelativeLayout.class);
        target.rlHomeworkTeacher = Utils.findRequiredViewAsType(source, R.id.rlHomeworkTeacher, "field 'rlHomeworkTeacher'", CardView.class);
        target.imgmenu9Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu9Teacher, "field 'imgmenu9Teacher'", ImageView.class);
        target.txtmenu9Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu9Teacher, "field 'txtmenu9Teacher'", TextView.class);
        target.rlimgmenu9Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu9Teacher, "field 'rlimgmenu9Teacher'", RelativeLayout.class);
        target.rlClassTestTeacher = Utils.findRequiredViewAsType(source, R.id.rlClassTestTeacher, "field 'rlClassTestTeacher'", CardView.class);
        target.imgmenu5Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu5Teacher, "field 'imgmenu5Teacher'", ImageView.class);
        target.txtmenu5Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu5Teacher, "field 'txtmenu5Teacher'", TextView.class);
        target.rlimgmenu5Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu5Teacher, "field 'rlimgmenu5Teacher'", RelativeLayout.class);
        // In the Teacher set, this position holds rlRemarksTeacher, where the unsuffixed set has
        // rlTimeTable.
        target.rlRemarksTeacher = Utils.findRequiredViewAsType(source, R.id.rlRemarksTeacher, "field 'rlRemarksTeacher'", CardView.class);
        target.ll2Teacher = Utils.findRequiredViewAsType(source, R.id.ll2Teacher, "field 'll2Teacher'", LinearLayout.class);
        target.imgmenu7Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu7Teacher, "field 'imgmenu7Teacher'", ImageView.class);
        target.txtmenu7Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu7Teacher, "field 'txtmenu7Teacher'", TextView.class);
        target.rlimgmenu7Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu7Teacher, "field 'rlimgmenu7Teacher'", RelativeLayout.class);
        target.rlGalleryTeacher = Utils.findRequiredViewAsType(source, R.id.rlGalleryTeacher, "field 'rlGalleryTeacher'", CardView.class);
        target.imgmenu8Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu8Teacher, "field 'imgmenu8Teacher'", ImageView.class);
        target.txtmenu8Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu8Teacher, "field 'txtmenu8Teacher'", TextView.class);
        target.rlimgmenu8Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu8Teacher, "field 'rlimgmenu8Teacher'", RelativeLayout.class);
        target.rlNewsnEventsTeacher = Utils.findRequiredViewAsType(source, R.id.rlNewsnEventsTeacher, "field 'rlNewsnEventsTeacher'", CardView.class);
        target.imgmenu6Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu6Teacher, "field 'imgmenu6Teacher'", ImageView.class);
        target.txtmenu6Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu6Teacher, "field 'txtmenu6Teacher'", TextView.class);
        target.rlimgmenu6Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu6Teacher, "field 'rlimgmenu6Teacher'", RelativeLayout.class);
        target.rlAttendanceTeacher = Utils.findRequiredViewAsType(source, R.id.rlAttendanceTeacher, "field 'rlAttendanceTeacher'", CardView.class);
        target.ll3Teacher = Utils.findRequiredViewAsType(source, R.id.ll3Teacher, "field 'll3Teacher'", LinearLayout.class);
        target.imgmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu10Teacher, "field 'imgmenu10Teacher'", ImageView.class);
        target.txtmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu10Teacher, "field 'txtmenu10Teacher'", TextView.class);
        target.rlimgmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu10Teacher, "field 'rlimgmenu10Teacher'", RelativeLayout.class);
        target.rlComplainTeacher = Utils.findRequiredViewAsType(source, R.id.rlComplainTeacher, "field 'rlComplainTeacher'", CardView.class);
        target.imgmenu11Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu11Teacher, "field 'imgmenu11Teacher'", ImageView.class);
        target.txtmenu11Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu11Teacher, "field 'txtmenu11Teacher'", TextView.class);
        target.rlimgmenu11Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu11Teacher, "field 'rlimgmenu11Teacher'", RelativeLayout.class);
        target.rlFeeTeacher = Utils.findRequiredViewAsType(source, R.id.rlFeeTeacher, "field 'rlFeeTeacher'", CardView.class);
        target.imgmenu14Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu14Teacher, "field 'imgmenu14Teacher'", ImageView.class);
        target.rlimgmenu14Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu14Teacher, "field 'rlimgmenu14Teacher'", RelativeLayout.class);
        target.txtmenu14Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu14Teacher, "field 'txtmenu14Teacher'", TextView.class);
        // In the Teacher set, the card after the 14 group is rlDirectoryTeacher, where the
        // unsuffixed set has rlAchievement. The Teacher set then gains a 12 group that the
        // unsuffixed set lacks.
        target.rlDirectoryTeacher = Utils.findRequiredViewAsType(source, R.id.rlDirectoryTeacher, "field 'rlDirectoryTeacher'", CardView.class);
        target.imgmenu12Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu12Teacher, "field 'imgmenu12Teacher'", ImageView.class);
        target.rlimgmenu12Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu12Teacher, "field 'rlimgmenu12Teacher'", RelativeLayout.class);
        target.txtmenu12Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu12Teacher, "field 'txtmenu12Teacher'", TextView.class);
        // Unlike the other Teacher cards, rlAppointTeacher is cast to RelativeLayout. If it is
        // changed to a CardView in the layout, this class argument must change with it.
        target.rlAppointTeacher = Utils.findRequiredViewAsType(source, R.id.rlAppointTeacher, "field 'rlAppointTeacher'", RelativeLayout.class);
        target.ll4Teacher = Utils.findRequiredViewAsType(source, R.id.ll4Teacher, "field 'll4Teacher'", LinearLayout.class);
        target.rlmenuTeacher = Utils.findRequiredViewAsType(source, R.id.rlmenuTeacher, "field 'rlmenuTeacher'", RelativeLayout.class);
        // svTeacher is the ScrollView counterpart of svstudent. Both are required, so neither can
        // be removed from the layout without removing its lookup here.
        target.svTeacher = Utils.findRequiredViewAsType(source, R.id.svTeacher, "field 'svTeacher'", ScrollView.class);
        // Cast to RelativeLayout despite the ll prefix. Code that treats llMain as a LinearLayout
        // would not compile against the field, and a LinearLayout with this id in the XML would
        // fail the cast here.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", RelativeLayout.class);
        // The remaining lookups take the notification and logout images plus a block of text and
        // layout views. Each one is still required, so it must exist in the same inflated layout.
        target.imgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
        target.imgLogout = Utils.findRequiredViewAsType(source, R.id.imgLogout, "field 'imgLogout'", ImageView.class);
        target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        target.txtStandard = Utils.findRequiredViewAsType(source, R.id.txtStandard, "field 'txtStandard'", TextView.class);
        // txtStandard and textviewStandard are two separate TextViews with different ids. Setting
        // one does not update the other.
        target.textviewStandard = Utils.findRequiredViewAsType(source, R.id.textviewStandard, "field 'textviewStandard'", TextView.class);
        target.rlcalendar = Utils.findRequiredViewAsType(source, R.id.rlcalendar, "field 'rlcalendar'", RelativeLayout.class);
        target.txtSections = Utils.findRequiredViewAsType(source, R.id.txtSections, "field 'txtSections'", TextView.class);
        target.textSection = Utils.findRequiredViewAsType(source, R.id.textSection, "field 'textSection'", TextView.class);
        target.rlSection = Utils.findRequiredViewAsType(source, R.id.rlSection, "field 'rlSection'", RelativeLayout.class);
        target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TextView.class);
        // The field name and the resource id differ here: textViewRemarks is bound to
        // R.id.tvremarks. Renaming the id in the layout means editing this line, and a search for
        // the field name will not find the id.
        target.textViewRemarks = Utils.findRequiredViewAsType(source, R.id.tvremarks, "field 'textViewRemarks'", TextView.class);
        target.rlStudentRemarks = Utils.findRequiredViewAsType(source, R.id.rlStudentRemarks, "field 'rlStudentRemarks'", RelativeLayout.class);
        target.llinfo = Utils.findRequiredViewAsType(source, R.id.llinfo, "field 'llinfo'", LinearLayout.class);
        // The last lookup. Once it returns, every field listed above holds a non-null view of the
        // checked class, and the binding is ready to be returned.
        target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared on the next lines before the activity's
        // fields are touched. The local keeps the activity reachable for the rest of the method.
        MkJainHomeActivity target = this.target;
        // A second call finds target already null and throws instead of silently clearing again.
        // Callers must therefore unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so the binding stops referencing the activity even if a
        // later step were to fail. This null is also what the check above relies on the next time.
        this.target = null;

        // Each view field set by the constructor is nulled here, in the same order. The activity
        // then no longer holds the view tree through these fields, and any later read of them in
        // the activity sees null.
        target.textViewHead = null;
        target.toolbar = null;
        target.appbar = null;
        target.imganim = null;
        target.rlQuote = null;
        target.imgmenu1 = null;
        target.txtmenu1 = null;
        target.rlimgmenu1 = null;
        target.rlDirectorMsg = null;
        target.imgmenu2 = null;
        target.txtmenu2 = null;
        target.rlimgmenu2 = null;
        target.rlSyllabus = null;
        target.imgmenu3 = null;
        target.txtmenu3 = null;
        target.rlimgmenu3 = null;
        target.rlAcademics = null;
        // Cleared like the view fields around it. Code that reads ll1 through ll4 after unbind
        // must check for null.
        target.ll1 = null;
        target.imgmenu4 = null;
        target.txtmenu4 = null;
        target.rlimgmenu4 = null;
        target.rlHomework = null;
        target.imgmenu9 = null;
        target.txtmenu9 = null;
        target.rlimgmenu9 = null;
        target.rlClassTest = null;
        target.imgmenu5 = null;
        target.txtmenu5 = null;
        target.rlimgmenu5 = null;
        target.rlTimeTable = null;
        target.ll2 = null;
        target.imgmenu7 = null;
        target.txtmenu7 = null;
        target.rlimgmenu7 = null;
        target.rlGallery = null;
        target.imgmenu8 = null;
        target.txtmenu8 = null;
        target.rlimgmenu8 = null;
        target.rlNewsnEvents = null;
        target.imgmenu6 = null;
        target.txtmenu6 = null;
        target.rlimgmenu6 = null;
        target.rlAttendance = null;
        target.ll3 = null;
        target.imgmenu10 = null;
        target.txtmenu10 = null;
        target.rlimgmenu10 = null;
        target.rlComplain = null;
        target.imgmenu11 = null;
        target.txtmenu11 = null;
        target.rlimgmenu11 = null;
        target.rlFee = null;
        // The 14 group is cleared in the same order it was bound: image, then layout, then text.
        // The order has no effect because each assignment is independent.
        target.imgmenu14 = null;
        target.rlimgmenu14 = null;
        target.txtmenu14 = null;
        target.rlAchievement = null;
        target.ll4 = null;
        target.rlmenu = null;
        target.txtMore = null;
        target.svstudent = null;
        // The Teacher-suffixed fields are cleared from here on, in the same order as their lookups
        // in the constructor.
        target.imganimTeacher = null;
        target.rlQuote1 = null;
        target.imgmenu1Teacher = null;
        target.txtmenu1Teacher = null;
        target.rlimgmenu1Teacher = null;
        target.rlDirectorMsgTeacher = null;
        target.imgmenu2Teacher = null;
        target.txtmenu2Teacher = null;
        target.rlimgmenu2Teacher = null;
        target.rlPrincipalMsgTeacher = null;
        target.imgmenu3Teacher = null;
        target.txtmenu3Teacher = null;
        target.rlimgmenu3Teacher = null;
        target.rlAcademicsTeacher = null;
        target.ll1Teacher = null;
        target.imgmenu4Teacher = null;
        target.txtmenu4Teacher = null;
        target.rlimgmenu4Teacher = null;
        target.rlHomeworkTeacher = null;
        target.imgmenu9Teacher = null;
        target.txtmenu9Teacher = null;
        target.rlimgmenu9Teacher = null;
        target.rlClassTestTeacher = null;
        target.imgmenu5Teacher = null;
        target.txtmenu5Teacher = null;
        target.rlimgmenu5Teacher = null;
        target.rlRemarksTeacher = null;
        target.ll2Teacher = null;
        target.imgmenu7Teacher = null;
        target.txtmenu7Teacher = null;
        target.rlimgmenu7Teacher = null;
        target.rlGalleryTeacher = null;
        target.imgmenu8Teacher = null;
        target.txtmenu8Teacher = null;
        target.rlimgmenu8Teacher = null;
        target.rlNewsnEventsTeacher = null;
        target.imgmenu6Teacher = null;
        target.txtmenu6Teacher = null;
        target.rlimgmenu6Teacher = null;
        target.rlAttendanceTeacher = null;
        target.ll3Teacher = null;
        target.imgmenu10Teacher = null;
        target.txtmenu10Teacher = null;
        target.rlimgmenu10Teacher = null;
        target.rlComplainTeacher = null;
        target.imgmenu11Teacher = null;
        target.txtmenu11Teacher = null;
        target.rlimgmenu11Teacher = null;
        target.rlFeeTeacher = null;
        target.imgmenu14Teacher = null;
        target.rlimgmenu14Teacher = null;
        target.txtmenu14Teacher = null;
        target.rlDirectoryTeacher = null;
        target.imgmenu12Teacher = null;
        target.rlimgmenu12Teacher = null;
        target.txtmenu12Teacher = null;
        // Cleared no differently from the CardView fields, since assigning null does not depend on
        // the widget class used in the lookup.
        target.rlAppointTeacher = null;
        target.ll4Teacher = null;
        target.rlmenuTeacher = null;
        target.svTeacher = null;
        // llMain and the header and info views that follow are cleared last, matching the tail of
        // the constructor's lookups.
        target.llMain = null;
        target.imgNotification = null;
        target.imgLogout = null;
        target.txtStudentName = null;
        target.txtStandard = null;
        target.textviewStandard = null;
        target.rlcalendar = null;
        target.txtSections = null;
        target.textSection = null;
        target.rlSection = null;
        target.txtRemarks = null;
        // This is the field bound to R.id.tvremarks. Clearing goes by field name, so the id
        // mismatch does not matter here.
        target.textViewRemarks = null;
        target.rlStudentRemarks = null;
        target.llinfo = null;
        // After this line none of the fields bound in the constructor refers to a view. The
        // binding itself holds nothing either, so it cannot be reused and a fresh binding must be
        // constructed to bind again.
        target.txtTeacherName = null;
    }
}
