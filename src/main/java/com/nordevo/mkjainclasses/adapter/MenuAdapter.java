/*
 * Supplies the rows of a navigation menu list. Each title is paired with the drawable at the same
 * index in icons and shown in a DuoOptionView. getView records every view it returns in
 * optionViews by position. setSelectedOption walks that record to set selection states, so it only
 * affects rows that have already been shown.
 */
package com.nordevo.mkjainclasses.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nordevo.mkjainclasses.support.NavOption;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class MenuAdapter extends BaseAdapter {
    NavOption navOption = new NavOption();
    Context context;
    /**
     * Drawable resource ids, indexed like titles. It must be at least as long as titles, or
     * getView throws for the later rows.
     */
    ArrayList<Integer> icons;
    /**
     * Replaced in the constructor by the caller's list itself, so changes the caller makes to that
     * list show up in the row count.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<DuoOptionView> optionViews = new ArrayList<>();

    public MenuAdapter(ArrayList<String> array, ArrayList<Integer> icons, Activity activity) {

        this.context = activity;
        titles = array;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone; icons is not consulted.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Marks the option at the given position with the given state and all others with the opposite one
    public void setSelectedOption(int position, boolean untoggle) {
        // Covers only views that getView has produced. Calling it with a position of 5 while
        // optionViews holds 3 views sets all three to !untoggle.
        for (int i = 0; i < optionViews.size(); i++) {
            if (i == position) {
                optionViews.get(i).setSelected(untoggle);
            } else {
                optionViews.get(i).setSelected(!untoggle);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = titles.get(position);
        DuoOptionView optionView;

        if (convertView == null) {
            optionView = new DuoOptionView(parent.getContext());
        } else {
            // A recycled view is cast to DuoOptionView, since this adapter only ever creates that
            // kind.
            optionView = (DuoOptionView) convertView;
        }
        // Resources.getDrawable(int) loads the icon afresh on every call to getView, including for
        // recycled views.
        Drawable img = context.getResources().getDrawable(icons.get(position));
        // The same drawable is passed as both image arguments.
        optionView.bind(title, img, img);
        // The view is kept at its position, replacing the one an earlier call made for it, so
        // indexes in setSelectedOption match positions.
        if (position < optionViews.size()) {
            optionViews.set(position, optionView);
        } else {
            optionViews.add(optionView);
        }

        return optionView;
    }
}
