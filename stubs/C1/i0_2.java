// Stand-in for Google Play Billing's ConsumeParams as billing-ktx's inlined code builds it: m is
// the token of the purchase to consume; the int is the kind the shrunk constructor takes.
package C1;

public final class i0_2 {
    public final int kind;
    public String m;

    public i0_2(int kind) {
        this.kind = kind;
    }
}
