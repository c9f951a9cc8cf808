/*
 * Stand-in for nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle (Duo navigation drawer):
 * puts a drawer-arrow icon in the toolbar's navigation slot that opens or closes the drawer, and
 * turns it towards an arrow while the drawer is open.
 */
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DuoDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DuoDrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private final DrawerArrowDrawable arrowDrawable;

    public DuoDrawerToggle(Activity activity, final DuoDrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.arrowDrawable = new DrawerArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawerLayout.isDrawerOpen()) {
                        drawerLayout.closeDrawer();
                    } else {
                        drawerLayout.openDrawer();
                    }
                }
            });
        }
    }

    /**
     * Shows the icon in the state of the drawer.
     */
    public void syncState() {
        setPosition(drawerLayout.isDrawerOpen() ? 1f : 0f);
        if (toolbar != null) {
            toolbar.setNavigationIcon(arrowDrawable);
        }
    }

    private void setPosition(float position) {
        arrowDrawable.setVerticalMirror(position == 1f);
        arrowDrawable.setProgress(position);
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(activity.getString(position == 1f ? closeDrawerContentDescRes : openDrawerContentDescRes));
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
