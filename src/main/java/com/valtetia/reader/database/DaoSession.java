/*
 * Builds one session over a SQLiteDatabase with a DAO for each of four entity types: books, book
 * content, book directories and saved websites. The constructor copies each DAO's configuration
 * from the given map and gives each copy its own identity scope of the requested type. It then
 * creates the DAOs over those copies and registers each DAO under its entity class. Callers use
 * the getters for typed access, and clear() empties the identity scopes of all four
 * configurations.
 */
package com.valtetia.reader.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig booksTableDaoConfig;
    private final DaoConfig bookContentTableDaoConfig;
    private final DaoConfig bookDirTableDaoConfig;
    private final DaoConfig webSiteFavDaoConfig;

    private final BooksTableDao booksTableDao;
    private final BookContentTableDao bookContentTableDao;
    private final BookDirTableDao bookDirTableDao;
    private final WebSiteFavDao webSiteFavDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning means the identity scope set up on the next line belongs to this session's copy,
        // not to the shared map entry. The map needs an entry for each of the four DAO classes,
        // because a missing one makes get return null and the clone call throw.
        booksTableDaoConfig = daoConfigMap.get(BooksTableDao.class).clone();
        booksTableDaoConfig.initIdentityScope(type);

        bookContentTableDaoConfig = daoConfigMap.get(BookContentTableDao.class).clone();
        bookContentTableDaoConfig.initIdentityScope(type);

        bookDirTableDaoConfig = daoConfigMap.get(BookDirTableDao.class).clone();
        bookDirTableDaoConfig.initIdentityScope(type);

        webSiteFavDaoConfig = daoConfigMap.get(WebSiteFavDao.class).clone();
        webSiteFavDaoConfig.initIdentityScope(type);

        booksTableDao = new BooksTableDao(booksTableDaoConfig, this);
        bookContentTableDao = new BookContentTableDao(bookContentTableDaoConfig, this);
        bookDirTableDao = new BookDirTableDao(bookDirTableDaoConfig, this);
        webSiteFavDao = new WebSiteFavDao(webSiteFavDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic entity-based
        // methods can find the right one.
        registerDao(BooksTable.class, booksTableDao);
        registerDao(BookContentTable.class, bookContentTableDao);
        registerDao(BookDirTable.class, bookDirTableDao);
        registerDao(WebSiteFav.class, webSiteFavDao);
    }

    public void clear() {
        booksTableDaoConfig.getIdentityScope().clear();
        bookContentTableDaoConfig.getIdentityScope().clear();
        bookDirTableDaoConfig.getIdentityScope().clear();
        webSiteFavDaoConfig.getIdentityScope().clear();
    }

    public BooksTableDao getBooksTableDao() {
        return booksTableDao;
    }

    public BookContentTableDao getBookContentTableDao() {
        return bookContentTableDao;
    }

    public BookDirTableDao getBookDirTableDao() {
        return bookDirTableDao;
    }

    public WebSiteFavDao getWebSiteFavDao() {
        return webSiteFavDao;
    }

}
