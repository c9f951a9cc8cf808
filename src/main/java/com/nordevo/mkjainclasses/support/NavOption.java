package com.nordevo.mkjainclasses.support;

/**
 * Drawer menu entries as two parallel arrays: position n of getNavMenu() is shown with the icon at
 * position n of getImg(). The order matches the positions NewHomeActivity.onOptionClicked handles.
 */
public class NavOption {

    private final String[] navMenu = {
            "Home",
            "Gallery",
            "Director's Message",
            "Principal's Message",
            "Directory",
            "Events",
            "Appointment",
            "Achievements",
            "About Us"
    };

    private final Integer[] img = {
            android.R.drawable.ic_menu_view,
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_edit,
            android.R.drawable.ic_menu_edit,
            android.R.drawable.ic_menu_call,
            android.R.drawable.ic_menu_my_calendar,
            android.R.drawable.ic_menu_agenda,
            android.R.drawable.star_big_on,
            android.R.drawable.ic_menu_info_details
    };

    public String[] getNavMenu() {
        return navMenu;
    }

    public Integer[] getImg() {
        return img;
    }
}
