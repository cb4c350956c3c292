/*
 * Maps a list, array or iterable of Convertible items to a new ArrayList holding each item's
 * convert() result in source order; the source itself is left unchanged.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ListConverter {
    @NonNull
    public static <T, E extends Convertible<T>> ArrayList<T> convertList(@NonNull ArrayList<E> basedItemsList) {
        // Presizing to the source size avoids regrowth; an empty list gives an empty result.
        ArrayList<T> result = new ArrayList<>(basedItemsList.size());
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = basedItemsList.size(); i < size; i++) {
            result.add(basedItemsList.get(i).convert());
        }
        return result;
    }

    @NonNull
    public static <T, E extends Convertible<T>> ArrayList<T> convertArray(@NonNull E[] basedItemsList) {
        ArrayList<T> result = new ArrayList<>(basedItemsList.length);
        for (int i = 0; i < basedItemsList.length; i++) {
            result.add(basedItemsList[i].convert());
        }
        return result;
    }

    @NonNull
    public static <T, E extends Convertible<T>> ArrayList<T> convertIterable(@NonNull Iterable<E> basedItemsList) {
        // An Iterable has no known size, so the result starts at default capacity and grows as
        // items are added.
        ArrayList<T> result = new ArrayList<>();
        for (E entry : basedItemsList) {
            result.add(entry.convert());
        }
        return result;
    }
}
