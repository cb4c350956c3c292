/*
 * Holds a template name, its width, height and scale, and an ordered map of IndicatorConfig
 * entries, with Gson reading each field from a single-letter JSON key.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class ConfigEntry {

    @SerializedName("a")
    public String templateName;

    @SerializedName("c")
    public int width;

    @SerializedName("d")
    public int height;

    @SerializedName("e")
    public float scale;

    @SerializedName("b")
    public LinkedHashMap<String, IndicatorConfig> entries;

    /**
     * Keeps the caller's map itself, so later changes the caller makes to that map show through
     * this entry.
     */
    public ConfigEntry(String str, LinkedHashMap<String, IndicatorConfig> linkedHashMap, int i, int i2, float f) {
        this.templateName = str;
        this.entries = linkedHashMap;
        this.width = i;
        this.height = i2;
        this.scale = f;
    }

    /**
     * Copies the scalar fields and puts the entries into a fresh LinkedHashMap. The copy's map can
     * then be changed without touching the source, but the IndicatorConfig values are shared, and
     * a null source map makes putAll throw.
     */
    public ConfigEntry(ConfigEntry configEntry) {
        this.templateName = configEntry.templateName;
        this.width = configEntry.width;
        this.height = configEntry.height;
        this.scale = configEntry.scale;
        LinkedHashMap<String, IndicatorConfig> linkedHashMap = new LinkedHashMap<>();
        this.entries = linkedHashMap;
        linkedHashMap.putAll(configEntry.entries);
    }
}
