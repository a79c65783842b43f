/*
 * Runs two kinds of background work for a reader app: caching every chapter of an online book by
 * its gid, and downloading a book file from a URL and importing it. onCreate must inject the
 * fields from the application's object graph before any intent is handled. onHandleIntent chooses
 * the job by action and hands it to a BackgroundExecutor task or a new thread, so it returns
 * before the work ends. The caching path tracks progress in the book's download_sort and
 * download_status columns and posts CacheChangeEvent on the bus. The download path reports
 * progress through the notification manager and passes the finished file to handleDownloadedFile.
 */
package com.valtetia.reader.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.base.DeCompressHelper;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.base.ImportBookHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookContentTableDao;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.notification.CrNotificationManager;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.request.ChapterContentHttpRequest;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.io.FileUtils;

/** 
 * 在这个Service里面处理缓存的任务和下载实体文件的任务
 *
 */
public class CacheBookService extends IntentService {
	private static final String TAG = "CacheBookService";
	/**
	 * onHandleIntent compares intent actions against these two strings; the extras carry the gid
	 * for the cache action, and the file URL plus image URL for the download action.
	 */
	public static final String ACTION_BAIDU_CACHE = "com.00ki.cache.engine.baidu.action";
	public static final String ACTION_NOVEL_DOWNLOAD = "com.00ki.download.novel.action";
	public static final String EXTRA_GID = "gid";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_PARSE_IMAGE_URL = "parse_image_url";
	
	
	@Inject BookContentTableDao contentDao;
	@Inject ChapterDirHttpRequest chapterDirRequest;
	@Inject ChapterContentHttpRequest chapterContentRequest;
	@Inject DetailHttpRequest detailRequest;
	@Inject BaseUrls baseUrls;
	@Inject BookDirTableDao bookDirDao;
	@Inject Context context;
	@Inject ChapterContentHttpRequest chapterContentChecker;
	@Inject ExternalStorageHelper storagePathHelper;
	@Inject Bus bus;
	@Inject BooksTableDao booksDao;
	@Inject ExternalStorageHelper storageHelper;
	@Inject ImportBookHelper importBookHelper;
	@Inject CrNotificationManager notificationManager;
	@Inject MyBookHelper myBookHelper;
	@Inject DeCompressHelper deCompressHelper;
	
	public CacheBookService() {
		super("CacheBookService");
	}
	
