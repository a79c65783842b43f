/*
 * Maps BooksTable objects to the BOOKS_TABLE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable run the DDL. bindValues copies an entity's twenty-three fields into a
 * prepared statement by 1-based index, and readKey plus both readEntity methods read them back
 * from a cursor by offset-relative position. The Properties ordinals, the CREATE column order, the
 * bind indexes and the cursor offsets all describe one layout, so a column that is added or moved
 * must change in all four places. Boolean fields are stored as INTEGER 0 or 1 and read back
 * through a nonzero test.
 */
package com.valtetia.reader.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table BOOKS_TABLE.
 */
public class BooksTableDao extends AbstractDao<BooksTable, Long> {

    /**
     * Table name; it matches the literal in the create and drop statements below.
     */
    public static final String TABLENAME = "BOOKS_TABLE";

    /**
     * Properties of entity BooksTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to the _id column. Queries built from these
         * constants use the last argument as the column name; for example, Name resolves to NAME.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, Long.class, "gid", false, "GID");
        public final static Property Nid = new Property(2, Long.class, "nid", false, "NID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property Category = new Property(5, String.class, "category", false, "CATEGORY");
        public final static Property Img_url = new Property(6, String.class, "img_url", false, "IMG_URL");
        public final static Property Site = new Property(7, String.class, "site", false, "SITE");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property Chapter_count = new Property(9, Integer.class, "chapter_count", false, "CHAPTER_COUNT");
        public final static Property First_sort = new Property(10, Integer.class, "first_sort", false, "FIRST_SORT");
        public final static Property Last_sort = new Property(11, Integer.class, "last_sort", false, "LAST_SORT");
        public final static Property Last_chapter_name = new Property(12, String.class, "last_chapter_name", false, "LAST_CHAPTER_NAME");
        public final static Property Last_update = new Property(13, Long.class, "last_update", false, "LAST_UPDATE");
        /**
         * Declared Boolean although the column is INTEGER; the conversion happens in bindValues
         * and readEntity.
         */
        public final static Property HasUpdate = new Property(14, Boolean.class, "hasUpdate", false, "HAS_UPDATE");
        public final static Property Read_time = new Property(15, Long.class, "read_time", false, "READ_TIME");
        public final static Property Read_sort = new Property(16, Integer.class, "read_sort", false, "READ_SORT");
        public final static Property Read_page = new Property(17, Integer.class, "read_page", false, "READ_PAGE");
        public final static Property Read_chapter_name = new Property(18, String.class, "read_chapter_name", false, "READ_CHAPTER_NAME");
        public final static Property Download_status = new Property(19, Integer.class, "download_status", false, "DOWNLOAD_STATUS");
        public final static Property Download_sort = new Property(20, Integer.class, "download_sort", false, "DOWNLOAD_SORT");
        public final static Property Download_type = new Property(21, Integer.class, "download_type", false, "DOWNLOAD_TYPE");
        /**
         * Highest ordinal is 22, which is why bindValues ends at index 23 and the cursor reads
         * reach offset + 22.
         */
        public final static Property IsLocalBook = new Property(22, Boolean.class, "isLocalBook", false, "IS_LOCAL_BOOK");
    }


    public BooksTableDao(DaoConfig config) {
        super(config);
    }

    public BooksTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false, so the statement then fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL or a default, so any field may be stored as NULL. HAS_UPDATE and
        // IS_LOCAL_BOOK are INTEGER because SQLite has no separate boolean storage type.
        db.execSQL("CREATE TABLE " + constraint + "'BOOKS_TABLE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GID' INTEGER," + // 1: gid
                "'NID' INTEGER," + // 2: nid
                "'NAME' TEXT," + // 3: name
                "'AUTHOR' TEXT," + // 4: author
                "'CATEGORY' TEXT," + // 5: category
                "'IMG_URL' TEXT," + // 6: img_url
                "'SITE' TEXT," + // 7: site
                "'STATUS' INTEGER," + // 8: status
                "'CHAPTER_COUNT' INTEGER," + // 9: chapter_count
                "'FIRST_SORT' INTEGER," + // 10: first_sort
                "'LAST_SORT' INTEGER," + // 11: last_sort
                "'LAST_CHAPTER_NAME' TEXT," + // 12: last_chapter_name
                "'LAST_UPDATE' INTEGER," + // 13: last_update
                "'HAS_UPDATE' INTEGER," + // 14: hasUpdate
                "'READ_TIME' INTEGER," + // 15: read_time
                "'READ_SORT' INTEGER," + // 16: read_sort
                "'READ_PAGE' INTEGER," + // 17: read_page
                "'READ_CHAPTER_NAME' TEXT," + // 18: read_chapter_name
                "'DOWNLOAD_STATUS' INTEGER," + // 19: download_status
                "'DOWNLOAD_SORT' INTEGER," + // 20: download_sort
                "'DOWNLOAD_TYPE' INTEGER," + // 21: download_type
                "'IS_LOCAL_BOOK' INTEGER);"); // 22: isLocalBook
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Discards the table together with all its rows; with ifExists false, this fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BOOKS_TABLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BooksTable entity) {
        // Resets every parameter to NULL before binding, because each null field below is skipped.
        // Without this, a reused statement would keep the previous entity's value in that column.
        stmt.clearBindings();

        // Index 1 is id. When id is null nothing is bound, so the parameter stays NULL and SQLite
        // chooses the AUTOINCREMENT key.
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

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(7, img_url);
        }

        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(8, site);
        }

        // Integer fields widen to long for bindLong; for example, status 2 is bound as 2L.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        Integer chapter_count = entity.getChapter_count();
        if (chapter_count != null) {
            stmt.bindLong(10, chapter_count);
        }

        Integer first_sort = entity.getFirst_sort();
        if (first_sort != null) {
            stmt.bindLong(11, first_sort);
        }

        Integer last_sort = entity.getLast_sort();
        if (last_sort != null) {
            stmt.bindLong(12, last_sort);
        }

        String last_chapter_name = entity.getLast_chapter_name();
        if (last_chapter_name != null) {
            stmt.bindString(13, last_chapter_name);
        }

        Long last_update = entity.getLast_update();
        if (last_update != null) {
            stmt.bindLong(14, last_update);
        }

        // Maps true to 1 and false to 0. A null Boolean is skipped and stays NULL, which keeps
        // three distinct stored states.
        Boolean hasUpdate = entity.getHasUpdate();
        if (hasUpdate != null) {
            stmt.bindLong(15, hasUpdate ? 1l : 0l);
        }

        Long read_time = entity.getRead_time();
        if (read_time != null) {
            stmt.bindLong(16, read_time);
        }

        Integer read_sort = entity.getRead_sort();
        if (read_sort != null) {
            stmt.bindLong(17, read_sort);
        }

        Integer read_page = entity.getRead_page();
        if (read_page != null) {
            stmt.bindLong(18, read_page);
        }

        String read_chapter_name = entity.getRead_chapter_name();
        if (read_chapter_name != null) {
            stmt.bindString(19, read_chapter_name);
        }

        Integer download_status = entity.getDownload_status();
        if (download_status != null) {
            stmt.bindLong(20, download_status);
        }

        Integer download_sort = entity.getDownload_sort();
        if (download_sort != null) {
            stmt.bindLong(21, download_sort);
        }

        Integer download_type = entity.getDownload_type();
        if (download_type != null) {
            stmt.bindLong(22, download_type);
        }

        // Last parameter: index 23 carries the column at ordinal 22.
        Boolean isLocalBook = entity.getIsLocalBook();
        if (isLocalBook != null) {
            stmt.bindLong(23, isLocalBook ? 1l : 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, without building the entity; a NULL there
        // yields a null key. The offset is where this entity's columns start in the row, so offset
        // 5 would read the key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BooksTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column, in ordinal order, to the full constructor.
        // Each read is guarded by isNull, so a NULL column becomes null. With offset 0, name comes
        // from column 3 and isLocalBook from column 22.
        BooksTable entity = new BooksTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // nid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img_url
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // site
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // chapter_count
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // first_sort
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // last_sort
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_chapter_name
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // last_update
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // hasUpdate
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // read_time
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // read_sort
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // read_page
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // read_chapter_name
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // download_status
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // download_sort
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // download_type
                cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0 // isLocalBook
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BooksTable entity, int offset) {
        // Overwrites every field of an existing object from the row, as the in-place counterpart
        // of the constructor-based readEntity. Fields whose column is NULL are reset to null
        // rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChapter_count(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFirst_sort(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLast_sort(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLast_chapter_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_update(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // Any nonzero stored value reads as true, so a row holding 2 still gives hasUpdate true.
        // Only 0 gives false, and NULL gives null.
        entity.setHasUpdate(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setRead_time(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setRead_sort(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setRead_page(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRead_chapter_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDownload_status(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setDownload_sort(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setDownload_type(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsLocalBook(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BooksTable entity, long rowId) {
        // Stores the generated row id into the entity, so the object passed to insert carries its
        // key afterwards. For example, the first insert into an empty table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BooksTable entity) {
        // A null entity gives a null key, and so does an entity whose id was never set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this entity in place, matched by
        // id.
        return true;
    }

}
