package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an HTML page (a whole document or one element of it) that the comic sources read with CSS selectors.
 */
public class HtmlNode {
    public Element element;

    public HtmlNode(String html) {
        this.element = Jsoup.parse(html);
    }

    public HtmlNode(Element element) {
        this.element = element;
    }

    public List<HtmlNode> selectAll(String cssQuery) {
        List<HtmlNode> list = new ArrayList<>();
        for (Element e : this.element.select(cssQuery)) {
            list.add(new HtmlNode(e));
        }
        return list;
    }

    public Element first(String cssQuery) {
        return this.element.selectFirst(cssQuery);
    }

    /** The text of the first element the query selects, or null when it selects none. */
    public String text(String cssQuery) {
        Element e = first(cssQuery);
        return e == null ? null : e.text().trim();
    }

    /** The attribute {@code attrName} of the first element the query selects, or null. */
    public String attrOr(String cssQuery, String attrName) {
        Element e = first(cssQuery);
        return e == null ? null : e.attr(attrName);
    }

    /** The link (href) of the first element the query selects, or null. */
    public String attr(String cssQuery) {
        return attrOr(cssQuery, "href");
    }

    public String src(String cssQuery) {
        return attrOr(cssQuery, "src");
    }

    /** This node's text. */
    public String title() {
        return this.element.text().trim();
    }

    /** This node's link: its own href, else the first link inside it. */
    public String link() {
        if (this.element.hasAttr("href")) {
            return this.element.attr("href");
        }
        Element a = first("a[href]");
        return a == null ? null : a.attr("href");
    }

    /** A segment of this node's link path; a negative index counts from the end. */
    public String hrefSegment(int index) {
        String href = link();
        if (href == null) {
            return null;
        }
        List<String> segments = new ArrayList<>();
        for (String s : href.split("[?#]")[0].split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        int i = index < 0 ? segments.size() + index : index;
        return i < 0 || i >= segments.size() ? null : segments.get(i);
    }

    /** This node's text from the character {@code start} on, or null when it is shorter. */
    public String textAt(int start) {
        String text = title();
        return text.length() <= start ? null : text.substring(start).trim();
    }
}
