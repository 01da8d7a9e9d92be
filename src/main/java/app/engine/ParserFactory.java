package app.engine;

import java.util.List;

import model.ComicInfo;
import html.HtmlNode;

/** A {@link Parser} over the nodes of a result page: each node is made a comic by {@link #parse}. */
public abstract class ParserFactory implements Parser {
    public List<HtmlNode> nodes;
    public int index;

    public ParserFactory(List<HtmlNode> nodes) {
        this.nodes = nodes;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.nodes.size();
    }

    @Override
    public ComicInfo next() {
        return parse(this.nodes.get(this.index++));
    }

    public abstract ComicInfo parse(HtmlNode node);
}
