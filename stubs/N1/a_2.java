// Stand-in for Google Play Billing's ConsumeParams.Builder as billing-ktx's inlined code reads it:
// b is the purchase token set on it.
package N1;

public final class a_2 {
    public String b;
}
