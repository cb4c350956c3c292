package ir.tapsell.plus;

/** Told which entry of a SettingsDialogs list dialog was picked. */
public interface OnListItemPickedListener {
    void onItemPicked(int position, String item);
}
