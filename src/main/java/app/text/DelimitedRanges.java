package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * The ranges of input between the matches that getNextMatch finds (index and length of the next
 * match at or after an index, or null when there is none), from startIndex on. A limit above 0
 * caps the number of ranges; the last one then runs to the end.
 */
public final class DelimitedRanges implements Sequence<IntRange> {
    private final CharSequence input;
    private final int startIndex;
    private final int limit;
    private final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

    public DelimitedRanges(CharSequence input, int startIndex, int limit,
                           Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            private int currentStart = Math.max(0, Math.min(startIndex, input.length()));
            private int searchIndex = currentStart;
            private int counter;
            private boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public IntRange next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                Pair<Integer, Integer> match = null;
                if ((limit <= 0 || ++counter < limit) && searchIndex <= input.length()) {
                    match = getNextMatch.invoke(input, searchIndex);
                }
                if (match == null) {
                    done = true;
                    return new IntRange(currentStart, input.length() - 1);
                }
                int index = match.getFirst();
                int length = match.getSecond();
                IntRange range = new IntRange(currentStart, index - 1);
                currentStart = index + length;
                searchIndex = currentStart + (length == 0 ? 1 : 0);
                return range;
            }
        };
    }
}
