/*
 * Imports a local .txt book into the database. importBook hands the file and the creader directory
 * to NovelExtracter, then takes the "book" and "chapters" entries from the returned map. It
 * inserts them through the two DAOs unless a book with the same gid is already stored. Every
 * rejection returns -1.
 */
package com.valtetia.reader.base;

import android.text.TextUtils;

import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.helper.importbook.NovelExtracter;
import com.valtetia.reader.log.DebugLog;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 本地txt书籍导入
 */
@Singleton
public class ImportBookHelper {

    private final static String TAG = "ImportBookHelper";

    @Inject
    BooksTableDao booksTableDao;

    @Inject
    BookDirTableDao bookDirTableDao;

    @Inject
    ExternalStorageHelper externalStorageHelper;

    /**
     * 导入
     *
     * @param filePath txt文件路径
     * @return 书籍gid，失败返回-1
     */
    public long importBook(String filePath) {
        DebugLog.d(TAG, "download import file_path " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        if (!filePath.endsWith(".txt")) {
            return -1;
        }
        Map<String, Object> extractResult = NovelExtracter.getInstance().extractBook(filePath, externalStorageHelper.getCreaderDir());
        if (null == extractResult || extractResult.size() == 0) {
            return -1;
        }

        BooksTable book = (BooksTable) extractResult.get("book");
        if (null == book) {
            return -1;
        }


        // Duplicates are detected by gid: if a row already has this gid, its gid is returned at
        // once and neither the book nor its chapters are inserted again.
        WhereCondition gidCon = BooksTableDao.Properties.Gid.eq(book.getGid());
        long bookCount = booksTableDao.queryBuilder().where(gidCon).count();
        if (bookCount > 0) {
            DebugLog.d(TAG, "download import book exists");
            return book.getGid();
        }
        booksTableDao.insert(book);

        List<BookDirTable> chapterList = (List<BookDirTable>) extractResult.get("chapters");
        // An absent or empty chapter list still leaves the book stored; otherwise insertInTx
        // writes all the chapters in a single transaction.
        if (null != chapterList && chapterList.size() > 0) {
            bookDirTableDao.insertInTx(chapterList);
        }

        return book.getGid();
    }
}
