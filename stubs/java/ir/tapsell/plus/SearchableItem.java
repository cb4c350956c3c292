package ir.tapsell.plus;

/**
 * Stand-in for the item class of the searchable multi-select spinner library
 * (com.lanvara.searchablemultiselectspinner): a title text, a code and the selected flag isSelected.
 */
public class SearchableItem {
    public String text;
    public String code;
    public boolean isSelected;

    public SearchableItem(String text, String code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public String toString() {
        return text;
    }
}
