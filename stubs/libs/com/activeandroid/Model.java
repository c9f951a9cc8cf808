/*
 * Stand-in for com.activeandroid.Model (ActiveAndroid): a row of the table named by the subclass's
 * @Table, one column per @Column field plus the row id. save() inserts the row the first time and
 * updates it afterwards.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        Class<? extends Model> type = getClass();
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columnFields(type)) {
                putValue(values, ActiveAndroid.columnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(type);
        if (mId == null) {
            // insertOrThrow throws when the insert fails, while the library's save calls insert,
            // which gives -1 instead.
            mId = db.insertOrThrow(ActiveAndroid.quote(table), null, values);
        } else {
            db.update(ActiveAndroid.quote(table), values, ActiveAndroid.quote(ActiveAndroid.idName(type)) + " = ?",
                    new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        Class<? extends Model> type = getClass();
        ActiveAndroid.getDatabase(type).delete(ActiveAndroid.quote(ActiveAndroid.tableName(type)),
                ActiveAndroid.quote(ActiveAndroid.idName(type)) + " = ?", new String[]{String.valueOf(mId)});
    }

    /**
     * Fills this row from the cursor's current position.
     */
    public final void loadFromCursor(Cursor cursor) {
        Class<? extends Model> type = getClass();
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(ActiveAndroid.idName(type)));
        try {
            for (Field field : ActiveAndroid.columnFields(type)) {
                int index = cursor.getColumnIndexOrThrow(ActiveAndroid.columnName(field));
                field.set(this, readValue(cursor, index, field.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Long) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /**
     * Only String, int, long, boolean and double fields are read back here, and any other field
     * type throws; the library also handles further types, such as float or a Model reference.
     */
    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        throw new IllegalArgumentException("Unsupported column type " + type.getName());
    }
}
