package support;

/** Maps a range of the text (U0.c, first to last inclusive) to that part of it. */
public final class LineMapper {
    public final String text;

    public LineMapper(String text) {
        this.text = text;
    }

    public String map(U0.c range) {
        return text.substring(range.a, range.b + 1);
    }
}
