/*
 * Turns an IntRange into the substring it covers, adding 1 to last because substring's end is
 * exclusive: 1..3 of "abcde" gives "bcd", and an empty range such as 2..1 gives "".
 */
package support;

import kotlin.ranges.IntRange;

/** Maps a range of the text (first to last inclusive) to that part of it. */
public final class LineMapper {
    public final String text;

    public LineMapper(String text) {
        this.text = text;
    }

    public String map(IntRange range) {
        return text.substring(range.getFirst(), range.getLast() + 1);
    }
}
