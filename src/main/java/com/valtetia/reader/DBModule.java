/*
 * Builds the local database stack on top of a Context from another module: a helper for the file
 * app.db, a DaoMaster over its writable database, one DaoSession, and four DAOs taken from that
 * session. Every method is a singleton, so the whole chain is created once and shared.
 */
package com.valtetia.reader;

import android.content.Context;

import com.valtetia.reader.base.MySQLiteOpenHelper;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.database.DaoMaster;
import com.valtetia.reader.database.DaoSession;
import com.valtetia.reader.database.WebSiteFavDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false,
        injects = {
        },
        library = true
)
public class DBModule {


    @Provides
    @Singleton
    MySQLiteOpenHelper provideMySQLiteOpenHelper(Context context) {
        return new MySQLiteOpenHelper(context, "app.db", null);
    }

    @Provides
    @Singleton
    DaoMaster provideDaoMaster(MySQLiteOpenHelper mySQLiteOpenHelper) {
        // getWritableDatabase runs when the DaoMaster is first requested, so the database is
        // opened on whichever thread first needs it.
        return new DaoMaster(mySQLiteOpenHelper.getWritableDatabase());
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(DaoMaster master) {
        return master.newSession();
    }

    @Provides
    @Singleton
    BooksTableDao provideBooksTableDao(DaoSession session) {
        return session.getBooksTableDao();
    }

    @Provides
    @Singleton
    BookContentTableDao provideBookContentTableDao(DaoSession session) {
        return session.getBookContentTableDao();
    }

    @Provides
    @Singleton
    BookDirTableDao provideBookDirTableDao(DaoSession session) {
        return session.getBookDirTableDao();
    }

    @Provides
    @Singleton
    WebSiteFavDao provideWebSiteFavDao(DaoSession session) {
        return session.getWebSiteFavDao();
    }
}
