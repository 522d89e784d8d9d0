/*
 * Keeps one app setting, the pad background color, in a SQLite table that the app treats as a
 * single row. The activity inserts that row once with insertNum, writes the color with an
 * unfiltered UPDATE, and reads the columns back. Either getter returning -1 means the table has no
 * row yet.
 */
package com.dormenia.beatboxpad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String db_name = "beatboxpad.db";

    public static final String tbl_name = "beatboxpad_tbl";
    public static final String col_1 = "ID";
    public static final String col_2 = "color";
    public static final String col_3 = "num";


    public DatabaseHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade, which discards the stored row.
        super(context, db_name, null,  1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE " + tbl_name  + "("+ col_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, " + col_2 + " INTEGER, " + col_3 + " INTEGER)");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade drops the table and rebuilds it empty, so the saved color is lost and the next
        // launch seeds it again.
        db.execSQL("DROP TABLE IF EXISTS " + tbl_name);
        onCreate(db);
    }

    public int updateColor(int color) {
        SQLiteDatabase db = this.getWritableDatabase();
        // There is no WHERE clause, so every row gets the color. On an empty table nothing
        // changes, so the row must be inserted first. The argument is returned unchanged.
        db.execSQL("update " + tbl_name  + " set " + col_2 + " = " + color);

        return color;
    }

    public int firstColor(int color) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Runs the same UPDATE as updateColor; the activity calls it once to seed the first color.
        db.execSQL("update " + tbl_name  + " set " + col_2 + " = " + color);


        return color;
    }

    public boolean insertNum() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(col_3, 1);
        // The new row has num 1 and no color. The insert result is not checked, so true is
        // returned either way.
        db.insert(tbl_name, null, contentValues);
        return true;
    }

    public int getNum() {
        int num = -1;
        String selectQuery = "SELECT " + col_3 + " FROM " + tbl_name;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            // If several rows exist, the loop leaves num holding the last one read; with no rows
            // it stays -1.
            do {
                num = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return num;
    }

    public int getColor() {

        int bgColor = -1;
        String selectQuery = "SELECT " + col_2 + " FROM " + tbl_name;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            // Same pattern as getNum: -1 on an empty table, otherwise the color of the last row
            // read.
            do {
                bgColor = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return bgColor;
    }
}