	@Override
	public void onCreate() {
		// Android, not the object graph, constructs the service, so the fields are filled here
		// through the members-injection path of CacheBookService$$InjectAdapter.
		super.onCreate();
		((MyApplication) getApplication()).getObjectGraph().inject(this);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service with an intent; they cannot
		// bind to it.
		return null;
	}
	
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// A cache intent without the gid extra reaches cacheBookBaidu with gid -1.
			if (intent.getAction().equals(ACTION_BAIDU_CACHE)) {
				long gid = intent.getLongExtra(EXTRA_GID, -1);
				cacheBookBaidu(gid);
			}else if (intent.getAction().equals(ACTION_NOVEL_DOWNLOAD)) {
				try {
					String url = intent.getStringExtra(EXTRA_URL);
					String parseImageUrl = intent.getStringExtra(EXTRA_PARSE_IMAGE_URL);
					// The download runs on its own thread, so onHandleIntent returns at once;
					// exceptions raised while reading extras or starting the thread are only
					// printed.
					new DownloadThread(url, parseImageUrl).start();
				} catch (Exception e) {e.printStackTrace();}
			}
		}
	}
	
	
	/**
	 * If the book is not on the shelf yet, it is added from its detail page, then loaded back by
	 * gid. Its chapter list is fetched in ascending order, and each chapter is cached in turn on a
	 * BackgroundExecutor task.
	 */
	private void cacheBookBaidu(final long gid){
		// 在后台线程中缓存整本书的章节
		BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				if (!myBookHelper.hasBook(gid)) {
					DebugLog.d(TAG, "cacheEngineBaidu add book");
					BDetail detail = detailRequest.getDetail(false,
							baseUrls.getDetailUrl(gid));
					BooksTable book = myBookHelper.createBooksTable(detail);
					// When createBooksTable returns null, the task ends without writing anything
					// to the database.
					if (book == null) {
						return;
					}
					myBookHelper.addBook(book);
				}
				DebugLog.d(TAG, "cacheEngineBaidu get book");
				// The book is read back from the database even when it was just added, and only
				// the first row matching the gid is used.
				List<BooksTable> books = booksDao.queryBuilder()
						.where(BooksTableDao.Properties.Gid.eq(gid)).list();
				if (books == null || books.size() == 0) {
					DebugLog.d(TAG, "cacheEngineBaidu get book null");
					return;
				}
				BooksTable book = books.get(0);
				DebugLog.d(TAG, "cacheEngineBaidu get book dir");
				List<BookDirTable> list = chapterDirRequest.getChapterDir(false,
						gid, gid, ChapterDirHttpRequest.ORDER_ASC);
				// If the first chapter list is null or empty, the same request is tried once more.
				if (list == null || list.size() == 0) {
					list = chapterDirRequest.getChapterDir(false, gid, gid, ChapterDirHttpRequest.ORDER_ASC);
				}
				if (list == null || list.size() == 0) {
					DebugLog.d(TAG, "cacheEngineBaidu get book dir null");
					return;
				}
				DebugLog.d(TAG, "cacheEngineBaidu start");
				boolean isCancel = false;
				
				// Setting status 1 before the loop starts means any other status found by the
				// refresh inside the loop stops the cache.
				book.setDownload_status(1);
				booksDao.update(book);
				
				
				for (BookDirTable bookDir : list) {
					
					// Chapters at or below the saved download_sort are fetched again without the
					// canDownload check, the status check or a progress update. For example, with
					// download_sort 3, chapters 1 to 3 go straight to cacheChapter, and the checks
					// begin with chapter 4.
					if (bookDir.getSort() <= book.getDownload_sort()) {
						chapterContentRequest.cacheChapter(bookDir);
						continue;
					}
					// When canDownload refuses, the loop stops and the book ends with status 0.
					if (chapterContentRequest.canDownload(context) == false) {
						isCancel = true;
						break;
					}
					
					// The status is read back from the database, so a change stored elsewhere
					// stops the loop here.
					booksDao.refresh(book);
					if(book.getDownload_status() != 1) {
						isCancel = true;
						break;
					}
					
					// download_sort is saved before the chapter is fetched, so it names the
					// chapter being worked on, and the notification shows it against
					// chapter_count.
					book.setDownload_sort(bookDir.getSort());
					book.setDownload_status(1);
					booksDao.update(book);
					bus.post(new CacheChangeEvent());
					
					// 发通知
					notifyProgress(book.getDownload_sort(), book.getChapter_count(), book.getName());
					
					chapterContentRequest.cacheChapter(bookDir);
				}
				// On success the notification shows chapter_count of chapter_count; on cancel it
				// shows -1 of -1.
				if (isCancel == false) {
					DebugLog.d(TAG, "cacheEngineBaidu finish");
					notifyProgress(book.getChapter_count(), book.getChapter_count(), book.getName());
					book.setDownload_status(2);
				}else {
					DebugLog.d(TAG, "cacheEngineBaidu failed iscancel");
					// An unfinished cache ends in status 0; a finished one in status 2.
					book.setDownload_status(0);
					notifyProgress(-1, -1, book.getName());
				}
				// The final status is stored, and listeners get one more CacheChangeEvent.
				booksDao.update(book);
				bus.post(new CacheChangeEvent());
			}
		};
		BackgroundExecutor.execute(task);
	}
	
	/**
	 * Takes the last path segment of the URL, percent-decodes it as UTF-8 and keeps only its final
	 * name part; a URL ending in /books/my%20book.txt gives my book.txt. When no usable name is
	 * left, such as an empty name, . or .., the current time in milliseconds is used instead.
	 */
	private String extractFileName(String url) {
		String[] segments = url.split("/");
		String file_name = Long.toString(System.currentTimeMillis());
		// String.split drops trailing empty strings, so a URL made only of slashes gives no
		// segments and keeps the time-based name, while a URL ending in / uses the segment before
		// that slash.
		if (segments.length > 0) {
			file_name = segments[segments.length - 1];
			try {
				file_name = URLDecoder.decode(file_name, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Decoding can turn %2F into a slash, so getName keeps only the part after the last
			// separator.
			file_name = new File(file_name).getName();
			if (TextUtils.isEmpty(file_name) || file_name.equals(".") || file_name.equals("..")) {
				file_name = Long.toString(System.currentTimeMillis());
			}
		}
		
		return file_name;
	}
	
	/**
	 * Only reportProgress reads or writes this field.
	 */
	long bytesSinceNotify;
	
	long lastNotifiedBytes;
	
	void notifyProgress(long progress, long max, String title) {
		notificationManager.updateProgress(progress, max,title);
	}
	
	/**
	 * A .txt file is imported directly. A .rar or .zip is decompressed, each file in the output
	 * directory is imported, and then the archive and the output directory are deleted. Each
	 * imported book gets its image from parse_image_url. Any other extension is left on disk, but
	 * UpdateLocalBookhEvent is still posted.
	 */
	void handleDownloadedFile (String file_path, String parse_image_url) {
		if (file_path.endsWith(".txt")) {
			long gid = importBookHelper.importBook(file_path);
			myBookHelper.downloadImage(gid, parse_image_url);
			FileUtils.deleteQuietly(new File(file_path));
		}else if (file_path.endsWith(".rar") || file_path.endsWith(".zip")) {
			String outPath = deCompressHelper.decompress(file_path);
			File file = new File(outPath);
			// listFiles returns null when outPath is not a readable directory; nothing is imported
			// then, but the archive is still deleted.
			File files[] = file.listFiles();
			if (files != null) {
				for (File childFile : files) {
					String child_file_path = childFile.getAbsolutePath();
					long gid = importBookHelper.importBook(child_file_path);
					myBookHelper.downloadImage(gid, parse_image_url);
				}
			}
			FileUtils.deleteQuietly(new File(file_path));
			if (!TextUtils.isEmpty(outPath)) {
				FileUtils.deleteQuietly(file);
			}
		}

		bus.post(new UpdateLocalBookhEvent());
	}
	
	// 开启一个线程做下载
	class DownloadThread extends Thread {
		public String parseImageUrl;
		public String url;
		public DownloadThread(String url, String parseImageUrl) {
			this.url = url;
			this.parseImageUrl = parseImageUrl;
		}

		/**
		 * Does nothing when canDownload refuses. Otherwise it downloads to a path from the storage
		 * helper, and FileDownloader calls the callbacks synchronously on this thread. Exceptions
		 * that download rethrows are only printed.
		 */
		@Override
		public void run() {
			try {
				DebugLog.d(TAG, "download url " + url + " parse_image_url " + parseImageUrl);
				if (chapterContentChecker.canDownload(context)) {
					final String fileName = extractFileName(url);
					final String filePath = storagePathHelper.getOrCreateFilePath(fileName);
					DebugLog.d(TAG, "download file_name " + fileName + " file_path " + filePath);
					new FileDownloader().download(url, filePath, new FileDownloader.Callback() {
						@Override
						public void onSuccess() {
							DebugLog.d(TAG, "download success");
							reportProgress(100, 100, fileName);
							handleDownloadedFile(filePath, parseImageUrl);
						}
						
						@Override
						public void onProgress(long contentLength, long completed) {
							DebugLog.d(TAG, "download progress " + completed + " total " +contentLength);
							reportProgress(completed, contentLength, fileName);
						}

						@Override
						public void onFailure(int statusCode) {
							DebugLog.d(TAG, "download failed " + statusCode);
							// Passing -1 for both values always updates the notification, and the
							// partly written file is removed.
							reportProgress(-1, -1, fileName);
							FileUtils.deleteQuietly(new File(filePath));
						}
					});
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Updates the notification once progress is more than 5 KB (5120 bytes) past
	 * lastNotifiedBytes, or once it equals contentLength. With lastNotifiedBytes at 0, a progress
	 * of 6000 bytes passes the first test, and the failure call with -1 and -1 passes the second.
	 */
	void reportProgress(long contentLengthPart, long contentLength, String fileName) {
		bytesSinceNotify = contentLengthPart - lastNotifiedBytes;
		if (bytesSinceNotify > 5 * 1024 || contentLengthPart == contentLength) {
			notificationManager.updateProgress(contentLengthPart, contentLength, fileName);
		}
	}
	
}
