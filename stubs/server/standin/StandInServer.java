// Stand-in for the book servers the app reads (books.example, ads.example, the m.baidu.com
// novel pages, a book page on m.qidian.com and the novel files of www.qisuu.com), which this
// machine cannot reach. It answers as an HTTP proxy on this machine, so the app's own urls stay
// as they are: start() points the http.proxyHost/http.proxyPort setting at it. Every answer is
// computed from the files in stubs/server/data.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StandInServer {

    public static class Chapter {
        public String title;
        public String text;
    }

    public static class Book {
        public long gid;
        public String title, author, category, status, site, summary;
        public long updated;
        public List<Chapter> chapters;
    }

    static final File DATA = new File("stubs/server/data");
    static HttpServer server;
    /** Stats posted to the collect url, in the order they came. */
    public static final List<Map<String, String>> stats = new ArrayList<Map<String, String>>();
    public static List<Book> books;

    /** Starts once per JVM and points the app's http proxy setting at this machine. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            books = new Gson().fromJson(read("books.json"), new TypeToken<List<Book>>() { }.getType());
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(URI uri) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() == null ? exchange.getRequestHeaders().getFirst("Host") : uri.getHost();
        Map<String, String> params = query(uri);
        String body = null;
        byte[] bytes = null;
        if ("books.example".equals(host)) {
            body = library(uri.getPath(), params);
        } else if ("ads.example".equals(host)) {
            String adId = uri.getPath().replaceAll(".*/", "").replace(".html", "");
            body = read("ads.txt").contains(adId) ? "1" : "0";
        } else if ("m.qidian.com".equals(host) && book(uri.getPath().replaceAll("\\D", "")) != null) {
            body = "<html><body><h1>" + book(uri.getPath().replaceAll("\\D", "")).title + "</h1></body></html>";
        } else if ("m.baidu.com".equals(host)) {
            body = novels(uri.getPath(), params);
        } else if ("www.qisuu.com".equals(host)) {
            bytes = files(uri.getPath());
        }
        if (body != null) {
            bytes = body.getBytes(StandardCharsets.UTF_8);
        }
        // A zip is sent chunked, without a Content-Length, as a file packed on the fly is.
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1
                : uri.getPath().endsWith(".zip") ? 0 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** Site lists, recommendations and tags as comma-joined lines; stats are recorded. */
    static String library(String path, Map<String, String> params) throws IOException {
        if (path.endsWith("/creader/contenttab1_108.html")) {
            return String.join(",", read("sites.txt").trim().split("\n"));
        } else if (path.endsWith("/creader/website108.html")) {
            return String.join(",", read("recommend.txt").trim().split("\n"));
        } else if (path.endsWith("/creader/tags.html")) {
            return String.join(",", read("tags.txt").trim().split("\n"));
        } else if (path.endsWith("/collect.php")) {
            stats.add(params);
            return "ok";
        }
        return null;
    }

    static Book book(String gid) {
        for (Book book : books) {
            if (String.valueOf(book.gid).equals(gid)) {
                return book;
            }
        }
        return null;
    }

    /**
     * A site of novel files: its home links each book's page, which shows the cover in the site's
     * xs-image block and links the book as a .txt and as a .zip holding that .txt. The cover is a
     * plain image in a colour of its own for each book.
     */
    static byte[] files(String path) throws IOException {
        if (path.equals("/")) {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (Book book : books) {
                html.append("<li><a href=\"/book/").append(book.gid).append(".html\">").append(book.title).append("</a></li>");
            }
            return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }
        String name = URLDecoder.decode(path.replaceAll(".*/", ""), "UTF-8");
        Book book = null;
        for (Book each : books) {
            if (name.equals(each.gid + ".html") || name.equals(each.gid + ".jpg") || name.startsWith(each.title + ".")) {
                book = each;
            }
        }
        if (book == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (path.startsWith("/book/")) {
            String file = "/down/" + URLEncoder.encode(book.title, "UTF-8");
            return ("<html><body><h1>" + book.title + "</h1><div class=\"xs-image\"><img src=\"http://www.qisuu.com/cover/"
                    + book.gid + ".jpg\"></div><a href=\"" + file + ".txt\">TXT</a> <a href=\"" + file + ".zip\">ZIP</a></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/cover/")) {
            BufferedImage cover = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D paint = cover.createGraphics();
            paint.setColor(Color.getHSBColor(book.gid % 7 / 7f, 0.5f, 0.8f));
            paint.fillRect(0, 0, 60, 80);
            ImageIO.write(cover, "jpg", out);
            return out.toByteArray();
        }
        StringBuilder text = new StringBuilder();
        for (Chapter chapter : book.chapters) {
            text.append(chapter.title).append('\n').append(chapter.text).append('\n');
        }
        byte[] txt = text.toString().getBytes(StandardCharsets.UTF_8);
        if (name.endsWith(".txt")) {
            return txt;
        } else if (name.endsWith(".zip")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry(book.title + ".txt"));
                zip.write(txt);
            }
            return out.toByteArray();
        }
        return null;
    }

    /** The novel pages: search results, a book's detail with its directory, a chapter's text. */
    static String novels(String path, Map<String, String> params) {
        Gson gson = new Gson();
        if (path.endsWith("/s")) {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            String word = params.containsKey("word") ? params.get("word") : "";
            for (Book book : books) {
                if (!word.isEmpty() && (book.title.contains(word) || book.author.contains(word))) {
                    html.append("<li class=\"book_mybook_list\"><a href=\"/tc?ajax=1&amp;gid=")
                            .append(book.gid).append("&amp;dir=1\">").append(book.title).append("</a></li>");
                }
            }
            return html.append("</ul></body></html>").toString();
        }
        Book book = book(params.get("gid"));
        if (!path.equals("/tc") || book == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        if (params.containsKey("cid")) {
            int index = Integer.parseInt(params.get("cid"));
            if (index < 1 || index > book.chapters.size()) {
                return null;
            }
            Chapter chapter = book.chapters.get(index - 1);
            data.put("title", chapter.title);
            data.put("content", "<p>" + chapter.text.replace("\n", "</p><p>") + "</p>");
        } else {
            List<Map<String, Object>> group = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < book.chapters.size(); i++) {
                Map<String, Object> dir = new LinkedHashMap<String, Object>();
                dir.put("text", book.chapters.get(i).title);
                dir.put("cid", String.valueOf(i + 1));
                dir.put("href", "http://" + book.site + "/" + book.gid + "/" + (i + 1) + ".html");
                dir.put("index", i + 1);
                group.add(dir);
            }
            data.put("site", book.site);
            data.put("title", book.title);
            data.put("author", book.author);
            data.put("category", book.category);
            data.put("status", book.status);
            data.put("chapter_count", group.size());
            data.put("last_chapter_index", group.size());
            data.put("last_chapter_title", book.chapters.get(group.size() - 1).title);
            data.put("last_chapter_update_time", book.updated);
            data.put("summary", book.summary);
            data.put("gid", book.gid);
            data.put("originalCoverImage", "");
            data.put("group", group);
        }
        Map<String, Object> response = new HashMap<String, Object>();
        response.put("data", data);
        return gson.toJson(response);
    }
}
