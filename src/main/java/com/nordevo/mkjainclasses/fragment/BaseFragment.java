/*
 * Keeps the host activity, cast to FragmentActivity, for subclasses when the fragment attaches;
 * the cast throws for any other host.
 */
package com.nordevo.mkjainclasses.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

}
