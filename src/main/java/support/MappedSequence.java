/*
 * Wraps a sequence of IntRanges and, as each element is read, yields the text that element covers
 * through LineMapper. This turns DelimitedSequence's ranges into the pieces of text.
 */
package support;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/** The elements of a sequence, each mapped as it is read. */
public final class MappedSequence implements Sequence {
    public final Sequence sequence;
    public final LineMapper mapper;

    public MappedSequence(Sequence sequence, LineMapper mapper) {
        this.sequence = sequence;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        // Each call asks the source for a new iterator, and nothing is cached.
        Iterator ranges = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return ranges.hasNext();
            }

            @Override
            public Object next() {
                // An element that is not an IntRange fails the cast, and remove uses Iterator's
                // default, which throws UnsupportedOperationException.
                return mapper.map((IntRange) ranges.next());
            }
        };
    }
}
