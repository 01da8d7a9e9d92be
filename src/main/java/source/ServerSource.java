/*
 * Turns a JSON description of selectors and paths, kept in app preferences, into a comic source
 * that scrapes HTML pages. The constructor fills the public selector fields once, and the methods
 * shown only read them afterwards, so search, category, detail, chapter and image parsing all
 * depend on that one load. Requests are built by RequestFactory from baseUrl plus paths, and each
 * response is queried through HtmlNode with the matching group of selectors. Image loading is the
 * one method that makes its own HTTP calls, fetching a chapter page after page. The nested
 * ComicDetail builds category links and supplies the filter option lists.
 */
package source;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.ToastUtils;
import com.cimoc.selvofen.R;
import com.selvofen.cimoc.App;
import com.selvofen.cimoc.model.ChapterModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import model.ChapterRef;
import model.ComicInfo;
import app.entity.SourceConfig;
import app.stacktrace.StackTraceFilterChain;
import html.HtmlNode;
import network.HttpClient;
import okhttp3.Headers;
import okhttp3.Request;
import org.json.JSONObject;
import app.engine.BaseSource;
import app.engine.ComicFilters;
import app.engine.Parser;
import app.engine.ParserFactory;
import app.source.ChapterBuilder;
import ads.appopen.SessionData;
import strings.Strings;
import util.RequestFactory;
import app.util.UrlUtil;

/**
 * Every selector is handed to HtmlNode as it stands; a selector left null because the config was
 * absent or incomplete is passed through unchanged, and what happens then is up to HtmlNode.
 */
public class ServerSource extends BaseSource {

    /**
     * Prefix for search, page and image requests, for the first header value and for the cookie
     * filter; it stays empty when no config is stored, so those URLs then begin with the path
     * alone.
     */
    public String baseUrl = "";
    /**
     * Image value that marks a page as having no picture, checked alongside an empty value; it
     * defaults to empty, so without a config only an empty value counts as no image.
     */
    public String noneText = "";
    /**
     * Joined after baseUrl in getSearchRequest, with the search argument then joined on by
     * UrlUtil.
     */
    public String pagePath;
    /**
     * Selects each result node of a search page; the next five selectors are read relative to each
     * of those nodes.
     */
    public String searchListSelector;
    public String idSelector;
    public String titleSelector;
    public String coverSelector;
    public String authorSelector;
    public String updateSelector;
    /**
     * Selectors applied to the whole detail page in parseInfo; the update selector is also reused
     * by parseCheck.
     */
    public String detailTitleSelector;
    public String detailCoverSelector;
    public String detailDescSelector;
    public String detailAuthorSelector;
    public String detailUpdateSelector;
    public String detailStatusSelector;
    /**
     * Picks the chapter nodes in parseChapters, where each node's title and link come from
     * HtmlNode.title() and link().
     */
    public String chapterListSelector;
    public String chapterTitleSelector;
    public String chapterUrlSelector;
    public String chapterIdSelector;
    /**
     * Read with a fallback on every page that parseImages handles; each non-empty value becomes
     * the image URL of one ChapterModel.
     */
    public String pageImageSelector;
    /**
     * Placed between the host and the chosen filter value by ComicDetail.buildLink.
     */
    public String categoryPath;
    /**
     * Selectors for parseCategory: this one picks the nodes and the rest are read from each node,
     * mirroring the search group.
     */
    public String comicListSelector;
    public String comicIdSelector;
    public String comicTitleSelector;
    public String comicCoverSelector;
    public String comicAuthorSelector;
    public String comicUpdateSelector;

    public static final String PREF_KEY = Strings.get("");


