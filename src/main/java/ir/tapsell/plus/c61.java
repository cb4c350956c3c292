package ir.tapsell.plus;

import java.util.List;

/** Stands for a push-streaming update: the item it is about (a()) and its changed fields (b()). */
public final class c61 {
    private final String item;
    private final List<a61> fields;

    public c61(String item, List<a61> fields) {
        this.item = item;
        this.fields = fields;
    }

    public String a() {
        return item;
    }

    public List<a61> b() {
        return fields;
    }
}
