// Stand-in for a Kotlin-library part, renamed by the app's shrinker: the iterator of a
// DelimitedSequence. Yields the ranges (U0.c) between the delimiters that its finder finds, from
// its startIndex; with a limit above 0, at most that many, the last running to the input's end.
package X0;

import java.util.Iterator;
import java.util.NoSuchElementException;

import text.DelimitedSequence;

public final class a_2 implements Iterator {
   private final DelimitedSequence sequence;
   // Where the next range starts; -1 once the range running to the input's end was given.
   private int start;
   private int count;

   public a_2(DelimitedSequence sequence) {
      this.sequence = sequence;
      this.start = Math.min(Math.max(sequence.startIndex, 0), sequence.input.length());
   }

   @Override
   public boolean hasNext() {
      return start >= 0;
   }

   @Override
   public Object next() {
      if (start < 0) {
         throw new NoSuchElementException();
      }
      int from = start;
      count++;
      L0.a_2 match = sequence.limit > 0 && count >= sequence.limit ? null : (L0.a_2) sequence.finder.c(sequence.input, from);
      if (match == null) {
         start = -1;
         return new U0.c(from, sequence.input.length() - 1, 1);
      }
      int index = (Integer) match.a;
      start = index + (Integer) match.b;
      return new U0.c(from, index - 1, 1);
   }
}