    /**
     * When the preference holds no config, every selector stays null and baseUrl and noneText stay
     * empty, yet the source is still built. JSONObject.getString throws when a key is absent, so a
     * config that lacks any one key stops reading at that field: fields assigned before it keep
     * their new values, the rest keep their defaults, and a short toast is shown.
     */
    public ServerSource(SourceConfig configInfo) {
        try {
            // The selectors of this source come from a JSON config stored in the preferences.
            SessionData prefsStore = App.prefsStore;
            String key = Strings.get("");
            String sourceConfig = prefsStore.prefs.getString(key, "");
            // An empty or missing preference skips parsing entirely and shows no toast.
            if (!TextUtils.isEmpty(sourceConfig)) {
                JSONObject sourceProperty = new JSONObject(sourceConfig);
                // baseUrl is read first, so it is set even when a later key is missing.
                baseUrl = sourceProperty.getString(Strings.get(""));

                pagePath = sourceProperty.getString(Strings.get(""));
                searchListSelector = sourceProperty.getString(Strings.get(""));
                idSelector = sourceProperty.getString(Strings.get(""));
                titleSelector = sourceProperty.getString(Strings.get(""));
                coverSelector = sourceProperty.getString(Strings.get(""));
                authorSelector = sourceProperty.getString(Strings.get(""));
                updateSelector = sourceProperty.getString(Strings.get(""));
                detailTitleSelector = sourceProperty.getString(Strings.get(""));
                detailCoverSelector = sourceProperty.getString(Strings.get(""));
                detailDescSelector = sourceProperty.getString(Strings.get(""));
                detailAuthorSelector = sourceProperty.getString(Strings.get(""));
                detailUpdateSelector = sourceProperty.getString(Strings.get(""));
                detailStatusSelector = sourceProperty.getString(Strings.get(""));
                chapterListSelector = sourceProperty.getString(Strings.get(""));
                chapterTitleSelector = sourceProperty.getString(Strings.get(""));
                chapterUrlSelector = sourceProperty.getString(Strings.get(""));
                chapterIdSelector = sourceProperty.getString(Strings.get(""));
                pageImageSelector = sourceProperty.getString(Strings.get(""));
                noneText = sourceProperty.getString(Strings.get(""));
                categoryPath = sourceProperty.getString(Strings.get(""));

                comicListSelector = sourceProperty.getString(Strings.get(""));
                comicIdSelector = sourceProperty.getString(Strings.get(""));
                comicTitleSelector = sourceProperty.getString(Strings.get(""));
                comicCoverSelector = sourceProperty.getString(Strings.get(""));
                comicAuthorSelector = sourceProperty.getString(Strings.get(""));
                comicUpdateSelector = sourceProperty.getString(Strings.get(""));
            }
        } catch (Exception e) {
            // Malformed JSON and a missing key both end here with only this toast; construction
            // goes on with whatever fields were already set.
            ToastUtils.showShort(R.string.server_comic_source_is_abnormal);
        }
        // Built after the try block so it receives baseUrl and categoryPath as loaded, which may
        // be empty or null.
        ComicDetail comicDetail = new ComicDetail(baseUrl, categoryPath);
        title = configInfo.title;
        source = configInfo.type;
        category = comicDetail;
        // Must run after baseUrl is assigned, since the filter added there is given the baseUrl
        // string as it is at this moment.
        initCookies();
    }

    /**
     * Detail page request, built from the URL unchanged.
     */
    @Override
    public Request getInfoRequest(String url) {
        return RequestFactory.build(url);
    }

    /**
     * Turns one search page into ComicInfo entries by selecting every result node up front and
     * letting ParserFactory call parse once per node.
     */
    @Override
    public Parser getSearchParser(String html, int page) {
        HtmlNode page2 = new HtmlNode(html);
        // The node list is fixed when the factory is created and page is not read, so every page
        // number parses the html the same way.
        return new ParserFactory(page2.selectAll(searchListSelector)) {
            @Override
            public ComicInfo parse(HtmlNode el) {
                // The id comes from attr and title, update and author from text; only the cover
                // uses attrOr, which supplies a fallback string when the attribute is absent.
                String cid = el.attr(ServerSource.this.idSelector);
                String title = el.text(ServerSource.this.titleSelector);
                String cover = el.attrOr(ServerSource.this.coverSelector, Strings.get(""));
                String update = el.text(ServerSource.this.updateSelector);
                String author = el.text(ServerSource.this.authorSelector);
                // Outer fields are qualified with ServerSource.this so they resolve to this source
                // inside the anonymous ParserFactory, where the local title also shadows the
                // field; the same constant 104 is passed in parseCategory.
                return new ComicInfo(ServerSource.this.source, 104, cid, title, cover, update, author);
            }
        };
    }

