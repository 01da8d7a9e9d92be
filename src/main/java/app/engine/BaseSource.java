package app.engine;

import com.selvofen.cimoc.App;
import com.selvofen.cimoc.model.ChapterModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.stacktrace.StackTraceFilterChain;
import ja.ConnectionManager;
import model.ChapterRef;
import model.ComicInfo;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A comic source: the requests for its pages (search, category, a comic's details and chapters, a chapter's images,
 * the update check) and the parsing of the pages it answers with.
 */
public abstract class BaseSource implements ConnectionManager {
    /** Words of a status line that tell a comic is finished. */
    public static final Pattern FINISHED = Pattern.compile("完结|完結|已完|Completed|Finished|End", Pattern.CASE_INSENSITIVE);

    public String title;
    /** The source id. */
    public int source;
    public ComicFilters category;
    /** The links this source knows as its own. */
    public List<StackTraceFilterChain> filters = new ArrayList<>();

    public abstract Request getSearchRequest(String keyword, int page);

    public abstract Parser getSearchParser(String html, int page);

    public abstract Request getInfoRequest(String cid);

    public abstract ComicInfo parseInfo(String html, ComicInfo comic);

    public abstract List<ChapterRef> parseChapters(String html, ComicInfo comic, Long sourceComic);

    public abstract Request getImagesRequest(String cid, String path);

    public abstract List<ChapterModel> parseImages(String html, ChapterRef chapter);

    public Request getCheckRequest(String cid) {
        return getInfoRequest(cid);
    }

    /** The last update of a comic, from its details page. */
    public abstract String parseCheck(String html);

    public abstract Request getCategoryRequest(String url, int page);

    public abstract List<ComicInfo> parseCategory(String html, int page);

    public String getUrl(String cid) {
        return cid;
    }

    @Override
    public abstract Headers getHeaders();

    @Override
    public OkHttpClient getHttpClient() {
        return App.getHttpClient();
    }

    public void initCookies() {
    }

    public boolean parseStatus(String text) {
        return text != null && FINISHED.matcher(text).find();
    }
}
