/*
 * Finds the next delimiter in a text. invoke takes the text and a start index and returns a Pair
 * of the match index and the matched delimiter's length, or null when nothing matches. A
 * case-sensitive search for a single delimiter uses one indexOf call. Otherwise every position
 * from the start is tried against each delimiter in list order.
 */
package text;

import checks.Checks;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

public final class DelimiterFinder extends Lambda {
   public final List delimiters;
   public final boolean ignoreCase;

   public DelimiterFinder(List delimiters, boolean ignoreCase) {
      // Arity 2 matches invoke's receiver and start arguments.
      super(2);
      this.delimiters = delimiters;
      this.ignoreCase = ignoreCase;
   }

   // Finds the first delimiter at or after the start index; returns (index, delimiter length) or null.
   public final Object invoke(Object receiver, Object start) {
      CharSequence charSequence = (CharSequence)receiver;
      int startIndex = ((Number)start).intValue();
      Checks.notNullParameter(charSequence, "$this$$receiver");
      Pair match;
      // The indexOf path is used only for a case-sensitive search with exactly one delimiter;
      // ignoreCase or any other delimiter count takes the scanning branch.
      if (this.ignoreCase || this.delimiters.size() != 1) {
         // A negative start is clamped to 0 here, so a start of -3 scans from 0.
         int n = startIndex >= 0 ? startIndex : 0;
         String found = null;
         if (!(charSequence instanceof String)) {
            boolean ignoreCase = this.ignoreCase;
            int length = charSequence.length();
            IntProgression range = new IntProgression(n, length, 1);
            // If no delimiter matches at any position up to the last, found stays null and the
            // result is null.
            if (n <= range.getLast()) {
               while (true) {
                  // At each position the first delimiter in list order that matches wins, so with
                  // ["a", "ab"] on "ab" at 0 the result length is 1, not 2.
                  for (Object candidate : this.delimiters) {
                     String delimiter = (String)candidate;
                     if (StringsKt.regionMatchesImpl(delimiter, 0, charSequence, n, delimiter.length(), ignoreCase)) {
                        found = delimiter;
                        break;
                     }
                  }

                  if (found != null) {
                     break;
                  }

                  // Positions run up to and including the text length, and the loop ends after
                  // that last one instead of stepping past it.
                  if (n == range.getLast()) {
                     break;
                  }

                  ++n;
               }
            }

            if (found != null) {
               match = new Pair(Integer.valueOf(n), found);
            } else {
               match = null;
            }
         } else {
            // String input is compared through regionMatches. Otherwise this is identical to the
            // branch above.
            boolean ignoreCase = this.ignoreCase;
            IntProgression range = new IntProgression(n, charSequence.length(), 1);
            if (n <= range.getLast()) {
               while (true) {
                  for (Object candidate : this.delimiters) {
                     String delimiter = (String)candidate;
                     if (StringsKt.regionMatches(delimiter, 0, (String)charSequence, n, delimiter.length(), ignoreCase)) {
                        found = delimiter;
                        break;
                     }
                  }

                  if (found != null) {
                     break;
                  }

                  if (n == range.getLast()) {
                     break;
                  }

                  ++n;
               }
            }

            if (found != null) {
               match = new Pair(Integer.valueOf(n), found);
            } else {
               match = null;
            }
         }
      } else {
         List list = this.delimiters;
         int size = list.size();
         if (size == 0) {
            throw new NoSuchElementException("List is empty.");
         }

         if (size != 1) {
            throw new IllegalArgumentException("List has more than one element.");
         }

         String delimiter = (String)list.get(0);
         // Unlike the scanning branch, startIndex is passed unclamped and the comparison is
         // case-sensitive.
         int index = StringsKt.indexOf(charSequence, delimiter, startIndex, false);
         if (index >= 0) {
            match = new Pair(Integer.valueOf(index), delimiter);
         } else {
            match = null;
         }
      }

      // Only the delimiter's length is returned, so ", " found at 1 in "a, b" gives Pair(1, 2).
      if (match != null) {
         return new Pair(match.getFirst(), ((String)match.getSecond()).length());
      } else {
         return null;
      }
   }
}