    /**
     * Built from the URL unchanged, the same way as getInfoRequest.
     */
    @Override
    public Request getCheckRequest(String url) {
        return RequestFactory.build(url);
    }

    /**
     * Collects the images of a chapter, starting with the page already fetched as html and then
     * requesting further pages whose index is placed into chapter.path. At most 1000 images are
     * returned, and any exception ends loading but keeps what was gathered. Example: the first
     * page has an image, so it is named with index 0 and given order 1; startIndex becomes 1 and
     * the loop fetches index 1, 2 and so on until a page yields an empty or noneText value.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public List<ChapterModel> parseImages(String html, ChapterRef chapter) {
        List<ChapterModel> imageUrls = new LinkedList<>();
        try {
            // Counts images added so far; it serves as the next order value, as the index put into
            // the next page URL and as the loop bound.
            int startIndex = 0;
            Request request;
            String url;
            HtmlNode document = new HtmlNode(html);
            // The page passed in is read first, so no request is made for it.
            String imageUrl = document.attrOr(pageImageSelector, Strings.get(""));
            String u = chapter.path;
            // When the first page has no image nothing is added and startIndex stays 0, so the
            // loop then requests index 0 itself.
            if (TextUtils.isEmpty(imageUrl) || noneText.equals(imageUrl)) {
            } else {
                // The pre-increment makes the order 1-based while the name uses index 0.
                ChapterModel item = new ChapterModel(chapter.id, String.format(Strings.get(""), chapter.id, Integer.valueOf(0)), ++startIndex, imageUrl, false);
                imageUrls.add(item);
            }
            // Load the following pages one by one until a page has no image.
            while (startIndex < 1000) {
                // A new URL is built from chapter.path on each pass by replacing a marker with a
                // string that carries startIndex, then prefixed with baseUrl; with startIndex 3
                // the number 3 appears in the requested path.
                request = RequestFactory.build(baseUrl + u.replace(Strings.get(""), Strings.get("") + startIndex + Strings.get("")));
                url = HttpClient.execute(App.getHttpClient(), request);
                document = new HtmlNode(url);
                imageUrl = document.attrOr(pageImageSelector, Strings.get(""));
                // An empty or noneText value on any fetched page ends the chapter and returns the
                // list at once.
                if (TextUtils.isEmpty(imageUrl) || noneText.equals(imageUrl)) {
                    return imageUrls;
                }
                // The name uses the index of the page just fetched and the order is one higher, so
                // with startIndex 1 the name gets 1 and the order 2.
                ChapterModel m = new ChapterModel(chapter.id, String.format(Strings.get(""), chapter.id, Integer.valueOf(startIndex)), ++startIndex, imageUrl, false);
                imageUrls.add(m);
            }
        } catch (Exception e) {
            // Network and parsing failures are only printed; the images collected before the
            // failing page are still returned below.
            e.printStackTrace();
        }
        // Reached after an exception or once startIndex reaches 1000; in either case the list
        // never holds more than 1000 images.
        return imageUrls;
    }

    /**
     * The keyword argument is used directly as the full URL and page is ignored.
     */
    @Override
    public Request getCategoryRequest(String keyword, int page) {
        return RequestFactory.build(keyword);
    }

    /**
     * Joins baseUrl and pagePath, then the cid argument, with UrlUtil.join; only page 1 gets a
     * request.
     */
    @Override
    public Request getSearchRequest(String cid, int page) {
        if (page == 1) {
            return RequestFactory.build(UrlUtil.join((baseUrl + pagePath), cid));
        } else {
            // Every page after the first yields null instead of a request.
            return null;
        }
    }

