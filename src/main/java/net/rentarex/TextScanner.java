/*
 * Holds a string plus an int, with a kind tag that decides how they are used. Kind 2 is a
 * cursor-based scanner in which position indexes into text and every read method moves it forward.
 * Kind 1 stores a formatted message with a numeric code, and other kinds are plain code-and-text
 * holders. The scanning methods cover case-insensitive prefix tests, word reads, delimiter reads,
 * whitespace skipping and balanced-bracket extraction, and they combine by sharing the cursor.
 * toString switches on the kind.
 */
package net.rentarex;

import app.util.IntAppender;

import support.TextConcat;

import com.google.android.gms.common.internal.Preconditions;

import strings.Strings;

import org.jsoup.internal.StringUtil;

public class TextScanner {
    // 1: formatted message, 2: scanner over the text, otherwise a plain code and text holder
    public final int kind;
    public String text;
    /**
     * For kind 2 this is the cursor, between 0 and text.length(); for the other kinds it is a
     * numeric code, such as the HTTP status stored by HttpRequest.
     */
    public int position;

    /**
     * Starts the cursor at 0; Preconditions.checkNotNull rejects a null text with a
     * NullPointerException.
     */
    public TextScanner(String text) {
        this.kind = 2;
        this.position = 0;
        Preconditions.checkNotNull(text);
        this.text = text;
    }

    /**
     * Applies String.format to the arguments once at construction, so later changes to args have
     * no effect on text.
     */
    public TextScanner(int position, String format, Object[] args) {
        this.kind = 1;
        this.text = String.format(format, args);
        this.position = position;
    }

