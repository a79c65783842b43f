/*
 * Supplies a chapter's text. It reads first from a per-chapter file on external storage; otherwise
 * it fetches the chapter's JSON, strips its HTML and writes the text to that file. The file path
 * is the nested directory for gid and nid, with the sort index as the file name. The same path
 * serves the read, the write and the existence check in cacheChapter. Chapter names come from the
 * chapter's row in the directory table, or from the response title when that row has none.
 * Failures are printed and surface as null rather than as exceptions.
 */
package com.valtetia.reader.request;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.bean.ChapterContent;
import com.valtetia.reader.bean.Jsonable;
import com.valtetia.reader.bean.baidu.BContent;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.helper.NetWorkHelper;
import com.valtetia.reader.log.DebugLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

public class ChapterContentHttpRequest extends AQueryHttpHandler{

    private static final String TAG = "ChapterContentHttpRequest";

    private static final int CACHE_TIME = 2*60*60*1000;

    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    @Inject BookContentTableDao contentDao;
    @Inject Context context;
    @Inject BookDirTableDao dirDao;
    @Inject ExternalStorageHelper storageHelper;

    public ChapterContentHttpRequest(){

    }

    /** 有网络时才下载章节 */
    public boolean canDownload(Context context){
        return new NetWorkHelper().isNetworkAvailable(context);
    }

    /**
     * The cache lookup uses the gid, nid and sort arguments, but a miss is fetched and saved with
     * bookDirTable's own values. Both must therefore name the same chapter.
     */
    public ChapterContent getChapterContent(boolean isRefresh, long gid, long nid, int sort, BookDirTable bookDirTable){
        ChapterContent mContent = loadCachedContent(gid, nid, sort);
        if(mContent==null){
            mContent = fetchChapterContent(isRefresh, bookDirTable);
            saveChapterContent(mContent);
        }
        return mContent;
    }

    private ChapterContent fetchChapterContent(boolean isRefresh, BookDirTable bookDirTable){
        ChapterContent chapterContent = null;
        try {
            String url = baseUrls.getChapterUrl(bookDirTable.getGid(), bookDirTable.getCtype(), bookDirTable.getCurl());
            // On refresh, -1 replaces the two-hour CACHE_TIME (7,200,000 ms) as AQuery's expiry.
            String response = httpGet(query, url, isRefresh ? -1 : CACHE_TIME);
            BaiduResponseData responseData = gson.fromJson(response, BaiduResponseData.class);
            // A missing data object leaves chapterContent null. Any thrown error, such as a
            // non-200 status or bad JSON, also ends with null.
            if(responseData!=null&&responseData.data!=null){
                chapterContent = new ChapterContent();
                chapterContent.gid = bookDirTable.getGid();
                chapterContent.nid = bookDirTable.getNid();
                chapterContent.sort = bookDirTable.getSort();
                chapterContent.chapter_name = bookDirTable.getChapter_name() == null ? responseData.data.title : bookDirTable.getChapter_name();
                // fromHtml turns the HTML markup into plain text before the text is stored.
                chapterContent.content = Html.fromHtml(responseData.data.content).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterContent;
    }

    /**
     * Fetches and writes only when no file exists for the chapter, so repeat calls make no network
     * request once the chapter is cached.
     */
    public void cacheChapter(BookDirTable bookDirTable){
        try {
            String path = storageHelper.getNestedDirPath(bookDirTable.getGid(), bookDirTable.getNid())+ File.separator+bookDirTable.getSort();
            File file = new File(path);
            if(!file.exists()){
                DebugLog.d("CacheBookService", "gid "+bookDirTable.getGid()+" sort "+bookDirTable.getSort());
                ChapterContent content = fetchChapterContent(false, bookDirTable);
                saveChapterContent(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first row matching all three keys. No match gives null.
     */
    private String getChapterName(long gid, long nid, int sort){
        List<BookDirTable> results = dirDao.queryBuilder()
                .where(BookDirTableDao.Properties.Gid.eq(gid), BookDirTableDao.Properties.Nid.eq(nid), BookDirTableDao.Properties.Sort.eq(sort)).list();
        if(results!=null&&results.size()>0)
            return results.get(0).getChapter_name();
        else
            return null;
    }

    private ChapterContent loadCachedContent(long gid, long nid, int sort){
        ChapterContent chapterContent = new ChapterContent();
        File file = new File(storageHelper.getNestedDirPath(gid, nid)+ File.separator+sort);
        if(file.exists()){
            chapterContent.content = readFile(file);
            chapterContent.gid = gid;
            chapterContent.nid = nid;
            chapterContent.sort = sort;
            // An empty file counts as a miss and returns null, which sends getChapterContent to
            // the network.
            if(!TextUtils.isEmpty(chapterContent.content)){
                chapterContent.chapter_name = getChapterName(gid, nid, sort);
                return chapterContent;
            }
        }
        return null;
    }

    private String readFile(File file)
    {
        BufferedReader reader = null;
        StringBuilder sbBuffer = new StringBuilder();

        try
        {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "utf-8");
            reader = new BufferedReader(inputStreamReader);

            String temp = null;

            while((temp = reader.readLine()) != null)
            {
                // Each line is re-terminated with '\n', so the returned text ends with a newline
                // even if the file did not.
                sbBuffer.append(temp).append('\n');
            }

            return sbBuffer.toString();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            // A read error returns null, which loadCachedContent treats the same as an empty file.
            return null;
        }
        finally
        {
            if(reader != null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveChapterContent(ChapterContent model){
        try {
            String path = storageHelper.getNestedDirPath(model.gid, model.nid) + "/" + model.sort;
            File file = new File(path);
            // An existing file is never overwritten, so the first text written for a chapter is
            // kept.
            if(!file.exists()){
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // The text is written as UTF-8 to match the charset readFile decodes with.
                    fos.write(model.content.getBytes("utf-8"));
                }
                DebugLog.d(TAG, "saveChapterContent add "+path);
            }else{
                DebugLog.d(TAG, "saveChapterContent exists "+path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for the chapter response. Only its data object is read, and its title and
     * content feed fetchChapterContent.
     */
    class BaiduResponseData extends Jsonable{
        BContent data = new BContent();
    }
}
