/*
 * Checks how DelimitedSequence, driven by a DelimiterFinder and read through MappedSequence,
 * splits text. It covers line breaks, several delimiters matching at the same index, ignoreCase, a
 * single delimiter, and the startIndex and limit bounds.
 */
package text;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import support.LineMapper;
import support.MappedSequence;

public class DelimitedSequenceTest {
    /** The pieces of input, read the way MainActivity.syncSettings reads its lines. */
    private static List<Object> split(String input, int startIndex, int limit, boolean ignoreCase, String... delimiters) {
        List<Object> pieces = new ArrayList<>();
        DelimiterFinder finder = new DelimiterFinder(Arrays.asList(delimiters), ignoreCase);
        // LineMapper turns each range into its substring, and a limit of 0 means no limit.
        new MappedSequence(new DelimitedSequence(input, startIndex, limit, finder), new LineMapper(input)).iterator().forEachRemaining(pieces::add);
        return pieces;
    }

    @Test
    public void eachLineBreakEndsALineAndABlankMiddleLineIsKept() {
        // \r\n is listed before \n and \r, so it counts as one break; a trailing break leaves a
        // final empty piece. The input a CRLF b LF LF c CR d LF gives a, b, "", c, d, "".
        assertEquals(Arrays.asList("a", "b", "", "c", "d", ""), split("a\r\nb\n\nc\rd\n", 0, 0, false, "\r\n", "\n", "\r"));
    }

    @Test
    public void theFirstListedDelimiterWinsAtTheSameIndex() {
        // At index 1 both "ab" and "a" match, and the first listed wins: "ab" takes two
        // characters, giving x and y, while listing "a" first leaves "by".
        assertEquals(Arrays.asList("x", "y"), split("xaby", 0, 0, false, "ab", "a"));
        assertEquals(Arrays.asList("x", "by"), split("xaby", 0, 0, false, "a", "ab"));
    }

    @Test
    public void ignoreCaseMatchesEitherCase() {
        assertEquals(Arrays.asList("a", "b", "c"), split("aXbxc", 0, 0, true, "x"));
        // Case-sensitive, only the lower-case x at index 3 matches, and "y" matches nothing.
        assertEquals(Arrays.asList("aXb", "c"), split("aXbxc", 0, 0, false, "x", "y"));
    }

    @Test
    public void aSingleDelimiterIsFoundByPlainSearch() {
        assertEquals(Arrays.asList("a", "b", "c"), split("a, b, c", 0, 0, false, ", "));
        assertEquals(Arrays.asList("a, b, c"), split("a, b, c", 0, 0, false, ";"));
    }

    @Test
    public void startIndexAndLimitBoundThePieces() {
        // Starting at index 2 skips "a,".
        assertEquals(Arrays.asList("b", "c"), split("a,b,c", 2, 0, false, ","));
        // With a limit of 2, the second piece runs to the end and keeps its comma.
        assertEquals(Arrays.asList("a", "b,c"), split("a,b,c", 0, 2, false, ","));
    }
}
