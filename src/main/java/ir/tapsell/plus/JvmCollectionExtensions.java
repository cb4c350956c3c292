/*
 * Static collection helpers written in Kotlin extension style, where the first parameter stands
 * for the receiver and is null-checked under that name. reverse changes its list in place,
 * toSortedSet copies into a new TreeSet, filterIsInstance keeps elements of a given class, and the
 * max and min helpers pick an extreme element. maxBy and minBy scan inline with a selector, while
 * the other max and min variants forward to the matching CollectionUtils OrNull methods.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class JvmCollectionExtensions extends CollectionExtensionsBase {
    /**
     * Reverses in place and returns nothing, so the list must be modifiable; Collections.reverse
     * throws UnsupportedOperationException on an unmodifiable list.
     */
    public static <T> void reverse(@NonNull2 List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }

    /**
     * Returns a new TreeSet in natural order filled by CollectionUtils.toCollection; a TreeSet
     * keeps one element per compareTo-equal group, so 3, 1, 3 yields [1, 3], and a null element
     * fails natural-order comparison.
     */
    @NonNull2
    public static final <T extends Comparable<? super T>> SortedSet<T> toSortedSet(@NonNull2 Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        TreeSet treeSet = new TreeSet();
        CollectionUtils.toCollection(iterable, treeSet);
        return treeSet;
    }

    /**
     * Same as the natural-order version, but the comparator decides both the order and which
     * elements count as duplicates.
     */
    @NonNull2
    public static final <T> SortedSet<T> toSortedSet(@NonNull2 Iterable<? extends T> iterable, @NonNull2 Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        TreeSet treeSet = new TreeSet(comparator);
        CollectionUtils.toCollection(iterable, treeSet);
        return treeSet;
    }

    /**
     * Returns a new ArrayList of the elements that are instances of klass, in iteration order;
     * nulls never pass because isInstance(null) is false.
     */
    @NonNull2
    public static final <R> List<R> filterIsInstance(@NonNull2 Iterable<?> iterable, @NonNull2 Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(klass, "klass");
        ArrayList arrayList = new ArrayList();
        filterIsInstanceTo(iterable, arrayList, klass);
        return arrayList;
    }

    /**
     * Appends matches to the given destination and returns that same collection, so existing
     * contents stay and calls can be chained.
     */
    @NonNull2
    public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(@NonNull2 Iterable<?> iterable, @NonNull2 C destination, @NonNull2 Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(klass, "klass");
        for (Object obj : iterable) {
            if (klass.isInstance(obj)) {
                // The cast cannot fail because isInstance has just confirmed the type.
                destination.add((R) obj);
            }
        }
        return destination;
    }

    /**
     * Deprecated alias that returns exactly what CollectionUtils.maxOrNull returns for the same
     * iterable.
     */
    @DeprecatedApi(message = "Use maxOrNull instead.", replaceWith = @Replacement(expression = "this.maxOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final Comparable max(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.maxOrNull(iterable);
    }

    /**
     * Deprecated alias forwarding to the Double-specific helper rather than the generic one.
     */
    @DeprecatedApi(message = "Use maxOrNull instead.", replaceWith = @Replacement(expression = "this.maxOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    @SinceVersion(version = "1.1")
    public static final Double maxDouble(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.maxOrNullDouble(iterable);
    }

    /**
     * Deprecated alias forwarding to the Float-specific helper.
     */
    @DeprecatedApi(message = "Use maxOrNull instead.", replaceWith = @Replacement(expression = "this.maxOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    @SinceVersion(version = "1.1")
    public static final Float maxFloat(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.maxOrNullFloat(iterable);
    }

    /**
     * Returns the element whose selector key is greatest, or null for an empty iterable. Each key
     * is computed once, and only a strictly greater key replaces the current best, so ties keep
     * the earliest element: keys 2, 5, 5 return the second element.
     */
    @DeprecatedApi(message = "Use maxByOrNull instead.", replaceWith = @Replacement(expression = "this.maxByOrNull(selector)", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final <T, R extends Comparable<? super R>> T maxBy(Iterable<? extends T> iterable, Function1<? super T, ? extends R> selector) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T next = it.next();
        // With one element, it is returned without calling the selector at all.
        if (!it.hasNext()) {
            return next;
        }
        R invoke = selector.invoke(next);
        do {
            T next2 = it.next();
            R invoke2 = selector.invoke(next2);
            // Strictly below zero, so a later equal key never replaces the current best.
            if (invoke.compareTo(invoke2) < 0) {
                next = next2;
                invoke = invoke2;
            }
        } while (it.hasNext());
        return next;
    }

    /**
     * Deprecated alias forwarding to maxWithOrNull, so the comparator alone decides the order.
     */
    @DeprecatedApi(message = "Use maxWithOrNull instead.", replaceWith = @Replacement(expression = "this.maxWithOrNull(comparator)", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final Object maxWith(Iterable iterable, Comparator comparator) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        return CollectionUtils.maxWithOrNull(iterable, comparator);
    }

    /**
     * Deprecated alias returning what CollectionUtils.minOrNull returns.
     */
    @DeprecatedApi(message = "Use minOrNull instead.", replaceWith = @Replacement(expression = "this.minOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final Comparable min(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.minOrNull(iterable);
    }

    /**
     * Deprecated alias forwarding to the Double-specific minimum helper.
     */
    @DeprecatedApi(message = "Use minOrNull instead.", replaceWith = @Replacement(expression = "this.minOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    @SinceVersion(version = "1.1")
    public static final Double minDouble(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.minOrNullDouble(iterable);
    }

    /**
     * Deprecated alias forwarding to the Float-specific minimum helper.
     */
    @DeprecatedApi(message = "Use minOrNull instead.", replaceWith = @Replacement(expression = "this.minOrNull()", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    @SinceVersion(version = "1.1")
    public static final Float minFloat(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionUtils.minOrNullFloat(iterable);
    }

    /**
     * Mirror of maxBy that keeps the element with the smallest key, null when empty; ties again go
     * to the earliest element, so keys 4, 1, 1 return the second element.
     */
    @DeprecatedApi(message = "Use minByOrNull instead.", replaceWith = @Replacement(expression = "this.minByOrNull(selector)", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final <T, R extends Comparable<? super R>> T minBy(Iterable<? extends T> iterable, Function1<? super T, ? extends R> selector) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T next = it.next();
        // A single element is returned without invoking the selector.
        if (!it.hasNext()) {
            return next;
        }
        R invoke = selector.invoke(next);
        do {
            T next2 = it.next();
            R invoke2 = selector.invoke(next2);
            // Strictly above zero, so an equal later key keeps the earlier minimum.
            if (invoke.compareTo(invoke2) > 0) {
                next = next2;
                invoke = invoke2;
            }
        } while (it.hasNext());
        return next;
    }

    /**
     * Deprecated alias forwarding to minWithOrNull with the given comparator.
     */
    @DeprecatedApi(message = "Use minWithOrNull instead.", replaceWith = @Replacement(expression = "this.minWithOrNull(comparator)", imports = {}))
    @DeprecatedSince(errorSince = "1.5", hiddenSince = "1.6", warningSince = "1.4")
    public static final Object minWith(Iterable iterable, Comparator comparator) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }
}
