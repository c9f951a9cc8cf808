/*
 * Stand-in for com.activeandroid.query.Delete (ActiveAndroid): removes rows of a Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
