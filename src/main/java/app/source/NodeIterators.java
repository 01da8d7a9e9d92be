package app.source;

import java.util.Iterator;

import app.strings.Strings;
import html.HtmlNode;

public final class NodeIterators {
    /** The nodes under the root that the (hidden) CSS query selects. */
    public static Iterator<HtmlNode> select(String cssQuery, HtmlNode root) {
        return root.selectAll(Strings.decode(cssQuery)).iterator();
    }
}
