/*
 * Implements one comic site on top of BaseSource. It builds OkHttp requests for search, category,
 * detail, chapter and image pages against the static baseUrl, each carrying a header with baseUrl
 * as its value. It also parses the returned HTML into ComicInfo, ChapterRef and ChapterModel
 * objects. baseUrl is read from app preferences in the constructor and is static, so the most
 * recently built instance sets it for every user, including ImageDescrambleInterceptor. Image
 * responses pass through that interceptor via the lazily built client.
 */
package app.source;

import android.util.Pair;

import com.selvofen.cimoc.App;
import com.selvofen.cimoc.model.ChapterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.builders.LastAppender;
import app.engine.BaseSource;
import app.engine.ComicFilters;
import app.engine.Parser;
import app.engine.ParserFactory;
import model.ChapterRef;
import model.ComicInfo;
import app.entity.SourceConfig;
import html.HtmlNode;
import app.strings.Strings;
import app.util.UrlUtil;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComicSource extends BaseSource {
    public static final String NAME = Strings.decode("");
    /**
     * Empty until a ComicSource is constructed, so URLs built before that have no host part.
     */
    public static String baseUrl = "";
    public OkHttpClient client;

    public ComicSource(SourceConfig config) {
        SourceOptions options = new SourceOptions();
        title = config.title;
        source = config.type;
        category = options;
        baseUrl = App.preferenceManager.prefs.getString(Strings.decode(""), "");
    }
    @Override
    public Request getCheckRequest(String sourceComicPathWord) {
        return getInfoRequest(sourceComicPathWord);
    }
    @Override
    public Parser getSearchParser(String html, int page) {
        // Each node matched by the selector becomes one ComicInfo, with cid taken from the last
        // path segment of its link.
        return new ParserFactory(new HtmlNode(html).selectAll(Strings.decode(""))) {
            @Override
            public ComicInfo parse(HtmlNode root) {
                String cid = root.hrefSegment(-1);
                String title = root.text(Strings.decode(""));
                String author = root.src(Strings.decode(""));
                String update = root.text(Strings.decode(""));
                return new ComicInfo(ComicSource.this.source, 6,
                        cid, title, author, update, (String) null);
            }
        };
    }
    @Override
    public Request getInfoRequest(String sourceComicPathWord) {
        // The URL is baseUrl, then Strings.decode of the second argument, then the path word.
        return ListValue.of(UrlBuilder.appendUrl(new StringBuilder(),
                baseUrl, "", sourceComicPathWord)).addHeader(Strings.decode(""), baseUrl).build();
    }
    @Override
    public List<ChapterModel> parseImages(String html, ChapterRef ref) {
        LinkedList<ChapterModel> mList = new LinkedList<>();
        // If UrlUtil.match finds no array text, the empty list is returned.
        String char_list = UrlUtil.match(Strings.decode(""), html, 1);
        if (char_list != null) {
            try {
                JSONArray jsonArray = new JSONArray(char_list);
                int length = jsonArray.length();
                // Each entry j gets an id formatted from ref.id and j and a 1-based order j+1; for
                // example, the third entry, j = 2, gets order 3.
                for (int j = 0; j != length; j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    mList.add(new ChapterModel(
                            ref.id,
                            String.format(Strings.decode(""), ref.id, j),
                            j+1, jsonObject.getString(Strings.decode("")), false));
                }
            } catch (JSONException e) {
                // A malformed entry stops the loop, but pages already added are still returned.
                e.printStackTrace();
            }
        }
        return mList;
    }
    @Override
    public List<ChapterRef> parseChapters(String html, ComicInfo cid, Long lastChapterId) {
        LinkedList<ChapterRef> mList = new LinkedList<>();
        Iterator iterator = NodeIterators.select("", new HtmlNode(html));
        while (iterator.hasNext()) {
            HtmlNode iter = (HtmlNode) iterator.next();
            String sourceChapterPathWord = iter.text(Strings.decode(""));
            String chapter_length_name = iter.textAt(30);
            // A node adds a chapter when either of its two texts is present;
            // ChapterBuilder.addChapter appends it using lastChapterId.
            if (sourceChapterPathWord != null || chapter_length_name != null) {
                ChapterBuilder.addChapter(lastChapterId, sourceChapterPathWord, chapter_length_name, mList);
            }
        }
        return mList;
    }
    @Override
    public Request getImagesRequest(String sourceComicPathWord, String sourceChapterPathWord) {
        return ListValue.of(UrlBuilder.appendUrl(new StringBuilder(),
                baseUrl, "", sourceChapterPathWord))
                .addHeader(Strings.decode(""), baseUrl).build();
    }
    @Override
    public String getUrl(String sourceComicPathWord) {
        return UrlBuilder.appendUrl(new StringBuilder(),
                baseUrl, "", sourceComicPathWord);
    }

    @Override
    public OkHttpClient getHttpClient() {
        // Built on first use and then reused; it wraps the app's shared client with the
        // descrambling interceptor, so responses fetched with it pass through that interceptor.
        if (client == null) {
            client = App.getHttpClient().newBuilder().addInterceptor(ImageDescrambleInterceptor.INSTANCE).build();
        }
        return client;
    }

    @Override
    public Headers getHeaders() {
        return Headers.of(Strings.decode(""), baseUrl);
    }

    /**
     * Filters for this source: a single genre entry, and links built from host alone, with the
     * parameters ignored.
     */
    public static class SourceOptions extends ComicFilters {
        @Override
        public List<Pair<String, String>> getGenreFilters() {
            ArrayList<Pair<String, String>> arrayList = new ArrayList<>();
            arrayList.add(Pair.create(Strings.decode(""), ""));
            return arrayList;
        }

        @Override
        public String buildLink(String... parameters) {
            return LastAppender.append(new StringBuilder(),
                    this.host, "");
        }
    }

    @Override
    public Request getCategoryRequest(String url, int page) {
        // Any page other than 1 returns null, so a category listing has a single page.
        if (page == 1) {
            return ListValue.of(url)
                    .addHeader(Strings.decode(""), baseUrl).build();
        }
        return null;
    }

    @Override
    public Request getSearchRequest(String keyword, int page) {
        // Search posts a form with the keyword and one fixed field; pages after the first return
        // null.
        if (page == 1) {
            String url = LastAppender.append(new StringBuilder(),
                    baseUrl, "");
            FormBody form = new FormBody.Builder()
                    .add(Strings.decode(""), keyword).add(Strings.decode(""), Strings.decode("")).build();
            return new Request.Builder().url(url).post(form)
                    .addHeader(Strings.decode(""), baseUrl).build();
        }
        return null;
    }

    @Override
    public List<ComicInfo> parseCategory(String html, int page) {
        ArrayList<ComicInfo> mList = new ArrayList<ComicInfo>();
        Iterator iterator = NodeIterators.select("", new HtmlNode(html));
        while (iterator.hasNext()) {
            HtmlNode iter = (HtmlNode) iterator.next();
            String cid = iter.hrefSegment(-1);
            String title = iter.text(Strings.decode(""));
            // The cover comes from a node attribute, or its fallback value, passed through
            // UrlUtil.find with index 1.
            String cover = UrlUtil.find(iter.attrOr(Strings.decode(""), Strings.decode("")), Strings.decode(""), 1);
            mList.add(new ComicInfo(this.source, 6, cid, title,
                    cover, (String) null, (String) null));
        }
        return mList;
    }

    @Override
    public ComicInfo parseInfo(String html, ComicInfo comic) {
        HtmlNode root = new HtmlNode(html);
        String title = root.text(Strings.decode(""));
        String cover = root.src(Strings.decode(""));
        String update = root.text(Strings.decode(""));
        // The date text is split into three integers used in order 0, 1, 2 and then formatted; a
        // missing date stays null, while fewer than three parts or a non-numeric part throws.
        if (update != null) {
            String[] split = update.split(Strings.decode(""));
            update = UrlUtil.formatDate(Strings.decode(""),
                    Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                    Integer.parseInt(split[2]));
        }
        String newest = root.text(Strings.decode(""));
        // The status is derived by parseStatus from another selected text; the other fields are
        // passed as read.
        comic.setInfo(title, cover, update, root.text(Strings.decode("")), newest,
                parseStatus(root.text(Strings.decode(""))));
        return comic;
    }

    @Override
    public String parseCheck(String html) {
        // Same date handling as parseInfo: the selected text is returned formatted, or null when
        // absent.
        String chapter_newest_time = new HtmlNode(html).text(Strings.decode(""));
        if (chapter_newest_time != null) {
            String[] split2 = chapter_newest_time.split(Strings.decode(""));
            chapter_newest_time = UrlUtil.formatDate(Strings.decode(""),
                    Integer.parseInt(split2[0]), Integer.parseInt(split2[1]),
                    Integer.parseInt(split2[2]));
        }
        return chapter_newest_time;
    }

}
