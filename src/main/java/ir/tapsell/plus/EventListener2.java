/*
 * Callback interface with a start notification and an event that delivers a PickerDate.
 */
package ir.tapsell.plus;

public interface EventListener2 {
    void onEvent(PickerDate persianPickerDate);

    void onStart();
}
