/*
 * Stand-in for com.activeandroid.query.From (ActiveAndroid): the table part of a Select or Delete,
 * with an optional where clause whose ? placeholders take the given arguments as SQL parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private final List<String> arguments = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : args) {
            if (arg instanceof Boolean) {
                arguments.add((Boolean) arg ? "1" : "0");
            } else if (arg instanceof Model) {
                arguments.add(String.valueOf(((Model) arg).getId()));
            } else {
                arguments.add(String.valueOf(arg));
            }
        }
        return this;
    }

    /**
     * For a Select, the matching rows; a Delete removes them and returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        return (List<T>) run(null);
    }

    /**
     * For a Select, the first matching row or null; a Delete removes the matching rows.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        List<Model> rows = run("1");
        return rows == null || rows.isEmpty() ? null : (T) rows.get(0);
    }

    private List<Model> run(String limit) {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        String table = ActiveAndroid.quote(ActiveAndroid.tableName(type));
        String[] args = arguments.toArray(new String[0]);
        if (delete) {
            db.delete(table, where, args);
            return null;
        }
        List<Model> rows = new ArrayList<>();
        Cursor cursor = db.query(table, null, where, args, null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                Model row = type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