    /**
     * Walks the matched chapter nodes in document order and passes each accepted title and link,
     * together with sourceComic and the list, to ChapterBuilder.addChapter; the comic argument is
     * not read.
     */
    @Override
    public List<ChapterRef> parseChapters(String html, ComicInfo comic, Long sourceComic) {
        List<ChapterRef> list = new LinkedList<>();
        HtmlNode document = new HtmlNode(html);
        List<HtmlNode> nodes = document.selectAll(chapterListSelector);
        for (HtmlNode node : nodes) {
            String title = node.title();
            String link = node.link();
            // A node with neither title nor link is skipped; one with only a link still reaches
            // the check below, where a null title is not equal to the fixed string, so it is
            // passed on.
            if (title == null && link == null) {
                continue;
            }
            // Titles equal to this fixed string are dropped.
            if (!Strings.get("").equals(title)) {
                ChapterBuilder.addChapter(sourceComic, title, link, list);
            }
        }
        return list;
    }

    /**
     * Builds one ComicInfo per node matched by comicListSelector, in match order; when nothing
     * matches, the list is empty.
     */
    @Override
    public List<ComicInfo> parseCategory(String html, int page) {
        List<ComicInfo> comicInfoList = new LinkedList();

        HtmlNode document = new HtmlNode(html);
        // forEach on this sequential stream adds entries in the order of the nodes.
        List<HtmlNode> nodes = document.selectAll(comicListSelector);
        nodes.stream().forEach(x -> {
            // The comic id comes from an attribute without a fallback, while title and cover use
            // attrOr with a fallback string.
            String href = x.attr(comicIdSelector);
            String title = x.attrOr(comicTitleSelector, Strings.get(""));
            String cover = x.attrOr(comicCoverSelector, Strings.get(""));
            String update = x.text(comicUpdateSelector);
            String author = x.text(comicAuthorSelector);
            // Uses the same source id and constant 104 as search results, so category and search
            // entries are built alike.
            ComicInfo info = new ComicInfo(source, 104, href, title, cover, update, author);
            comicInfoList.add(info);
        });
        return comicInfoList;
    }

    /**
     * Fills the given ComicInfo in place and returns that same object; description, author, update
     * and status come from text, title and cover from attributes with a fallback.
     */
    @Override
    public ComicInfo parseInfo(String html, ComicInfo comic) {
        HtmlNode document = new HtmlNode(html);
        String desc = document.text(detailDescSelector);
        String title = document.attrOr(detailTitleSelector, Strings.get(""));
        String cover = document.attrOr(detailCoverSelector, Strings.get(""));
        String author = document.text(detailAuthorSelector);
        // The status text passes through parseStatus from the base class before it is stored.
        comic.setInfo(title, cover, document.text(detailUpdateSelector), desc, author,
                parseStatus(document.text(detailStatusSelector)));
        return comic;
    }

    @Override
    public Headers getHeaders() {
        // Headers.of takes alternating names and values, so this sends two headers, the first
        // carrying baseUrl as its value.
        return Headers.of(Strings.get(""), baseUrl, Strings.get(""),
                Strings.get(""));
    }

    /**
     * Request for a chapter's page: baseUrl followed by the given path; cid is not read.
     */
    @Override
    public Request getImagesRequest(String cid, String path) {
        return RequestFactory.build(baseUrl + path);
    }

    /**
     * Returns the same update text that parseInfo stores, read with detailUpdateSelector.
     */
    @Override
    public String parseCheck(String html) {
        HtmlNode document = new HtmlNode(html);
        return document.text(detailUpdateSelector);
    }

    /**
     * Returns the URL unchanged.
     */
    @Override
    public String getUrl(String url) {
        return url;
    }

    @Override
    public void initCookies() {
        // Each call adds one more filter to the inherited list; the filter is given baseUrl as it
        // stands at call time, which is empty when no config was loaded.
        filters.add(new StackTraceFilterChain(baseUrl));
    }

