/*
 * Stand-in for nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout (Duo navigation drawer):
 * holds a menu view (the child tagged "menu") behind the content (the child tagged "content").
 * Opening slides the content aside to uncover the menu; closing slides it back and hides the menu.
 * The move is immediate, and the drawer listener hears of it at once.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DuoDrawerLayout extends RelativeLayout {
    public static final String TAG_MENU = "menu";
    public static final String TAG_CONTENT = "content";

    /** Share of the layout's width the content moves by when the menu has no width yet. */
    private static final float CONTENT_SHIFT = 0.7f;

    private View menuView;
    private View contentView;
    private DrawerLayout.DrawerListener drawerListener;
    private boolean open;

    public DuoDrawerLayout(Context context) {
        super(context);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (TAG_MENU.equals(child.getTag())) {
                menuView = child;
            } else if (TAG_CONTENT.equals(child.getTag())) {
                contentView = child;
            }
        }
        if (menuView != null) {
            menuView.setVisibility(INVISIBLE);
        }
        if (contentView != null) {
            contentView.bringToFront();
        }
    }

    public View getMenuView() {
        return menuView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setDrawerListener(DrawerLayout.DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawer() {
        if (open) {
            return;
        }
        open = true;
        if (menuView != null) {
            menuView.setVisibility(VISIBLE);
        }
        if (contentView != null) {
            int shift = menuView != null && menuView.getWidth() > 0 ? menuView.getWidth() : (int) (getWidth() * CONTENT_SHIFT);
            contentView.setTranslationX(shift);
        }
        if (drawerListener != null) {
            drawerListener.onDrawerSlide(menuView, 1f);
            drawerListener.onDrawerOpened(menuView);
        }
    }

    public void closeDrawer() {
        if (!open) {
            return;
        }
        open = false;
        if (contentView != null) {
            contentView.setTranslationX(0);
        }
        if (menuView != null) {
            menuView.setVisibility(INVISIBLE);
        }
        if (drawerListener != null) {
            drawerListener.onDrawerSlide(menuView, 0f);
            drawerListener.onDrawerClosed(menuView);
        }
    }
}
