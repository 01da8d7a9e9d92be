package app.engine;

import model.ComicInfo;

/** The comics of a result page, one at a time. */
public interface Parser {
    boolean hasNext();

    ComicInfo next();
}
