/*
 * Returns a book's chapter list. It reads the list from the local directory table in the requested
 * order, or, when no rows exist, builds it from the book's detail response. For that fetch,
 * DetailHttpRequest loads the detail from the book's URL and MyBookHelper turns it into rows. Any
 * failure there yields null.
 */
package com.valtetia.reader.request;

import android.content.Context;

import com.androidquery.AQuery;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ChapterDirHttpRequest extends AQueryHttpHandler{

    public static final int ORDER_ASC = 0;
    public static final int ORDER_DESC = 1;

    private static final int CACHE_TIME = 2*60*60*1000;
    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    @Inject BookDirTableDao dirDao;
    @Inject Context context;
    @Inject MyBookHelper myBookHelper;
    @Inject DetailHttpRequest detailRequest;

    public ChapterDirHttpRequest(){

    }

    /**
     * Fetched rows are re-sorted only for ORDER_DESC. Otherwise they keep the order createBookDirs
     * gives them, and a null result stays null.
     */
    public List<BookDirTable> getChapterDir(boolean isRefresh, long gid, long nid, int order){
        List<BookDirTable> results = queryLocalDir(gid, nid, order);
        if(results==null||results.size()==0){
            results = fetchChapterDir(isRefresh, gid);
            if(order==ORDER_DESC && results!=null)
                Collections.sort(results, new ListComparator());
        }
        return results;
    }

    /**
     * The gid alone selects the detail URL, and isRefresh is passed through to getDetail.
     */
    private List<BookDirTable> fetchChapterDir(boolean isRefresh, long gid){
        List<BookDirTable> results = null;
        try {
            String url = baseUrls.getDetailUrl(gid);
            BDetail detail = detailRequest.getDetail(isRefresh, url);
            results = myBookHelper.createBookDirs(detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Filters on both gid and nid, and the database orders the rows by the sort column.
     */
    private List<BookDirTable> queryLocalDir(long gid, long nid, int order){
        List<BookDirTable> results;
        // Any order value other than ORDER_ASC queries in descending order.
        if(order==ORDER_ASC) {
            results = dirDao.queryBuilder()
                    .where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid))
                    .orderAsc(BookDirTableDao.Properties.Sort).list();
        }else{
            results = dirDao.queryBuilder()
                    .where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid))
                    .orderDesc(BookDirTableDao.Properties.Sort).list();
        }

        return results;
    }

    // Orders chapters by descending sort index.
    class ListComparator implements Comparator{
        @Override
        public int compare(Object o1,Object o2){
            BookDirTable n1 = (BookDirTable)o1;
            BookDirTable n2 = (BookDirTable)o2;
            return compareBySort(n1, n2);
        }

        public int compareBySort(BookDirTable n1,BookDirTable n2){
            // The larger sort comes first: rows with sorts 3, 1, 2 come out as 3, 2, 1.
            return n1.getSort() > n2.getSort() ? -1 : 1;
        }
    }

}