    /**
     * Both branches store position and text exactly as given; no formatting is applied even when
     * kind is 1.
     */
    public TextScanner(int position, String text, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.position = position;
            this.text = text;
            return;
        }
        this.position = position;
        this.text = text;
    }

    // removes escape backslashes; a backslash following a backslash is kept
    public static String unescape(String s) {
        // The previous variable tracks the raw preceding character, so "a\\b" (two backslashes)
        // becomes "a\b", and three backslashes in a row become two. The builder comes from jsoup's
        // pool, and releaseBuilder returns it there and yields the string.
        StringBuilder builder = StringUtil.borrowBuilder();
        char previous = '\0';
        for (char current : s.toCharArray()) {
            if (current == '\\') {
                if (previous == '\\') {
                    builder.append(current);
                }
            } else {
                builder.append(current);
            }
            previous = current;
        }
        return StringUtil.releaseBuilder(builder);
    }

    public boolean isAtEnd() {
        return this.remaining() == 0;
    }

    public int remaining() {
        return this.text.length() - this.position;
    }

    /**
     * Returns the current character and advances; at the end, charAt throws, so callers test
     * isAtEnd first.
     */
    public char nextChar() {
        return this.text.charAt(this.position++);
    }

    /**
     * Consumes letters, digits, '-' and '_' and stops at the first other character; the result may
     * be empty. For example, at "ab-c d" it returns "ab-c" and leaves the cursor on the space.
     */
    public String readWord() {
        int startPosition = this.position;

        while (!this.isAtEnd()) {
            if (!this.isWordChar()) {
                char[] allowedChars = new char[]{'-', '_'};
                boolean foundAllowed = false;
                if (!this.isAtEnd()) {
                    for (char allowed : allowedChars) {
                        if (this.text.charAt(this.position) == allowed) {
                            foundAllowed = true;
                            break;
                        }
                    }
                }

                if (!foundAllowed) {
                    break;
                }
            }

            ++this.position;
        }

        return this.text.substring(startPosition, this.position);
    }

    public boolean startsWith(String s) {
        // The true flag makes the test case-insensitive; regionMatches returns false when s is
        // longer than the remaining text, and the cursor never moves.
        return this.text.regionMatches(true, this.position, s, 0, s.length());
    }

    /**
     * Stops at the first candidate that matches; with no arguments it returns false.
     */
    public boolean startsWithAny(String... args) {
        for (String candidate : args) {
            if (this.startsWith(candidate)) {
                return true;
            }
        }
        return false;
    }

    public boolean isWordChar() {
        // Uses Character.isLetterOrDigit, so non-ASCII letters and digits also count.
        return !this.isAtEnd() && Character.isLetterOrDigit(this.text.charAt(this.position));
    }

    /**
     * Moves the cursor to the end, so isAtEnd() is true afterwards.
     */
    public String readRest() {
        String rest = this.text.substring(this.position);
        this.position = this.text.length();
        return rest;
    }

    public void expect(String prefix) {
        // Advances past the prefix, matched case-insensitively, or throws IllegalStateException
        // without moving the cursor.
        if (this.startsWith(prefix)) {
            int length = prefix.length();
            if (length <= this.remaining()) {
                this.position += length;
            } else {
                throw new IllegalStateException(Strings.get(""));
            }
        } else {
            throw new IllegalStateException(Strings.get(""));
        }
    }

    /**
     * Matching is case-insensitive, so the cursor moves by s.length() even when the case in text
     * differs.
     */
    public boolean skipIfMatches(String s) {
        boolean matched;
        if (this.startsWith(s)) {
            this.position += s.length();
            matched = true;
        } else {
            matched = false;
        }

        return matched;
    }

    public boolean skipWhitespace() {
        boolean skipped = false;

        // Uses jsoup's whitespace test; the return value tells callers whether anything was
        // consumed.
        while(!this.isAtEnd() && StringUtil.isWhitespace(this.text.charAt(this.position))) {
            ++this.position;
            skipped = true;
        }

        return skipped;
    }

    public String readUntil(String text) {
        // The delimiter search is case-sensitive, unlike the skip below. For example, with text
        // "key=val" at 0, readUntil("=") finds index 3, returns "key" and ends with the cursor at
        // 4.
        int index = this.text.indexOf(text, this.position);
        String consumed;
        if (index != -1) {
            consumed = this.text.substring(this.position, index);
            int start = this.position;
            // Equivalent to moving the cursor to the delimiter's index.
            this.position = consumed.length() + start;
        } else {
            // If the delimiter is absent, the whole remainder is returned and the cursor sits at
            // the end, so the skip below matches nothing.
            consumed = this.readRest();
        }

        this.skipIfMatches(text);
        return consumed;
    }

    // returns the text between balanced open and close tokens, ignoring tokens inside quotes
    public String readNested(char openToken, char closeToken) {
        // Expects the cursor on openToken; if the first character is anything else, depth stays 0,
        // the loop stops after one character and "" is returned.
        char previous = '\0';
        boolean inDoubleQuote = false;
        int depth = 0;
        boolean inSingleQuote = false;
        int start = -1;
        int end = -1;

        while (!this.isAtEnd()) {
            char current = this.nextChar();
            quoted: {
                // A character right after a backslash is escaped and affects neither quote state
                // nor depth.
                if (previous != '\\') {
                    if (current == '\'' && current != openToken && !inDoubleQuote) {
                        inSingleQuote = !inSingleQuote;
                    } else if (current == '"' && current != openToken && !inSingleQuote) {
                        inDoubleQuote = !inDoubleQuote;
                    }
                    if (inSingleQuote || inDoubleQuote) {
                        break quoted;
                    }
                    if (current == openToken) {
                        depth++;
                        if (start == -1) {
                            start = this.position;
                        }
                    } else if (current == closeToken) {
                        depth--;
                    }
                }
                // The check of previous keeps the opening token out of the result, since start
                // already points past it. Tracing "(a(b)c)" from 0 gives start 1 and end 6, so the
                // result is "a(b)c" and the cursor ends at 7.
                if (depth > 0 && previous != '\0') {
                    end = this.position;
                }
                previous = current;
            }
            if (depth <= 0) {
                break;
            }
        }

        // An empty pair such as "()" never sets end, so the result is "".
        String nestedText = end >= 0 ? this.text.substring(start, end) : "";

        // Running out of text while still inside brackets throws, with the cursor already at the
        // end of the text.
        if (depth > 0) {
            String message = TextConcat.wrap("", new StringBuilder(), nestedText, "");
            throw new IllegalArgumentException(message);
        }

        return nestedText;
    }

    @Override
    public String toString() {
        // Kind 1 prints the code before the message, kind 2 prints only the unread remainder, and
        // any other kind falls back to Object.toString.
        switch (this.kind) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                IntAppender.append(builder, this.position, "");
                builder.append(this.text);
                return builder.toString();
            }
            case 2:
                return this.text.substring(this.position);
            default:
                return super.toString();
        }
    }
}
