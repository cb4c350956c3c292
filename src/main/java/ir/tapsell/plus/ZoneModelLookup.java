/*
 * Looks up a zone model by key in the source's map. It returns null both when the map itself is
 * null and when the key is absent.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.LinkedHashMap;

public final class ZoneModelLookup extends BitOperations {

    public static ZoneModelTracker getZoneModel(ZoneModelSource zoneModelSource, String str) {
        LinkedHashMap zoneModels = zoneModelSource.zoneModels;
        if (zoneModels != null) {
            return (ZoneModelTracker) zoneModels.get(str);
        }
        return null;
    }
}
