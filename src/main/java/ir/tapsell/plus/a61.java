package ir.tapsell.plus;

/** Stands for one field of a push-streaming update: its name (a) and its new value (c). */
public final class a61 {
    public final String a;
    public final String c;

    public a61(String name, String value) {
        this.a = name;
        this.c = value;
    }
}
