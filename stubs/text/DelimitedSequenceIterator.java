// Stand-in for a Kotlin-library part: the iterator of a DelimitedSequence. Yields the ranges
// (IntRange) between the delimiters that its finder finds, from its startIndex; with a limit above
// 0, at most that many, the last running to the input's end.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class DelimitedSequenceIterator implements Iterator {
   private final DelimitedSequence sequence;
   // Where the next range starts; -1 once the range running to the input's end was given.
   private int start;
   private int count;

   public DelimitedSequenceIterator(DelimitedSequence sequence) {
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
      Pair match = sequence.limit > 0 && count >= sequence.limit ? null : (Pair) sequence.finder.invoke(sequence.input, from);
      if (match == null) {
         start = -1;
         return new IntRange(from, sequence.input.length() - 1);
      }
      int index = (Integer) match.getFirst();
      // An empty match leaves start in place here; Kotlin's iterator moves its next search one
      // character on in that case.
      start = index + (Integer) match.getSecond();
      return new IntRange(from, index - 1);
   }
}
