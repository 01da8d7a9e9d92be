/*
 * Renders a message as indented text by reflection. appendMessage scans the declared methods of
 * the message class, turns accessor names into field names, reads each value and passes it to
 * appendField. appendField writes one line per value and recurses into lists, maps, map entries
 * and nested messages, with the indent raised by two for each nested level. Scalar fields that
 * have no presence method are omitted while they hold their default, and unknown fields come last,
 * keyed by field number.
 */
package app.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import text.Strings;
import app.util.ParseUtils;

public final class TextFormatter
{
  /**
   * Lists and maps produce no line of their own: each element or entry is written under the same
   * name and indent, so a two-element list gives two lines with the same name.
   */
  public static final void appendField(StringBuilder builder, int indent, String name, Object value)
  {
    if ((value instanceof List))
    {
      for (Object element : (List)value) {
        appendField(builder, indent, name, element);
      }
      return;
    }
    if ((value instanceof Map))
    {
      for (Map.Entry entry : (Set<Map.Entry>)((Map)value).entrySet()) {
        appendField(builder, indent, name, entry);
      }
      return;
    }
    // Every value starts on a new line, indented by one space per indent level.
    builder.append('\n');
    // The closing-indent loops below share this counter; at most one of them runs in a call, so it
    // always starts at 0.
    int i = 0;
    for (int j = 0; j < indent; j++) {
      builder.append(' ');
    }
    builder.append(name);
    // A string is converted to UTF-8 bytes and escaped by the same routine as byte strings, then
    // closed with a quote.
    if ((value instanceof String))
    {
      builder.append(Strings.decode(""));
      builder.append(ParseUtils.escapeByteString(ByteString.fromUtf8((String)value)));
      builder.append('"');
      return;
    }
    if ((value instanceof ByteString))
    {
      builder.append(Strings.decode(""));
      builder.append(ParseUtils.escapeByteString((ByteString)value));
      builder.append('"');
      return;
    }
    // A nested message is written at indent plus two, and its closing text goes on a new line at
    // the original indent.
    if ((value instanceof BaseMessage))
    {
      builder.append(Strings.decode(""));
      appendMessage((BaseMessage)value, builder, indent + 2);
      builder.append("\n");
      for (; i < indent; i++) {
        builder.append(' ');
      }
      builder.append(Strings.decode(""));
      return;
    }
    // A map entry becomes a nested block whose key and value are two fields at indent plus two, so
    // entries of nested maps indent further at each level.
    if ((value instanceof Map.Entry))
    {
      builder.append(Strings.decode(""));
      Map.Entry entry = (Map.Entry)value;
      int nestedIndent = indent + 2;
      appendField(builder, nestedIndent, Strings.decode(""), entry.getKey());
      appendField(builder, nestedIndent, Strings.decode(""), entry.getValue());
      builder.append("\n");
      for (; i < indent; i++) {
        builder.append(' ');
      }
      builder.append(Strings.decode(""));
      return;
    }
    // Any other value is written with toString; a null value throws NullPointerException here.
    builder.append(Strings.decode(""));
    builder.append(value.toString());
  }
  
