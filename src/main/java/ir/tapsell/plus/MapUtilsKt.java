/*
 * Kotlin-style extension helpers over Map. Each static method takes the map as its first argument,
 * named "<this>" in the null checks, and walks entrySet() once, passing every Map.Entry to the
 * given predicate, transform or action. The predicate helpers stop at the first entry that settles
 * the answer, while the counting and mapping helpers visit every entry. The "To" variants fill a
 * collection the caller supplies and return it, so calls can be chained. A null argument is
 * rejected by Intrinsics.checkNotNullParameter before any entry is visited, and entries are seen
 * in the map's own iteration order.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class MapUtilsKt extends MapUtilsBase {
    /**
     * True when the predicate holds for every entry. An empty map gives true without calling the
     * predicate, and the loop stops at the first false; for {a=1, b=-2, c=3} with value > 0, entry
     * c is never tested.
     */
    public static final <K, V> boolean all(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        boolean result = true;
        if (map.isEmpty()) {
            return true;
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            // The predicate's Boolean is unboxed here, so a null result would throw
            // NullPointerException.
            if (!((Boolean) predicate.invoke(entry)).booleanValue()) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Negation of isEmpty, after the same null check as the other helpers.
     */
    public static final <K, V> boolean isNotEmpty(@NonNull2 Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return !map.isEmpty();
    }

    /**
     * True as soon as one entry matches; an empty map gives false without calling the predicate.
     * For {a=1, b=-2} with value < 0, a is tested, then b matches and the loop ends.
     */
    public static final <K, V> boolean anyMatch(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        boolean result = false;
        if (map.isEmpty()) {
            return false;
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            if (((Boolean) predicate.invoke(entry)).booleanValue()) {
                result = true;
                break;
            }
        }

        return result;
    }

    @NonNull2
    public static <K, V> ShuffleSource<Map.Entry<K, V>> asSequence(@NonNull2 Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return CollectionUtils.asSequence(map.entrySet());
    }

    /**
     * Unlike anyMatch, this tests every entry and counts the matches: 0 for an empty map, and 2
     * for {a=1, b=-2, c=3} with value > 0.
     */
    public static final <K, V> int count(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        if (map.isEmpty()) {
            return 0;
        }
        int count = 0;
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            if (((Boolean) predicate.invoke(entry)).booleanValue()) {
                ++count;
            }
        }

        return count;
    }

    @NonNull2
    public static final <K, V, R> List<R> flatMap(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends Iterable<? extends R>> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        List<R> result = new ArrayList();
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            CollectionAppender.appendAll(result, transform.invoke(entry));
        }

        return result;
    }

    @NonNull2
    @ExperimentalMarker
    @SinceVersion(
            version = "1.4"
    )
    @CompiledName(
            name = "flatMapSequence"
    )
    public static final <K, V, R> List<R> flatMapSequence(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends ShuffleSource<? extends R>> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        List<R> result = new ArrayList();
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            CollectionAppender.appendAllSequence(result, transform.invoke(entry));
        }

        return result;
    }

    @NonNull2
    @ExperimentalMarker
    @SinceVersion(
            version = "1.4"
    )
    @CompiledName(
            name = "flatMapSequenceTo"
    )
    public static final <K, V, R, C extends Collection<? super R>> C flatMapSequenceTo(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 C destination, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends ShuffleSource<? extends R>> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            CollectionAppender.appendAllSequence(destination, transform.invoke(entry));
        }

        return destination;
    }

    @NonNull2
    public static final <K, V, R, C extends Collection<? super R>> C flatMapTo(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 C destination, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends Iterable<? extends R>> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            CollectionAppender.appendAll(destination, transform.invoke(entry));
        }

        return destination;
    }

    @InlineOnlyMarker
    public static final <K, V> void forEach(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Unit> action) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            action.invoke(entry);
        }

    }

    @NonNull2
    public static final <K, V, R> List<R> map(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Collection result = new ArrayList(map.size());
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            result.add(transform.invoke(entry));
        }

        return (List) result;
    }

    @NonNull2
    public static final <K, V, R> List<R> mapNotNull(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Collection result = new ArrayList();
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            R item = transform.invoke(entry);
            if (item != null) {
                result.add(item);
            }
        }

        return (List) result;
    }

    @NonNull2
    public static final <K, V, R, C extends Collection<? super R>> C mapNotNullTo(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 C destination, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            R item = transform.invoke(entry);
            if (item != null) {
                destination.add(item);
            }
        }

        return destination;
    }

    @NonNull2
    public static final <K, V, R, C extends Collection<? super R>> C mapTo(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 C destination, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(transform, "transform");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            destination.add(transform.invoke(entry));
        }

        return destination;
    }

    /**
     * Plain isEmpty check after the null check.
     */
    public static final <K, V> boolean isEmptyMap(@NonNull2 Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.isEmpty();
    }

    /**
     * Defined as the negation of anyMatch, so it also stops at the first match and gives true for
     * an empty map.
     */
    public static final <K, V> boolean noneMatch(@NonNull2 Map<? extends K, ? extends V> map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return !MapUtilsKt.anyMatch(map, predicate);
    }

    @NonNull2
    @SinceVersion(
            version = "1.1"
    )
    public static final <K, V, M extends Map<? extends K, ? extends V>> M onEach(@NonNull2 M map, @NonNull2 Function1<? super Map.Entry<? extends K, ? extends V>, Unit> action) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            action.invoke(entry);
        }

        return map;
    }

    @NonNull2
    @SinceVersion(
            version = "1.4"
    )
    public static final <K, V, M extends Map<? extends K, ? extends V>> M onEachIndexed(@NonNull2 M map, @NonNull2 Function2<? super Integer, ? super Map.Entry<? extends K, ? extends V>, Unit> action) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        int nextIndex = 0;
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<? extends K, ? extends V> entry = iterator.next();
            // Post-increment: the first entry gets index 0 and the counter moves on to 1.
            int index = nextIndex++;
            // After Integer.MAX_VALUE entries the int counter wraps to a negative value. That case
            // goes to ListUtils.throwIndexOverflow, and the throw null after it means action is
            // never called with a negative index.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }

            action.invoke(index, entry);
        }

        return map;
    }

    @NonNull2
    public static <K, V> List<Pair2<K, V>> toList(@NonNull2 Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // An empty map gives Kotlin's empty list, with no list built here.
        if (map.size() == 0) {
            return CollectionsKt.emptyList();
        } else {
            Iterator iterator = map.entrySet().iterator();
            // Handles a map whose size is nonzero but whose iterator yields nothing; the result is
            // still an empty list.
            if (!iterator.hasNext()) {
                return CollectionsKt.emptyList();
            } else {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Exactly one entry gives a singleton list from ListFactory instead of an
                // ArrayList.
                if (!iterator.hasNext()) {
                    return ListFactory.singletonList(new Pair2(entry.getKey(), entry.getValue()));
                } else {
                    // With two or more entries, the list is sized to map.size(), the already-read
                    // first entry goes in, and the do-while adds the rest; {a=1, b=2} gives [(a,
                    // 1), (b, 2)].
                    ArrayList result = new ArrayList(map.size());
                    result.add(new Pair2(entry.getKey(), entry.getValue()));

                    do {
                        Map.Entry nextEntry = (Map.Entry) iterator.next();
                        result.add(new Pair2(nextEntry.getKey(), nextEntry.getValue()));
                    } while (iterator.hasNext());

                    return result;
                }
            }
        }
    }
}
