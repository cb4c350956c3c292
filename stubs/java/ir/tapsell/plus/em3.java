// Stand-in for a Myket purchase (see iz1): the purchase token (d), its original data (g) and its
// signature (h).
package ir.tapsell.plus;

public class em3 {
    public String d;
    public String g;
    public String h;
}
