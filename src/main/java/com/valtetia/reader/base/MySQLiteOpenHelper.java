/*
 * Opens the app database, creating every table on first install and applying schema changes one
 * version at a time on upgrade.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtetia.reader.database.DaoMaster;
import com.valtetia.reader.database.WebSiteFavDao;
import com.valtetia.reader.log.DebugLog;

/**
 * 数据库升级
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    private static final String TAG = "MySQLiteOpenHelper";

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        DebugLog.d(TAG, "MySQLiteOpenHelper " + name);
    }

    /**
     * 安装时创建的数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog.d(TAG, "Creating tables for schema version 17");
        // true lets the table creation skip tables that already exist.
        DaoMaster.createAllTables(db, true);
    }

    /**
     * 升级数据库，逐版本升级
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Walks every version after oldVersion up to newVersion, so a jump of several versions
        // runs each step in order; for example, 15 to 17 runs step 16 (nothing) and then step 17.
        for (int i = oldVersion + 1;i <= newVersion;i++) {
            switch (i) {
                case 17:
                    // Only version 17 has a step: it adds the WebSiteFavDao table, again
                    // tolerating an existing one.
                    WebSiteFavDao.createTable(db, true);
                    break;
            }
        }
    }

}
