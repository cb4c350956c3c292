package ir.tapsell.plus;

/** An event passed to MultiModeAdapter.onEvent (which ignores it). */
public class StateEvent {
}
