package N;

import android.net.Uri;

/**
 * One font of a family as a font provider gives it: its file, c its weight (400 regular, 700 bold),
 * d whether it is italic.
 */
public final class h_2 {
    public final Uri a;
    public final int b;
    public final int c;
    public final boolean d;

    public h_2(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.a = uri;
        this.b = ttcIndex;
        this.c = weight;
        this.d = italic;
    }
}
