/*
 * Static helpers over Iterable: size probes that answer only when the iterable is a Collection,
 * flattening nested iterables into one list, and splitting pairs into two lists. unzip relies on
 * sizeOrDefault to presize its buffers.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class IterableExtensions extends ListUtils {

    /**
     * Answers without iterating: a Collection reports its size, and any other iterable gets
     * defaultValue, even when it is empty.
     */
    @VersionedApiMarker
    public static <T> int sizeOrDefault(@NonNull2 Iterable<? extends T> iterable, int defaultValue) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultValue;
    }

    @VersionedApiMarker
    @Nullable2
    public static final <T> Integer sizeOrNull(@NonNull2 Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return null;
    }

    /**
     * Appends each inner iterable's elements in outer order, so [[1,2],[],[3]] gives [1,2,3]; an
     * empty outer iterable gives an empty list.
     */
    @NonNull2
    public static <T> List<T> flatten(@NonNull2 Iterable<? extends Iterable<? extends T>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList<T> result = new ArrayList<>();
        Iterator<? extends Iterable<? extends T>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Iterable<? extends T> element = iterator.next();
            CollectionExtensions.addAll(result, element);
        }
        return result;
    }

    @NonNull2
    public static final <T, R> Pair2<List<T>, List<R>> unzip(@NonNull2 Iterable<? extends Pair2<? extends T, ? extends R>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Capacity hint only: a non-Collection falls back to 10, and the lists still grow past it.
        int size = sizeOrDefault(iterable, 10);
        ArrayList<T> firsts = new ArrayList<>(size);
        ArrayList<R> seconds = new ArrayList<>(size);
        Iterator<? extends Pair2<? extends T, ? extends R>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Pair2<? extends T, ? extends R> pair = iterator.next();
            firsts.add(pair.a);
            seconds.add(pair.b);
        }
        return new Pair2<>(firsts, seconds);
    }
}
