package ir.tapsell.plus;

/**
 * Stand-in for the item class of the searchable multi-select spinner library
 * (com.lanvara.searchablemultiselectspinner): a title a, a code b and the selected flag c.
 */
public class j04 {
    public String a;
    public String b;
    public boolean c;

    public j04(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return a;
    }
}
