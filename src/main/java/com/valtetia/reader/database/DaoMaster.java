/*
 * Sets up the greenDAO schema at version 17. It creates the four tables, registers their DAO
 * classes, and hands out DaoSession objects that share the registered configurations. OpenHelper
 * passes the version to SQLiteOpenHelper and builds every table when the database is first
 * created. Subclasses must still supply onUpgrade, which SQLiteOpenHelper declares abstract.
 */
package com.valtetia.reader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 17): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes SQLiteOpenHelper call the subclass's onUpgrade for existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BooksTableDao.createTable(db, ifNotExists);
        BookContentTableDao.createTable(db, ifNotExists);
        BookDirTableDao.createTable(db, ifNotExists);
        WebSiteFavDao.createTable(db, ifNotExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passes false because the database is new, so none of the tables can exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BooksTableDao.class);
        registerDaoClass(BookContentTableDao.class);
        registerDaoClass(BookDirTableDao.class);
        registerDaoClass(WebSiteFavDao.class);
    }

    public DaoSession newSession() {
        // Defaults to session identity scope, so repeated loads of one key within a session return
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
