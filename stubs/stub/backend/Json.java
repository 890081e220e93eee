// Stand-in for the app's backend server, which can't be had here: a tiny JSON reader and writer.
// Objects read as LinkedHashMap, arrays as ArrayList, numbers as Long (integral) or Double.
package stub.backend;

import java.util.*;

public final class Json {
  private final String s;
  private int i;

  private Json(String s) {
    this.s = s;
  }

  /** Parses one JSON value; anything but whitespace after it is an IllegalArgumentException. */
  public static Object parse(String text) {
    Json p = new Json(text);
    Object v = p.value();
    if (p.ws() != p.s.length()) throw p.err("trailing data");
    return v;
  }

  private IllegalArgumentException err(String what) {
    return new IllegalArgumentException("bad JSON at " + i + ": " + what);
  }

  private int ws() {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    return i;
  }

  private boolean eat(char c) {
    if (ws() < s.length() && s.charAt(i) == c) { i++; return true; }
    return false;
  }

  private void expect(char c) {
    if (!eat(c)) throw err("'" + c + "' expected");
  }

  private Object value() {
    if (eat('{')) {
      Map<String, Object> m = new LinkedHashMap<>();
      if (eat('}')) return m;
      do {
        if (ws() >= s.length() || s.charAt(i) != '"') throw err("key expected");
        String k = string();
        expect(':');
        m.put(k, value());
      } while (eat(','));
      expect('}');
      return m;
    }
    if (eat('[')) {
      List<Object> l = new ArrayList<>();
      if (eat(']')) return l;
      do l.add(value()); while (eat(','));
      expect(']');
      return l;
    }
    if (i >= s.length()) throw err("unexpected end");
    if (s.charAt(i) == '"') return string();
    for (Object lit : new Object[] {true, false, null}) {
      String w = String.valueOf(lit);
      if (s.startsWith(w, i)) { i += w.length(); return lit; }
    }
    int start = i;
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
    String n = s.substring(start, i);
    try {
      return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    } catch (NumberFormatException e) {
      throw err("value expected");
    }
  }

  private String string() {
    StringBuilder b = new StringBuilder();
    for (i++; ; ) {
      if (i >= s.length()) throw err("unterminated string");
      char c = s.charAt(i++);
      if (c == '"') return b.toString();
      if (c != '\\') { b.append(c); continue; }
      char e = i < s.length() ? s.charAt(i++) : 'x';
      int k = "\"\\/bfnrt".indexOf(e);
      if (k >= 0) {
        b.append("\"\\/\b\f\n\r\t".charAt(k));
      } else if (e == 'u' && i + 4 <= s.length()) {
        try {
          b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
        } catch (NumberFormatException x) {
          throw err("bad \\u escape");
        }
        i += 4;
      } else {
        throw err("bad escape");
      }
    }
  }

  /** Writes maps, lists, strings, numbers, booleans and null (null map values are written). */
  public static String write(Object v) {
    StringBuilder b = new StringBuilder();
    write(b, v);
    return b.toString();
  }

  private static void write(StringBuilder b, Object v) {
    if (v == null || v instanceof Number || v instanceof Boolean) {
      b.append(v);
    } else if (v instanceof String str) {
      b.append('"');
      for (char c : str.toCharArray()) {
        if (c == '"' || c == '\\') b.append('\\').append(c);
        else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
        else b.append(c);
      }
      b.append('"');
    } else if (v instanceof Map<?, ?> m) {
      String sep = "{";
      for (Map.Entry<?, ?> e : m.entrySet()) {
        b.append(sep);
        sep = ",";
        write(b, String.valueOf(e.getKey()));
        b.append(':');
        write(b, e.getValue());
      }
      b.append(m.isEmpty() ? "{}" : "}");
    } else if (v instanceof Collection<?> l) {
      String sep = "[";
      for (Object o : l) {
        b.append(sep);
        sep = ",";
        write(b, o);
      }
      b.append(l.isEmpty() ? "[]" : "]");
    } else {
      throw new IllegalArgumentException("cannot write " + v.getClass());
    }
  }

  /** An insertion-ordered map from key/value pairs; null values are kept. */
  public static Map<String, Object> obj(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
    return m;
  }
}
