package support;

import java.util.Iterator;

/** The elements of a sequence, each mapped as it is read. */
public final class MappedSequence implements W0.d_2 {
    public final W0.d_2 sequence;
    public final LineMapper mapper;

    public MappedSequence(W0.d_2 sequence, LineMapper mapper) {
        this.sequence = sequence;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        Iterator ranges = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return ranges.hasNext();
            }

            @Override
            public Object next() {
                return mapper.map((U0.c) ranges.next());
            }
        };
    }
}
