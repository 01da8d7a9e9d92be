/*
 * Appends, in this order, the decoded label, the first number, the decoded second label and the
 * second number. Nothing is put between them except what the labels themselves hold.
 */
package appending;

import text.Strings;

public final class FieldAppender {

    // appends two labelled numbers to the builder
    public static void appendFields(String label, StringBuilder builder, long first, String secondLabel, long second) {
        builder.append(Strings.decode(label));
        builder.append(first);
        builder.append(Strings.decode(secondLabel));
        builder.append(second);
    }
}
