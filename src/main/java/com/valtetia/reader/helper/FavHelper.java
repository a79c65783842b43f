package com.valtetia.reader.helper;

import com.valtetia.reader.database.WebSiteFav;
import com.valtetia.reader.database.WebSiteFavDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is shared across the app by the injector.
 */
@Singleton
public class FavHelper {

    @Inject
    WebSiteFavDao favDao;

    /**
     * add bookmark
     * @param title
     * @param url
     */
    public void addFavorite(String title,String url) {
        /*check if bookmark exist*/
        if (isFavorite(url)) {
            // A URL already present is not added again, which keeps one row per URL when adds go
            // through here.
            return;
        }
        WebSiteFav webSiteFav = new WebSiteFav();
        webSiteFav.setTitle(title);
        webSiteFav.setUrl(url);
        // The insert time in milliseconds is what the favorites list is ordered by.
        webSiteFav.setCreate_time(System.currentTimeMillis());
        favDao.insert(webSiteFav);
    }

    /**
     * update bookmark
     * @param favorite
     */
    public void updateFavorite(WebSiteFav favorite) {
        favDao.update(favorite);
    }

    /**
     * remove bookmark by url
     * @param url
     */
    public void removeFavorite(String url){
        List<WebSiteFav> data = favDao.queryBuilder().where(
                WebSiteFavDao.Properties.Url.eq(url)).list();
        // Every row with the URL is deleted, including any duplicates.
        if (data != null && data.size()>0){
            for (int i=0;i<data.size();i++){
                favDao.delete(data.get(i));
            }
        }
    }

    /**
     * check if the url already exist as favorite
     * @param url
     * @return true:has favorite, false:otherwise
     */
    public boolean isFavorite(String url){
        // Only a count is run, so no rows are loaded.
        return favDao.queryBuilder().where(WebSiteFavDao.Properties.Url.eq(url)).count()>0;
    }

    /**
     * get all the bookmarks
     * @return bookmark data array
     */
    public List<WebSiteFav> getFavorites(){
        // The list is ordered by creation time.
        return favDao.queryBuilder()
                .orderDesc(WebSiteFavDao.Properties.Create_time).list();
    }

    /**
     * get the bookmark by url
     * @param url
     * @return bookmark data
     */
    public WebSiteFav getFavoriteByUrl(String url){
        List<WebSiteFav> data = favDao.queryBuilder().where(WebSiteFavDao.Properties.Url.eq(url)).list();
        if (data!=null && data.size()>0){
            // If several rows share the URL, the first row the query returns is used.
            return data.get(0);
        }
        return null;
    }
}
