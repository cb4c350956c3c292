package ir.tapsell.plus;

/** Token of the MultiModeAdapter constructor that always sets mode 4. */
public final class ModeToken {
}
