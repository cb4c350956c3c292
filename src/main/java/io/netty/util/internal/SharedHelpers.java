/*
 * Static helpers, each wrapping one small step: storing a fresh list in a map, writing a boolean
 * preference, taking one step of a hash, building strings and string builders, and a few Android,
 * protobuf-encoder and Kotlin range calls. The methods share no state and can be called in any
 * order. All of them except putBoolean return the object they create or the text they build, so
 * callers can chain or store the result directly.
 */
package io.netty.util.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import ir.lorritor.bourse.calls.PatternsApi;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SharedHelpers {
    /**
     * The new empty list is returned after it is stored under key, so the caller fills the list
     * that is now in the map; any list already stored under key is replaced.
     */
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object key) {
        ArrayList list = new ArrayList();
        linkedHashMap.put(key, list);
        return list;
    }
    /**
     * Same as putNewList with the arguments swapped, and accepts any Map.
     */
    public static ArrayList putNewListFor(Object key, Map linkedHashMap) {
        ArrayList list = new ArrayList();
        linkedHashMap.put(key, list);
        return list;
    }
    /**
     * apply returns at once and writes to disk later, so a read straight after sees the new value
     * in memory even before the disk write has finished.
     */
    public static void putBoolean(SharedPreferences sharedPreferences, String str, boolean value) {
        sharedPreferences.edit().putBoolean(str, value)
                .apply();
    }
    /**
     * Integer division truncates before the offset is added: mulDivAdd(7, 3, 4, 1) is 21 / 4 = 5, plus 1 =
     * 6. totalSteps of zero throws ArithmeticException, and value * scaleFactor can overflow int.
     */
    public static int mulDivAdd(int value, int scaleFactor, int totalSteps, int offsetValue) {
        return ((value * scaleFactor) / totalSteps) + offsetValue;
    }
    /**
     * One step of a rolling hash: with initialHash 1, multiplier 31 and a value hashing to 10, the
     * result is (10 + 1) * 31 = 341; overflow wraps silently, and a null value throws
     * NullPointerException.
     */
    public static int hashStep(int initialHash, int multiplier, Date value) {
        return (value.hashCode() + initialHash) * multiplier;
    }
    /**
     * Same step for a List, whose hashCode depends on its elements in order, so equal lists give
     * equal steps.
     */
    public static int hashStep(int initialHash, int multiplier, List entries) {
        return (entries.hashCode() + initialHash) * multiplier;
    }
    /**
     * Same step again, but the hashStepOf overloads take their arguments in a different order from
     * hashStep, so check which position holds the hash and which the multiplier.
     */
    public static int hashStepOf(PatternsApi.Line code, int initialHash, int multiplier) {
        return (code.hashCode() + initialHash) * multiplier;
    }
    public static int hashStepOf(ArrayList sessions, int initialHash, int multiplier) {
        return (sessions.hashCode() + initialHash) * multiplier;
    }
    /**
     * message is the parameter name reported if group is null, and message2 is reported if
     * getContext returns null; either failure throws instead of returning.
     */
    public static Context checkedContextOf(ViewGroup group, String message, String message2) {
        Intrinsics.checkNotNullParameter(group, message);
        Context context = group.getContext();
        Intrinsics.checkNotNullExpressionValue(context, message2);
        return context;
    }
    /**
     * A null value is stored under key as a null entry.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The property built from itemProvider is attached to the builder before build, so the
     * returned descriptor carries it; the builder passed in is changed in place.
     */
    public static FieldDescriptor descriptorWithTag(AtProtobuf itemProvider, FieldDescriptor.Builder builder) {
        builder.withProperty(itemProvider.build());
        return builder.build();
    }
    /**
     * end is included only when the steps land on it: (1, 7, 3) yields 1, 4, 7, and (1, 8, 3) also
     * stops at 7; a step of zero throws IllegalArgumentException.
     */
    public static IntIterator closedRangeIterator(int start, int end, int step) {
        return IntProgression.Companion.fromClosedRange(
            start,
            end,
            step).iterator();
    }
    /**
     * An offset of 1 means the last item: getFromEnd(1, [a, b, c]) is c, while 0 or an offset
     * above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }
    /**
     * Result is format, first, separator, second in that order: prefixedIntPair(3, 4, "x", "/") gives "x3/4".
     */
    public static String prefixedIntPair(int first, int second, String format, String separator) {
        return new StringBuilder(format)
                .append(first)
                .append(separator)
                .append(second)
                .toString();
    }
    /**
     * prefixedInt(7, "row") gives "row7".
     */
    public static String prefixedInt(int position, String start) {
        return new StringBuilder(start).append(position).toString();
    }
    public static String concat(String part1, String part2) {
        return part1 + part2;
    }
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
    /**
     * value and delimiter are appended to the caller's builder, which keeps them, and its whole
     * content is returned: a builder holding "a" given (5, ',') returns "a5,".
     */
    public static String appendAndBuild(StringBuilder builder, int value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }
    /**
     * A null Double is appended as the text "null".
     */
    public static String appendAndBuild(StringBuilder builder, Double value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }
    public static String appendAndBuild(StringBuilder builder, String key, String value) {
        builder.append(key);
        builder.append(value);
        return builder.toString();
    }
    /**
     * The list is appended through its toString, so [1, 2] with ';' adds "[1, 2];".
     */
    public static String appendAndBuild(StringBuilder builder, ArrayList options, char delimiter) {
        builder.append(options);
        builder.append(delimiter);
        return builder.toString();
    }
    /**
     * The Date is appended through its toString, whose text depends on the default time zone.
     */
    public static String appendAndBuild(StringBuilder builder, Date value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }
    /**
     * capacity only presizes the buffer, and text longer than that still fits because the builder
     * grows; a negative capacity throws NegativeArraySizeException.
     */
    public static StringBuilder builderWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }
    /**
     * start comes after mid: builderWithIntPair(1, "p", "-", 2, "q") gives "p1-2q".
     */
    public static StringBuilder builderWithIntPair(int start, String mid, String sep, int count, String end) {
        return new StringBuilder(mid)
                .append(start)
                .append(sep)
                .append(count)
                .append(end);
    }
    /**
     * Appending to an empty builder turns a null src into the text "null" instead of throwing,
     * unlike the overloads that pass their first string to the constructor.
     */
    public static StringBuilder builderOf(String src) {
        return new StringBuilder()
                .append(src);
    }
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder()
                .append(first)
                .append(second);
    }
    /**
     * value goes before tail: builderWithLong("a", "b", 5) gives "a5b".
     */
    public static StringBuilder builderWithLong(String src, String tail, long value) {
        return new StringBuilder(src)
                .append(value)
                .append(tail);
    }
    public static StringBuilder builderOf(String start, String first, String second) {
        return new StringBuilder(start)
                .append(first)
                .append(second);
    }
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }
}