  /**
   * Field discovery depends only on method names: every declared method goes into one map,
   * no-argument ones also into a second, and only no-argument names with a given prefix become
   * candidates. A later method with the same name replaces an earlier one in both maps.
   */
  public static void appendMessage(Key2 message, StringBuilder builder, int indent)
  {
    HashMap noArgMethods = new HashMap<>();
    HashMap allMethods = new HashMap<>();
    // A TreeSet keeps the candidates sorted, so fields print in alphabetical order of accessor
    // names, not in declaration order.
    TreeSet candidates = new TreeSet<>();
    Method[] declaredMethods = message.getClass().getDeclaredMethods();
    // The method loops never change i; it serves as the index of the unknown-field loop at the
    // end.
    int i = 0;
    for (Method method : declaredMethods)
    {
      allMethods.put(method.getName(), method);
      if (method.getParameterTypes().length == 0)
      {
        noArgMethods.put(method.getName(), method);
        if (method.getName().startsWith(Strings.decode(""))) {
          candidates.add(method.getName());
        }
      }
    }
    for (String methodName : (TreeSet<String>)candidates)
    {
      String baseName;
      // A matching prefix is removed by dropping the first three characters, which gives the base
      // name.
      if (methodName.startsWith(Strings.decode(""))) {
        baseName = methodName.substring(3);
      } else {
        baseName = methodName;
      }
      // Repeated fields: a base name with a given four-character suffix, not also ending in a
      // second suffix and not equal to one excluded name, whose no-argument accessor returns List,
      // is printed element by element, and the rest of this iteration is skipped.
      if (baseName.endsWith(Strings.decode("")) && !baseName.endsWith(Strings.decode(""))
          && !baseName.equals(Strings.decode("")))
      {
        // The field name lowercases the first letter and drops the four-character suffix; for
        // example, a base name of 9 characters becomes a field name of 5 characters.
        String head = String.valueOf(baseName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(baseName.substring(1, baseName.length() - 4));
        String fieldName = tail.length() != 0 ? head.concat(tail) : new String(head);
        Method method = (Method)noArgMethods.get(methodName);
        if ((method != null) && (method.getReturnType().equals(List.class)))
        {
          appendField(builder, indent, splitCamelCase(fieldName), BaseMessage.invoke(method, message));
          continue;
        }
      }
      // Map fields follow the same pattern with a three-character suffix, but only when the
      // accessor returns Map, is public and is not marked Deprecated.
      if (baseName.endsWith(Strings.decode("")) && !baseName.equals(Strings.decode("")))
      {
        String head = String.valueOf(baseName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(baseName.substring(1, baseName.length() - 3));
        String fieldName = tail.length() != 0 ? head.concat(tail) : new String(head);
        Method method = (Method)noArgMethods.get(methodName);
        if ((method != null) && (method.getReturnType().equals(Map.class))
            && (!method.isAnnotationPresent(Deprecated.class)) && (Modifier.isPublic(method.getModifiers())))
        {
          appendField(builder, indent, splitCamelCase(fieldName), BaseMessage.invoke(method, message));
          continue;
        }
      }
      // Scalar path: a candidate goes on only if a method of any arity exists under a first prefix
      // followed by the base name.
      String firstPrefix = Strings.decode("");
      if ((Method)allMethods.get(baseName.length() != 0 ? firstPrefix.concat(baseName) : new String(firstPrefix)) != null)
      {
        // A base name ending in a five-character suffix is skipped when a no-argument method
        // exists under a second prefix plus the base name without those five characters.
        if (baseName.endsWith(Strings.decode("")))
        {
          String trimmed = String.valueOf(baseName.substring(0, baseName.length() - 5));
          String secondPrefix = Strings.decode("");
          if (noArgMethods.containsKey(trimmed.length() != 0 ? secondPrefix.concat(trimmed) : new String(secondPrefix))) {
            continue;
          }
        }
        // Here the field name keeps the whole base name and only lowercases its first letter.
        String head = String.valueOf(baseName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(baseName.substring(1));
        String fieldName = tail.length() != 0 ? head.concat(tail) : new String(head);
        String valuePrefix = Strings.decode("");
        // The value comes from a no-argument method under one prefix, and the optional presence
        // check from a no-argument method under another.
        Method valueMethod = (Method)noArgMethods.get(baseName.length() != 0 ? valuePrefix.concat(baseName) : new String(valuePrefix));
        String presencePrefix = Strings.decode("");
        Method presenceMethod = (Method)noArgMethods.get(baseName.length() != 0 ? presencePrefix.concat(baseName) : new String(presencePrefix));
        // Without a no-argument value accessor, nothing is printed for this candidate.
        if (valueMethod != null)
        {
          Object value = BaseMessage.invoke(valueMethod, message);
          // Without a presence method, fields holding their default value are skipped.
          check:
          {
            if (presenceMethod == null)
            {
              // The defaults checked are false, 0, 0.0f, 0.0, the empty string, the empty byte
              // string, a message equal to its own default instance, and an enum with ordinal 0.
              if ((value instanceof Boolean))
              {
                if (!(Boolean)value) {
                  continue;
                }
              }
              else if ((value instanceof Integer))
              {
                if (((Integer)value).intValue() == 0) {
                  continue;
                }
              }
              else if ((value instanceof Float))
              {
                if (((Float)value).floatValue() == 0.0F) {
                  continue;
                }
              }
              else if ((value instanceof Double))
              {
                if (((Double)value).doubleValue() == 0.0D) {
                  continue;
                }
              }
              else
              {
                boolean equals;
                if ((value instanceof String))
                {
                  equals = value.equals("");
                }
                else
                {
                  if (!(value instanceof ByteString))
                  {
                    if ((value instanceof Key2) ? value == ((Key2)value).defaultInstance()
                        : (value instanceof Enum) && (((Enum)value).ordinal() == 0)) {
                      continue;
                    }
                    // Any value type not listed above leaves the check block and is printed.
                    break check;
                  }
                  equals = value.equals(ByteString.EMPTY);
                }
                if (equals) {
                  continue;
                }
              }
            }
            else if (!(Boolean)BaseMessage.invoke(presenceMethod, message))
            {
              // With a presence method, its Boolean result alone decides whether the field is
              // printed, even when the value equals its default.
              continue;
            }
          }
          appendField(builder, indent, splitCamelCase(fieldName), value);
        }
      }
    }
    if ((message instanceof ExtensibleMessage))
    {
      ExtensibleMessage extensible = (ExtensibleMessage)message;
      throw null;
    }
    // Unknown fields print after all accessor fields. Each stored tag is shifted right by three to
    // drop the wire type and leave the field number, so tag 26 prints as field 3.
    UnknownFieldStore unknownFields = ((BaseMessage)message).unknownFields;
    if (unknownFields != null)
    {
      for (; i < unknownFields.count; i++) {
        appendField(builder, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
      }
    }
  }
  
  /**
   * Lowercases every character and inserts a fixed separator before each uppercase one. For
   * example, fooBar becomes foo, then the separator, then bar, and a leading capital also gets a
   * separator in front.
   */
  public static final String splitCamelCase(String name)
  {
    StringBuilder builder = new StringBuilder();
    int i = 0;
    while (i < name.length())
    {
      char c = name.charAt(i);
      if (Character.isUpperCase(c)) {
        builder.append(Strings.decode(""));
      }
      builder.append(Character.toLowerCase(c));
      i += 1;
    }
    return builder.toString();
  }
}
