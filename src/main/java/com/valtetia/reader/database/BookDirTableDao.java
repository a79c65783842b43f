/*
 * Maps BookDirTable objects to the BOOK_DIR_TABLE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable run the DDL, bindValues writes an entity into a prepared statement,
 * and readKey and both readEntity methods rebuild entities from a cursor row. All of them rely on
 * one fixed column order, id through sort_type at positions 0 to 10, which the Properties ordinals
 * also record. After an insert, updateKeyAfterInsert writes the new row id back into the entity,
 * and getKey returns that id for lookups and updates.
 */
package com.valtetia.reader.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table BOOK_DIR_TABLE.
 */
public class BookDirTableDao extends AbstractDao<BookDirTable, Long> {

    /**
     * Table name; it matches the string literal in the create and drop statements, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "BOOK_DIR_TABLE";

    /**
     * Properties of entity BookDirTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a cursor row, and true marks id as the
         * primary key mapped to the _id column. These ordinals must stay in step with the CREATE
         * statement and the readEntity offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, Long.class, "gid", false, "GID");
        public final static Property Nid = new Property(2, Long.class, "nid", false, "NID");
        public final static Property Sort = new Property(3, Integer.class, "sort", false, "SORT");
        public final static Property Gsort = new Property(4, Integer.class, "gsort", false, "GSORT");
        public final static Property Ctype = new Property(5, String.class, "ctype", false, "CTYPE");
        public final static Property Chapter_name = new Property(6, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Curl = new Property(7, String.class, "curl", false, "CURL");
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property Time = new Property(9, Long.class, "time", false, "TIME");
        /**
         * Last column at ordinal 10. A new property would take ordinal 11 and need matching
         * changes in createTable, bindValues and both readEntity methods.
         */
        public final static Property Sort_type = new Property(10, Integer.class, "sort_type", false, "SORT_TYPE");
    }


    public BookDirTableDao(DaoConfig config) {
        super(config);
    }

    public BookDirTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite choose a new row id when none is bound, and SQLite
        // never reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'BOOK_DIR_TABLE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GID' INTEGER," + // 1: gid
                "'NID' INTEGER," + // 2: nid
                "'SORT' INTEGER," + // 3: sort
                "'GSORT' INTEGER," + // 4: gsort
                "'CTYPE' TEXT," + // 5: ctype
                "'CHAPTER_NAME' TEXT," + // 6: chapter_name
                "'CURL' TEXT," + // 7: curl
                "'STATE' INTEGER," + // 8: state
                "'TIME' INTEGER," + // 9: time
                "'SORT_TYPE' INTEGER);"); // 10: sort_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, no error is raised if the table is already gone; dropping the table
        // discards all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BOOK_DIR_TABLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BookDirTable entity) {
        // Clearing first matters because a null field below is skipped rather than bound. On a
        // reused statement, that column would otherwise keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one more than the Properties ordinal. A null id leaves
        // parameter 1 NULL, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(2, gid);
        }

        Long nid = entity.getNid();
        if (nid != null) {
            stmt.bindLong(3, nid);
        }

        // Integer fields widen to long for bindLong because SQLite binds integers as 64-bit; for
        // example, sort 5 is bound as 5L.
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(4, sort);
        }

        Integer gsort = entity.getGsort();
        if (gsort != null) {
            stmt.bindLong(5, gsort);
        }

        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(6, ctype);
        }

        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(7, chapter_name);
        }

        String curl = entity.getCurl();
        if (curl != null) {
            stmt.bindString(8, curl);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(10, time);
        }

        Integer sort_type = entity.getSort_type();
        if (sort_type != null) {
            stmt.bindLong(11, sort_type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column 0, the key, relative to offset, so the entity's columns may start
        // partway into the row. For example, offset 3 reads the key from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BookDirTable readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL comes back as null instead of
        // whatever getLong or getInt would yield for a NULL value.
        BookDirTable entity = new BookDirTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // nid
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sort
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gsort
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ctype
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_name
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // curl
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // time
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // sort_type
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookDirTable entity, int offset) {
        // Refreshes an existing object in place from the same column layout, overwriting every
        // field. Fields whose column holds NULL become null rather than keeping their old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGsort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCtype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapter_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSort_type(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BookDirTable entity, long rowId) {
        // Copies the SQLite row id into the entity so the inserted object carries its key. For
        // example, the first insert into an empty table gives rowId 1 and sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BookDirTable entity) {
        // A null entity yields a null key rather than an exception, and so does an entity whose id
        // was never set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this entity in place.
        return true;
    }

}
