/*
 * Holds one shared set of reading state (text, paragraphs, lines, chapters, page and chapter
 * positions, night and full-screen flags) and display style as public fields that callers read and
 * write directly.
 */
package com.valtetia.reader.base;

import android.content.Context;

import java.util.ArrayList;

public class NovelHelper {
    private Context appContext;
    private static NovelHelper instance;
    private OnHelperCallBack callBack;
    public String content;
    private String text;
    public String title;
    public ArrayList<String> paragraphs;
    public ArrayList<String> lines;
    public ArrayList<String> chapters;
    public int currentPage;
    public int pageCount;
    public int bookIndex;
    public int chapterIndex;
    public int chapterCount;
    public int offset;
    public boolean nightMode = false;
    public boolean fullScreen = false;
    private boolean loading;
    private boolean paused;
    private int progress;
    public float fontSize;
    public int textColor;
    public float lineSpacing;
    public int backgroundColor;

    /**
     * Lets a caller register for show and hide notifications.
     */
    public interface OnHelperCallBack {
        void onShow();

        void onHide();
    }

    /**
     * Lazily creates the single instance on first call; the context passed then is the one kept,
     * and later contexts are ignored.
     */
    public static NovelHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NovelHelper(context);
        }
        return instance;
    }

    private NovelHelper(Context context) {
        appContext = context;
    }

    /**
     * The only setter; it assigns the four style fields together, and each new call replaces all
     * of them.
     */
    public void setDisplayStyle(int backColor, int textColor, float fontSize, float lineSpacing) {
        backgroundColor = backColor;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
    }
}
