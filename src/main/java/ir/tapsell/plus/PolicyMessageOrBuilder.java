/*
 * Read accessors for the policy and settings submessages, each paired with a presence check.
 */
package ir.tapsell.plus;

public interface PolicyMessageOrBuilder extends Parcelable2 {

    boolean hasPolicy();

    PolicyMessage getPolicy();


    boolean hasSettings();

    SettingsMessage getSettings();

}
