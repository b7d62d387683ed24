package app.back;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Maps a range of the text to that part of it. Kind 2: the substring the range covers.
 */
public final class RangeMapper implements Function1<IntRange, String> {
    public final CharSequence text;
    public final int kind;

    public RangeMapper(CharSequence text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String invoke(IntRange range) {
        return text.subSequence(range.getFirst(), range.getLast() + 1).toString();
    }
}
