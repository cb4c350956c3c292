/*
 * Renders a message object as indented, protobuf-style text by reflecting over its declared
 * methods. appendMessageFields finds getters, setters and has-methods, decides which fields to
 * print and hands each to appendField, which writes one line per value and recurses into lists,
 * maps, map entries and nested messages with two more spaces of indent. Field names go from camel
 * case to snake case, getters are visited in alphabetical order, and unknown fields come last
 * under their numeric field number. appendIndent draws all indentation from one static 80-space
 * buffer.
 */
package ir.tapsell.plus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

  /**
   * Source of spaces for appendIndent, filled once in the static block below.
   */
  public static final char[] SPACES = new char[80];

  static {
    Arrays.fill(SPACES, ' ');
  }

  /** Outputs a textual representation of the value of given field value. */
  public static void appendField(StringBuilder buffer, int indentLevel, String name, Object value) {

    // A list prints each element as a repeated field under the same name; an empty list prints
    // nothing at all.
    if (value instanceof List<?>) {
      for (Object element : (List<?>) value) {
        appendField(buffer, indentLevel, name, element);
      }
    } else if (value instanceof Map<?, ?>) {
      // Each map entry becomes its own block under the map's name, printed by the Map.Entry branch
      // below.
      for (Map.Entry<?, ?> element : ((Map<?, ?>) value).entrySet()) {
        appendField(buffer, indentLevel, name, element);
      }
    } else {
      // Every value or block starts on a new line, so the output begins with a newline.
      buffer.append('\n');
      appendIndent(indentLevel, buffer);

      // Convert the camel case name to lower case words joined by underscores.
      if (!name.isEmpty()) {
        StringBuilder converted = new StringBuilder();
        converted.append(Character.toLowerCase(name.charAt(0)));
        // Each uppercase letter after the first gets an underscore before it, so fooBar becomes
        // foo_bar and ABC becomes a_b_c; digits pass unchanged.
        for (int i = 1; i < name.length(); i++) {
          char ch = name.charAt(i);
          if (Character.isUpperCase(ch)) {
            converted.append("_");
          }
          converted.append(Character.toLowerCase(ch));
        }
        name = converted.toString();
      }
      buffer.append(name);

      if (value instanceof String) {
        buffer.append(": \"");
        // Strings are converted to ProtoBytes so both kinds share the same escaping.
        buffer.append(TextEscaper.escape(ProtoBytes.fromString((String) value)));
        buffer.append('\"');
      } else if (value instanceof ProtoBytes) {
        buffer.append(": \"");
        buffer.append(TextEscaper.escape((ProtoBytes) value));
        buffer.append('\"');
      } else if (value instanceof ProtoMessage) {
        buffer.append(" {");
        // Nested fields are indented two more spaces, and the closing brace returns to the
        // parent's indent.
        appendMessageFields((ProtoMessage) value, buffer, indentLevel + 2);

        buffer.append("\n");
        appendIndent(indentLevel, buffer);
        buffer.append("}");
      } else if (value instanceof Map.Entry<?, ?>) {
        buffer.append(" {");
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;

        // Key and value are printed recursively, so a message value nests another block inside the
        // entry.
        appendField(buffer, indentLevel + 2, "key", entry.getKey());
        appendField(buffer, indentLevel + 2, "value", entry.getValue());

        buffer.append("\n");
        appendIndent(indentLevel, buffer);
        buffer.append("}");
      } else {
        // Anything else, such as numbers, booleans and enums, prints through StringBuilder's
        // object append, and a null value prints as null.
        buffer.append(": ").append(value);
      }
    }
  }

  /** Outputs a textual representation of the Message's fields. */
  public static void appendMessageFields(ProtoMessage message, StringBuilder buffer, int indentLevel) {
    Set<String> setters = new HashSet<>();
    Map<String, Method> hazzers = new HashMap<>();
    // TreeMap keeps getters sorted by name, which fixes the order fields are printed in.
    TreeMap<String, Method> getters = new TreeMap<>();

    Class<? extends ProtoMessage> messageClass = message.getClass();
    // Only methods declared on the message's own class are seen; inherited ones are ignored.
    Method[] methods = messageClass.getDeclaredMethods();

    for (Method method : methods) {
      if (!Modifier.isStatic(method.getModifiers())) {
        int nameLen = method.getName().length();
        if (nameLen < 3) {
          continue;
        }

        // Setters are recorded before the public and no-argument checks, so any non-static method
        // starting with set counts.
        if (method.getName().startsWith("set")) {
          setters.add(method.getName());

          continue;
        }

        // Only public no-argument methods can serve as getters or has-methods.
        if (!Modifier.isPublic(method.getModifiers())
            || method.getParameterTypes().length != 0) {
          continue;
        }
        if (method.getName().startsWith("has")) {
          String name = method.getName();
          hazzers.put(name, method);

        } else if (method.getName().startsWith("get")) {
          getters.put(method.getName(), method);
        }
      }
    }

    for (Map.Entry<String, Method> entry : getters.entrySet()) {
      // Strips the leading get, so getTagsList gives TagsList; names ending in OrBuilderList, or
      // exactly List, skip the list branch and fall through to the later checks.
      String suffix = entry.getKey().substring("get".length());

      // List properties.
      if (suffix.endsWith("List")
          && !suffix.endsWith("OrBuilderList")
          && !suffix.equals("List")) {
        Method listGetter = entry.getValue();
        if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
          // The lengths 4, 3 and 5 passed to trimEnd here and below match the lengths of List, Map
          // and Bytes.
          String name = StringOps.trimEnd(4, 0, suffix);
          Object value = ProtoMessage.invokeGetter(listGetter, message);
          appendField(buffer, indentLevel, name, value);
          continue;
        }
      }

      // Map properties.
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        Method mapGetter = entry.getValue();
        // Deprecated or non-public map getters skip this branch and fall through to the
        // singular-field checks.
        if (mapGetter != null
            && mapGetter.getReturnType().equals(Map.class)
            && !mapGetter.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(mapGetter.getModifiers())) {
          String name = StringOps.trimEnd(3, 0, suffix);
          Object value = ProtoMessage.invokeGetter(mapGetter, message);
          appendField(buffer, indentLevel, name, value);
          continue;
        }
      }

      // Singular fields need a setter and are printed only when set.
      if (!setters.contains("set" + suffix)) {

        continue;
      }

      // Skip *Bytes getters when a matching getter without the suffix exists.
      if (suffix.endsWith("Bytes")
          && getters.containsKey(("get" + StringOps.trimEnd(5, 0, suffix)))) {
        continue;
      }

      Method getter = entry.getValue();
      // A matching has-method, if present, decides presence; otherwise the value is compared with
      // its type's default.
      Method hazzer = hazzers.get(("has" + suffix));
      if (getter != null) {
        Object value = ProtoMessage.invokeGetter(getter, message);
        boolean isSet;
        if (hazzer == null) {
          if (value instanceof Boolean) {
            isSet = (boolean) value;
          } else if (value instanceof Integer) {
            isSet = (int) value != 0;
          } else if (value instanceof Float) {
            // Raw bits are compared, so -0.0 counts as set because its sign bit is 1, while 0.0
            // does not.
            isSet = Float.floatToRawIntBits((Float) value) != 0;
          } else if (value instanceof Double) {
            isSet = Double.doubleToRawLongBits((Double) value) != 0L;
          } else if (value instanceof String) {
            isSet = !value.equals("");
          } else if (value instanceof ProtoBytes) {
            isSet = !value.equals(ProtoBytes.EMPTY);
          } else if (value instanceof MessageBase) {
            // A nested message counts as unset only when it is the very default instance, compared
            // by identity.
            isSet = value != ((MessageBase) value).getDefaultInstance();
          } else if (value instanceof Enum) {
            // An enum at ordinal 0 is treated as unset.
            isSet = ((Enum<?>) value).ordinal() != 0;
          } else {
            // Values of any other type, such as Long, are printed even when zero.
            isSet = true;
          }
        } else {
          // The has-method's result is cast to Boolean and unboxed, so it must return a non-null
          // Boolean.
          isSet = ((Boolean) ProtoMessage.invokeGetter(hazzer, message));
        }
        if (isSet) {
          appendField(buffer, indentLevel, suffix, value);
        }
      }
    }

    // An extendable message holding any extension ends printing with an exception; only an empty
    // extension set lets the method go on to unknown fields.
    if (message instanceof ProtoMessage.ExtendableMessage) {
      Iterator<?> iter =
          ((ProtoMessage.ExtendableMessage) message).extensions.iterator();
      if (iter.hasNext()) {
        if (((Map.Entry<?, ?>) iter.next()).getKey() == null) {
          throw new NoSuchMethodError();
        }
        throw new ClassCastException();
      }
    }

    UnknownFields unknownFields = message.unknownFields;
    if (unknownFields != null) {
      // Example: tag 26 is 3 shifted left by three with wire type 2, so its value prints under the
      // name 3.
      for (int i = 0; i < unknownFields.count; i++) {
        // The field number is stored above the three wire type bits of the tag.
        appendField(buffer, indentLevel, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
      }
    }
  }

  /** Indents text placed in the buffer. */
  public static void appendIndent(int indentLevel, StringBuilder buffer) {
    // Appends in chunks of at most 80 spaces, so an indent of 100 adds 80 then 20; zero or a
    // negative indent adds nothing.
    for (int i = indentLevel; i > 0; ) {
      int spaceCount = Math.min(i, SPACES.length);
      buffer.append(SPACES, 0, spaceCount);
      i -= spaceCount;
    }
  }
}
