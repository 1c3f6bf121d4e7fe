/*
 * Holds the input text, start index, limit and delimiter finder that a DelimitedSequenceIterator
 * reads; each iterator() call returns a new iterator over these same fields.
 */
package text;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class DelimitedSequence implements Sequence {
   public final CharSequence input;
   public final int startIndex;
   public final int limit;
   public final DelimiterFinder finder;

   public DelimitedSequence(String str, int startIndex, int limit, DelimiterFinder delimiterFinder) {
      this.input = str;
      this.startIndex = startIndex;
      this.limit = limit;
      this.finder = delimiterFinder;
   }

   @Override
   public final Iterator iterator() {
      return new DelimitedSequenceIterator(this);
   }
}
