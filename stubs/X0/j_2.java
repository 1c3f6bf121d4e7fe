// Stand-in for a Kotlin-library part, renamed by the app's shrinker: text searches.
package X0;

public final class j_2 {
   /** Index of string in text at or after from, or -1. */
   public static int I(CharSequence text, String string, int from, boolean ignoreCase) {
      if (!ignoreCase && text instanceof String) {
         return ((String) text).indexOf(string, from);
      }
      for (int index = Math.max(from, 0); index <= text.length() - string.length(); index++) {
         if (K(string, text, index, string.length(), ignoreCase)) {
            return index;
         }
      }
      return -1;
   }

   /** Whether the first length characters of delimiter stand in text at offset. */
   public static boolean J(String delimiter, String text, int offset, int length, boolean ignoreCase) {
      return delimiter.regionMatches(ignoreCase, 0, text, offset, length);
   }

   /** J for any CharSequence text. */
   public static boolean K(String delimiter, CharSequence text, int offset, int length, boolean ignoreCase) {
      if (offset < 0 || length > delimiter.length() || offset + length > text.length()) {
         return false;
      }
      for (int index = 0; index < length; index++) {
         char expected = delimiter.charAt(index);
         char actual = text.charAt(offset + index);
         if (expected != actual && !(ignoreCase && (Character.toUpperCase(expected) == Character.toUpperCase(actual)
               || Character.toLowerCase(expected) == Character.toLowerCase(actual)))) {
            return false;
         }
      }
      return true;
   }
}
