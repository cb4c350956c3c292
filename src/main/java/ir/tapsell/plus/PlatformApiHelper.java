/*
 * Static one-call wrappers around platform APIs. They cover property-inspector mappings for layout
 * and search-view attributes, notification delegate setup, shortcut builder setters, saving
 * styleable attribute data on a RecyclerView, and starting a service in the foreground. Each
 * method passes its arguments straight to a single framework call and returns that call's result,
 * if there is one.
 */
package ir.tapsell.plus;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.bourse.NotifService;

import java.util.function.IntFunction;

public abstract class PlatformApiHelper {
    /**
     * Passing null removes any delegate package previously allowed to post notifications for this
     * app.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Each map method registers one named property with the inspector PropertyMapper and returns
     * the id assigned to it. Some use a fixed attribute id, and others take the attribute id as a
     * parameter.
     */
    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", 16843055);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("divider", i);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", 16842927);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", 16843364);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", 16843039);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    /**
     * The IntFunction turns the stored int into the display name of the matching enum value.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", 16842948, intFunction);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("queryHint", i);
    }

    /**
     * Here the IntFunction turns the int flag bits into the set of flag names they contain.
     */
    public static int mapShowDividers(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        return propertyMapper.mapIntFlag("showDividers", i, intFunction);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", 16843137);
    }

    public static void saveStyleableAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // The caller's int is passed as the default style attribute, and 0 is passed as the
        // default style resource.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    /**
     * Allows the package com.google.android.gms to post notifications on this app's behalf.
     */
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void startForegroundNotification(NotifService notifService, Notification notification) {
        // Puts the service in the foreground with notification id 2, passing a fixed foreground
        // service type as the third argument.
        notifService.startForeground(2, notification, 512);
    }
}
