package androidx.navigation;

/**
 * Marker interface for navigation destination arguments.
 */
public interface NavArgs {
}
