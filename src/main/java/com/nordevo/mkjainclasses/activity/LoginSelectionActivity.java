/*
 * Shows a role-selection screen with three tappable rows. Each row closes this screen and opens
 * another one with an "id" extra: LoginActivity with "Student" or "Teacher", or GuestHomeActivity
 * with "Guest". On Lollipop and later, the content panel is revealed when the inflated
 * shared-element enter transition ends, and a 100 ms delayed check makes it visible if that has
 * not happened yet; older versions show it at once. If the launching intent has a "link" extra
 * that NavigationManager turns into an intent, that intent is started with FLAG_ACTIVITY_NEW_TASK
 * and this screen finishes.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

public class LoginSelectionActivity extends BaseActivity {
    @BindView(R.id.relativelayoutContent)
    RelativeLayout relativelayoutContent;
    @BindView(R.id.textViewWelcome)
    TextView textViewWelcome;
    @BindView(R.id.imagePrincipleLogin)
    ImageView imagePrincipleLogin;
    @BindView(R.id.imageStudentLogin)
    ImageView imageStudentLogin;
    @BindView(R.id.imageTeacherLogin)
    ImageView imageTeacherLogin;
    @BindView(R.id.txtStudent)
    TextView txtStudent;
    @BindView(R.id.txtPrinciple)
    TextView txtPrinciple;
    @BindView(R.id.txtTeacher)
    TextView txtTeacher;
    @BindView(R.id.rlprinciple)
    RelativeLayout rlprinciple;
    @BindView(R.id.rlTeacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.rlStudent)
    RelativeLayout rlStudent;
    @BindView(R.id.rlSelection)
    RelativeLayout rlSelection;
    @BindView(R.id.txt)
    TextView txt;
    SharedPreferences prefs;
    /**
     * The field initializer runs at construction, so context refers to this activity when the
     * click listener below uses it.
     */
    Context context = this;
    private static int delayMillis = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_selection);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        imagePrincipleLogin = (ImageView) findViewById(R.id.imagePrincipleLogin);
        imageStudentLogin = (ImageView) findViewById(R.id.imageStudentLogin);
        imageTeacherLogin = (ImageView) findViewById(R.id.imageTeacherLogin);
        txtStudent = (TextView) findViewById(R.id.txtStudent);
        txtPrinciple = (TextView) findViewById(R.id.txtPrinciple);
        txtTeacher = (TextView) findViewById(R.id.txtTeacher);
        relativelayoutContent = (RelativeLayout) findViewById(R.id.relativelayoutContent);
        rlprinciple = (RelativeLayout) findViewById(R.id.rlprinciple);
        rlTeacher = (RelativeLayout) findViewById(R.id.rlTeacher);
        rlStudent = (RelativeLayout) findViewById(R.id.rlStudent);
        rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules removal, so startActivity below still runs, and the
                // selection screen is gone from the back stack once the login screen shows.
                finish();
                Intent i = new Intent(context, LoginActivity.class);
                i.putExtra("id", "Student");
                startActivity(i);
            }
        });
        rlTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(LoginSelectionActivity.this, LoginActivity.class);
                i.putExtra("id", "Teacher");
                startActivity(i);
            }
        });
        rlprinciple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // This row leads to GuestHomeActivity rather than LoginActivity, tagged with the
                // id "Guest".
                Intent i = new Intent(LoginSelectionActivity.this, GuestHomeActivity.class);
                i.putExtra("id", "Guest");
                startActivity(i);
            }
        });
        textViewWelcome = (TextView) findViewById(R.id.textViewWelcome);
        textViewWelcome.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtPrinciple.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtStudent.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtTeacher.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        // The window transition setters used below exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(100);
            // Exit and return transitions are cleared so only the enter side animates: a 100 ms
            // fade for the window plus the inflated shared-element transition.
            getWindow().setSharedElementExitTransition(null);
            getWindow().setSharedElementReturnTransition(null);
            getWindow().setExitTransition(null);
            getWindow().setReturnTransition(null);
            getWindow().setAllowEnterTransitionOverlap(true);
            getWindow().setEnterTransition(fade);
            Transition enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.shared_element_enter);
            getWindow().setSharedElementEnterTransition(enterTransition);
            enterTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // The content panel is animated in only after the shared element has reached
                    // its place.
                    Utils.showWithAnimation(relativelayoutContent);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
            // If the panel is still not visible 100 ms later, it is shown directly without the
            // animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (relativelayoutContent.getVisibility() != View.VISIBLE)
                        relativelayoutContent.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            // Without window transitions the panel is made visible first and then animated.
            relativelayoutContent.setVisibility(View.VISIBLE);
            Utils.showWithAnimation(relativelayoutContent);
        }

        // Each extra is read with getString, which gives null for a non-string value; only the
        // value under the key "link" is passed to buildIntentFromUri.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                if (key.equals("link")) {
                    Intent intent = NavigationManager.buildIntentFromUri(this, value, "");
                    if (intent != null) {
                        // Neither handler nor redirectRunnable is assigned in this class, so the
                        // callback is removed only when handler is non-null.
                        if (handler != null) {
                            handler.removeCallbacks(redirectRunnable);
                        }
                        // The built intent gets FLAG_ACTIVITY_NEW_TASK, and this screen finishes
                        // so it does not remain behind the linked screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Later getIntent calls return the new intent, but the link extras are read only in
        // onCreate, so a link arriving here is not followed by this method.
        this.setIntent(intent);
    }

    Handler handler;
    Runnable redirectRunnable;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The panel is hidden first. finishAfterTransition then runs the window's return
        // transition on API 21+ (set to null in onCreate) and calls plain finish() below that.
        relativelayoutContent.setVisibility(View.GONE);
        ActivityCompat.finishAfterTransition(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