    /**
     * Holds the host and category path; buildLink assembles category URLs and the getters supply
     * the option list of each filter group.
     */
    public static class ComicDetail extends ComicFilters {

        /**
         * prefix is stored as host and subUrl as path; either may be empty or null when the config
         * did not load.
         */
        public ComicDetail(String prefix, String subUrl) {
            host = prefix;
            path = subUrl;
        }

        /**
         * Needs at least six arguments, since p[5] is always read. The first of p[0], p[3] and
         * p[4] that is neither null nor empty is used, checked in that order, and p[5] is
         * appended; p[1] and p[2] are never read. Example: p = {"", "a", "b", "", "x", "s"} skips
         * p[0] and p[3] and gives host + path + "x" + "s".
         */
        @Override
        public String buildLink(String... p) {
            if (!TextUtils.isEmpty(p[0])) {
                return host + path + p[0] + p[5];
            } else if (!TextUtils.isEmpty(p[3])) {
                return host + path + p[3] + p[5];
            } else if (!TextUtils.isEmpty(p[4])) {
                return host + path + p[4] + p[5];
            } else {
                // When all three candidates are empty, only p[5] follows the path.
                return host + path + p[5];
            }
        }

        /**
         * All three support flags return true, so every option group below is reported as
         * supported.
         */
        @Override
        public boolean supportsFilter() {
            return true;
        }

        @Override
        public boolean supportsOrder() {
            return true;
        }

        @Override
        public boolean supportsTags() {
            return true;
        }

        /**
         * Each list starts with one pair whose second value is empty. Every PairNester.nest call
         * receives the same list, its string result is passed into the next call, and
         * PairAppender.append ends the chain with the last result.
         */
        @Override
        public List<Pair<String, String>> getSearchFilters() {
            List<Pair<String, String>> userImage = new ArrayList<>();
            userImage.add(Pair.create(Strings.get(""), ""));
            // p1 feeds the next nest call, so these calls must stay in this order.
            String p1 = PairNester.nest("", Strings.get(""), userImage, "");
            String p0 = PairNester.nest("", p1, userImage, "");
            PairAppender.append("", p0, userImage);
            return userImage;
        }

        /**
         * Same chain pattern as getSearchFilters, with a single nest step before the append.
         */
        @Override
        public List<Pair<String, String>> getSortOptions() {
            List<Pair<String, String>> userImage = new ArrayList<>();
            userImage.add(Pair.create(Strings.get(""), ""));
            String p0 = PairNester.nest("", Strings.get(""), userImage, "");
            PairAppender.append("", p0, userImage);
            return userImage;
        }

        /**
         * The longest chain: 268 nest calls share the same list and each takes the previous
         * result, first through genre and then through more, before PairAppender.append receives
         * the final value.
         */
        @Override
        public List<Pair<String, String>> getGenreFilters() {
            List<Pair<String, String>> userImage = new ArrayList<>();
            userImage.add(Pair.create(Strings.get(""), ""));
            // First of 124 calls chained through genre; each depends on the previous result, so
            // removing or reordering one changes the input of every later call.
            String genre = PairNester.nest("", Strings.get(""), userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            genre = PairNester.nest("", genre, userImage, "");
            // The chain continues under the name more for 144 further calls, starting from the
            // last genre value.
            String more = PairNester.nest("", genre, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            more = PairNester.nest("", more, userImage, "");
            // Receives the final value of the whole 268-call chain.
            PairAppender.append("", more, userImage);
            return userImage;
        }

        /**
         * Same chain pattern, with 27 nest calls threaded through st.
         */
        @Override
        public List<Pair<String, String>> getStatusFilters() {
            List<Pair<String, String>> userImage = new ArrayList<>();
            userImage.add(Pair.create(Strings.get(""), ""));
            String st = PairNester.nest("", Strings.get(""), userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            st = PairNester.nest("", st, userImage, "");
            // Receives the result of the 27th call.
            PairAppender.append("", st, userImage);
            return userImage;
        }
    }
}
