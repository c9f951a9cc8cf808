/*
 * Stand-in for com.activeandroid.query.Select (ActiveAndroid): reads whole rows of a Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
