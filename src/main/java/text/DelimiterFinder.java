package text;

import checks.Checks;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * When several delimiters match at the same index, the one listed first wins, because the inner
 * loop stops at the first hit.
 */
public final class DelimiterFinder extends Q0.d_2 {
   public final List delimiters;
   public final boolean ignoreCase;

   public DelimiterFinder(List delimiters, boolean ignoreCase) {
      super(2);
      this.delimiters = delimiters;
      this.ignoreCase = ignoreCase;
   }

   // Finds the first delimiter at or after the start index; returns (index, delimiter length) or null.
   public final Object c(Object receiver, Object start) {
      CharSequence charSequence = (CharSequence)receiver;
      int startIndex = ((Number)start).intValue();
      Checks.notNullParameter(charSequence, "$this$$receiver");
      L0.a_2 match;
      // A single case-sensitive delimiter uses a plain index search. Every other setup scans
      // position by position.
      if (this.ignoreCase || this.delimiters.size() != 1) {
         // A negative start is clamped to 0, so the scan begins at the front of the text.
         int n = startIndex >= 0 ? startIndex : 0;
         String found = null;
         if (!(charSequence instanceof String)) {
            boolean ignoreCase = this.ignoreCase;
            int length = charSequence.length();
            U0.c range = new U0.c(n, length, 1);
            // If no delimiter matches at any position up to range.b, found stays null and the
            // result is null.
            if (n <= range.b) {
               while (true) {
                  for (Object candidate : this.delimiters) {
                     String delimiter = (String)candidate;
                     if (X0.j_2.K(delimiter, charSequence, n, delimiter.length(), ignoreCase)) {
                        found = delimiter;
                        break;
                     }
                  }

                  if (found != null) {
                     break;
                  }

                  if (n == range.b) {
                     break;
                  }

                  ++n;
               }
            }

            if (found != null) {
               match = new L0.a_2(Integer.valueOf(n), found);
            } else {
               match = null;
            }
         } else {
            // String input is compared through J rather than K. Otherwise this is identical to the
            // branch above.
            boolean ignoreCase = this.ignoreCase;
            U0.c range = new U0.c(n, charSequence.length(), 1);
            if (n <= range.b) {
               while (true) {
                  for (Object candidate : this.delimiters) {
                     String delimiter = (String)candidate;
                     if (X0.j_2.J(delimiter, (String)charSequence, n, delimiter.length(), ignoreCase)) {
                        found = delimiter;
                        break;
                     }
                  }

                  if (found != null) {
                     break;
                  }

                  if (n == range.b) {
                     break;
                  }

                  ++n;
               }
            }

            if (found != null) {
               match = new L0.a_2(Integer.valueOf(n), found);
            } else {
               match = null;
            }
         }
      } else {
         List list = this.delimiters;
         int size = list.size();
         // The branch was entered only with exactly one delimiter, so these guards protect the
         // single-element read.
         if (size == 0) {
            throw new NoSuchElementException("List is empty.");
         }

         if (size != 1) {
            throw new IllegalArgumentException("List has more than one element.");
         }

         String delimiter = (String)list.get(0);
         int index = X0.j_2.I(charSequence, delimiter, startIndex, false);
         if (index >= 0) {
            match = new L0.a_2(Integer.valueOf(index), delimiter);
         } else {
            match = null;
         }
      }

      // For example, ", " found at index 7 gives (7, 2): the cut point and how many characters to
      // skip.
      if (match != null) {
         return new L0.a_2(match.a, ((String)match.b).length());
      } else {
         return null;
      }
   }
}
