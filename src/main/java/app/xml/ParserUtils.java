/*
 * Holds shared XML parsing resources: a DocumentBuilderFactory and one ThreadLocal
 * SimpleDateFormat slot for each entry of PREFIXES.
 */
package app.xml;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import r2.Strings;

public final class ParserUtils {
    public static final List<ThreadLocal<SimpleDateFormat>> DATE_FORMATTERS;
    public static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY;
    public static final String[] PREFIXES;

    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        PREFIXES = new String[]{Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
        DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();
        // one lazily filled formatter slot per pattern, per thread
        List<ThreadLocal<SimpleDateFormat>> formatters = new ArrayList<>(PREFIXES.length);
        for (int i = 0; i < PREFIXES.length; i++) {
            formatters.add(new ThreadLocal<>());
        }
        DATE_FORMATTERS = Collections.unmodifiableList(formatters);
    }
}
