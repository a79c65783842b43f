/*
 * Maps WebSiteFav objects to rows of the WEB_SITE_FAV table. Static helpers create and drop the
 * table, bindValues writes an entity into an insert or update statement, and the read methods turn
 * cursor columns back into entities. The seven columns keep one order everywhere: property
 * ordinals 0 to 6, the column list in createTable, bind indexes 1 to 7 and cursor offsets offset+0
 * to offset+6. Adding or reordering a column means changing all four together. After an insert,
 * the row id SQLite assigns is written back into the entity as its key.
 */
package com.valtetia.reader.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table WEB_SITE_FAV.
 */
public class WebSiteFavDao extends AbstractDao<WebSiteFav, Long> {

    public static final String TABLENAME = "WEB_SITE_FAV";

    /**
     * Properties of entity WebSiteFav.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Only Id is the primary key, and it maps to the _id column; the other six are plain
         * upper-case columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Ex1 = new Property(3, String.class, "ex1", false, "EX1");
        public final static Property Ex2 = new Property(4, String.class, "ex2", false, "EX2");
        public final static Property Ex3 = new Property(5, String.class, "ex3", false, "EX3");
        public final static Property Create_time = new Property(6, Long.class, "create_time", false, "CREATE_TIME");
    }


    public WebSiteFavDao(DaoConfig config) {
        super(config);
    }

    public WebSiteFavDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; with false it fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'WEB_SITE_FAV' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'URL' TEXT," + // 2: url
                "'EX1' TEXT," + // 3: ex1
                "'EX2' TEXT," + // 4: ex2
                "'EX3' TEXT," + // 5: ex3
                "'CREATE_TIME' INTEGER);"); // 6: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WEB_SITE_FAV'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WebSiteFav entity) {
        // The statement is reused and null fields are skipped below, so without this clear a
        // skipped index would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so the AUTOINCREMENT primary key gets a new value from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String ex1 = entity.getEx1();
        if (ex1 != null) {
            stmt.bindString(4, ex1);
        }

        String ex2 = entity.getEx2();
        if (ex2 != null) {
            stmt.bindString(5, ex2);
        }

        String ex3 = entity.getEx3();
        if (ex3 != null) {
            stmt.bindString(6, ex3);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(7, create_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public WebSiteFav readEntity(Cursor cursor, int offset) {
        WebSiteFav entity = new WebSiteFav( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ex1
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ex2
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ex3
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // create_time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WebSiteFav entity, int offset) {
        // This fills an existing instance, and a NULL column sets that field back to null rather
        // than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEx1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEx2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEx3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(WebSiteFav entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets a later update or delete
        // of the same object reach that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(WebSiteFav entity) {
        // A null entity and an entity not yet inserted both give null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Deletes every saved site with this url. */
    public void deleteByUrl(String url) {
        // Matches the exact URL text, bound as an argument; the delete runs directly on the
        // database and does not touch the DAO's identity scope.
        getDatabase().delete(TABLENAME, Properties.Url.columnName + "=?", new String[]{url});
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
