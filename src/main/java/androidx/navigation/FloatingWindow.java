package androidx.navigation;

/**
 * Marker interface for destinations that open as a floating window.
 */
public interface FloatingWindow {
}
