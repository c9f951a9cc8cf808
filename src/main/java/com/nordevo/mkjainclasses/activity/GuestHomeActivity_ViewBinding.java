/*
 * Connects GuestHomeActivity's menu fields to the views of its layout and releases them on unbind.
 * ButterKnife.bind in the activity creates this class. The constructor resolves each field by view
 * id and type under a root view, and unbind nulls the same fields so the activity keeps no view
 * references. Each field is set and cleared in the same order, so adding a field means adding one
 * line to both lists.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class GuestHomeActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity; null once unbind has run, which marks the bindings as cleared.
     */
    private GuestHomeActivity target;

    @UiThread
    public GuestHomeActivity_ViewBinding(GuestHomeActivity target)
    {
        // Searches from the window's decor view, so any id in the content view set by
        // setContentView can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestHomeActivity_ViewBinding(GuestHomeActivity target, View source)
    {
        // Stored first so that unbind can reach the same activity later.
        this.target = target;

        // Each call needs the id to exist under source with the given type; otherwise ButterKnife
        // throws with the quoted field name, and the remaining fields stay unset.
        target.imgmenu1 = Utils.findRequiredViewAsType(source, R.id.imgmenu1, "field 'imgmenu1'", ImageView.class);
        target.txtmenu1 = Utils.findRequiredViewAsType(source, R.id.txtmenu1, "field 'txtmenu1'", TextView.class);
        target.rlimgmenu1 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu1, "field 'rlimgmenu1'", RelativeLayout.class);
        // The six clickable cards are bound as CardView; changing their type in the layout breaks
        // this cast before onCreate registers any listener.
        target.rlDirectorMsg = Utils.findRequiredViewAsType(source, R.id.rl_director_msg, "field 'rlDirectorMsg'", CardView.class);
        target.imgmenu2 = Utils.findRequiredViewAsType(source, R.id.imgmenu2, "field 'imgmenu2'", ImageView.class);
        target.txtmenu2 = Utils.findRequiredViewAsType(source, R.id.txtmenu2, "field 'txtmenu2'", TextView.class);
        target.rlimgmenu2 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu2, "field 'rlimgmenu2'", RelativeLayout.class);
        // The field names follow the Java names, not the layout ids, so rl_academic maps to
        // rlAcademic; renaming a layout id means changing only the R.id argument.
        target.rlAcademic = Utils.findRequiredViewAsType(source, R.id.rl_academic, "field 'rlAcademic'", CardView.class);
        target.imgmenu3 = Utils.findRequiredViewAsType(source, R.id.imgmenu3, "field 'imgmenu3'", ImageView.class);
        target.txtmenu3 = Utils.findRequiredViewAsType(source, R.id.txtmenu3, "field 'txtmenu3'", TextView.class);
        target.rlimgmenu3 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu3, "field 'rlimgmenu3'", RelativeLayout.class);
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", CardView.class);
        // The ll fields are bound as LinearLayout and used nowhere in the shown activity code.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.imgmenu4 = Utils.findRequiredViewAsType(source, R.id.imgmenu4, "field 'imgmenu4'", ImageView.class);
        target.txtmenu4 = Utils.findRequiredViewAsType(source, R.id.txtmenu4, "field 'txtmenu4'", TextView.class);
        target.rlimgmenu4 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu4, "field 'rlimgmenu4'", RelativeLayout.class);
        // Bound as a CardView although the activity never attaches a listener to it; removing the
        // card from the layout would still throw here.
        target.rlHomework = Utils.findRequiredViewAsType(source, R.id.rl_homework, "field 'rlHomework'", CardView.class);
        target.imgmenu9 = Utils.findRequiredViewAsType(source, R.id.imgmenu9, "field 'imgmenu9'", ImageView.class);
        target.txtmenu9 = Utils.findRequiredViewAsType(source, R.id.txtmenu9, "field 'txtmenu9'", TextView.class);
        target.rlimgmenu9 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu9, "field 'rlimgmenu9'", RelativeLayout.class);
        // The mixed-case id rl_ClassTest must match the layout exactly; the onClick switch uses
        // the same id.
        target.rlClassTest = Utils.findRequiredViewAsType(source, R.id.rl_ClassTest, "field 'rlClassTest'", CardView.class);
        target.imgmenu5 = Utils.findRequiredViewAsType(source, R.id.imgmenu5, "field 'imgmenu5'", ImageView.class);
        target.txtmenu5 = Utils.findRequiredViewAsType(source, R.id.txtmenu5, "field 'txtmenu5'", TextView.class);
        target.rlimgmenu5 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu5, "field 'rlimgmenu5'", RelativeLayout.class);
        // Like rlHomework, this card is bound but gets no click handling in the activity.
        target.rlTimeTable = Utils.findRequiredViewAsType(source, R.id.rl_time_table, "field 'rlTimeTable'", CardView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.imgmenu7 = Utils.findRequiredViewAsType(source, R.id.imgmenu7, "field 'imgmenu7'", ImageView.class);
        target.txtmenu7 = Utils.findRequiredViewAsType(source, R.id.txtmenu7, "field 'txtmenu7'", TextView.class);
        target.rlimgmenu7 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu7, "field 'rlimgmenu7'", RelativeLayout.class);
        target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rl_gallery, "field 'rlGallery'", CardView.class);
        // Ids with the _Teacher suffix map to fields without the underscore, such as
        // imgmenu10Teacher.
        target.imgmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.imgmenu10_Teacher, "field 'imgmenu10Teacher'", ImageView.class);
        target.txtmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.txtmenu10_Teacher, "field 'txtmenu10Teacher'", TextView.class);
        target.rlimgmenu10Teacher = Utils.findRequiredViewAsType(source, R.id.rlimgmenu10_Teacher, "field 'rlimgmenu10Teacher'", RelativeLayout.class);
        target.rlComplainTeacher = Utils.findRequiredViewAsType(source, R.id.rl_complain_teacher, "field 'rlComplainTeacher'", CardView.class);
        target.imgmenu6 = Utils.findRequiredViewAsType(source, R.id.imgmenu6, "field 'imgmenu6'", ImageView.class);
        target.txtmenu6 = Utils.findRequiredViewAsType(source, R.id.txtmenu6, "field 'txtmenu6'", TextView.class);
        target.rlimgmenu6 = Utils.findRequiredViewAsType(source, R.id.rlimgmenu6, "field 'rlimgmenu6'", RelativeLayout.class);
        // The attendance card is the third bound card with no listener in the activity.
        target.rlAttendance = Utils.findRequiredViewAsType(source, R.id.rl_attendance, "field 'rlAttendance'", CardView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        // Bound as LinearLayout; its type must match the layout or the lookup throws.
        target.rlmenu = Utils.findRequiredViewAsType(source, R.id.rlmenu, "field 'rlmenu'", LinearLayout.class);
        // Last lookup; if any earlier one throws, this field stays null.
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GuestHomeActivity target = this.target;
        // A second unbind fails here, because the reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        // Nulls every bound field in the order they were set, so the activity holds no views after
        // unbind.
        target.imgmenu1 = null;
        target.txtmenu1 = null;
        target.rlimgmenu1 = null;
        target.rlDirectorMsg = null;
        target.imgmenu2 = null;
        target.txtmenu2 = null;
        target.rlimgmenu2 = null;
        target.rlAcademic = null;
        target.imgmenu3 = null;
        target.txtmenu3 = null;
        target.rlimgmenu3 = null;
        target.rlResult = null;
        target.ll1 = null;
        target.imgmenu4 = null;
        target.txtmenu4 = null;
        target.rlimgmenu4 = null;
        // Cleared like the wired cards even though no listener was ever attached to it.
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
        target.imgmenu10Teacher = null;
        target.txtmenu10Teacher = null;
        target.rlimgmenu10Teacher = null;
        target.rlComplainTeacher = null;
        target.imgmenu6 = null;
        target.txtmenu6 = null;
        target.rlimgmenu6 = null;
        target.rlAttendance = null;
        target.ll3 = null;
        target.rlmenu = null;
        // After this, any code in the activity that still uses the fields gets a
        // NullPointerException.
        target.sv = null;
    }
}
