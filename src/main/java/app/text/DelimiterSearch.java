package app.text;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Finds the first of the delimiters at or after an index: its index and length, or null. Where
 * several start at the same index, the one listed first wins.
 */
public final class DelimiterSearch implements Function2<CharSequence, Integer, Pair<Integer, Integer>> {
    private final List<String> delimiters;
    private final boolean ignoreCase;

    public DelimiterSearch(List<String> delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Pair<Integer, Integer> invoke(CharSequence input, Integer from) {
        String text = input.toString();
        for (int i = Math.max(from, 0); i <= text.length(); i++) {
            for (String delimiter : delimiters) {
                if (text.regionMatches(ignoreCase, i, delimiter, 0, delimiter.length())) {
                    return new Pair<>(i, delimiter.length());
                }
            }
        }
        return null;
    }
}
