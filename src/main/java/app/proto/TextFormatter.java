/*
 * Prints a message's present fields by taking its schema from SchemaRegistry; only an InfoSchema
 * is printed, and any other schema yields no output. Each field prints on its own line by number,
 * and a list prints one line per element. printValue calls print again for a nested message,
 * indenting each level by 2 more spaces.
 */
package app.proto;

import java.util.List;

// Prints a message's set fields, one per line, nested messages indented.
public final class TextFormatter {
    public static void print(Object message, StringBuilder out, int indent) {
        MessageSchema<Object> schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
        if (!(schema instanceof InfoSchema)) {
            return;
        }
        InfoSchema infoSchema = (InfoSchema) schema;
        for (FieldInfo info : infoSchema.fields) {
            // Absent fields are skipped, and a field whose reflective read fails is skipped too
            // rather than ending the print.
            if (!infoSchema.isPresent(info, message)) {
                continue;
            }
            Object value;
            try {
                value = info.field.get(message);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (info.isList()) {
                for (Object element : (List<?>) value) {
                    printValue(out, indent, info, element);
                }
            } else {
                printValue(out, indent, info, value);
            }
        }
    }

    private static void printValue(StringBuilder out, int indent, FieldInfo info, Object value) {
        out.append('\n');
        for (int i = 0; i < indent; i++) {
            out.append(' ');
        }
        // Prints the field number, not a name.
        out.append(info.number);
        if (value instanceof AbstractMessage3) {
            out.append(" {");
            print(value, out, indent + 2);
            out.append('\n');
            for (int i = 0; i < indent; i++) {
                out.append(' ');
            }
            out.append('}');
        } else {
            // A string value 3 = "ab" at indent 2 becomes a newline, two spaces and 3: "ab". A
            // nested message in field 5 at indent 0 prints 5 {, its children at indent 2, then }
            // on its own line.
            out.append(": ").append(value instanceof String ? '"' + (String) value + '"' : String.valueOf(value));
        }
    }
}
