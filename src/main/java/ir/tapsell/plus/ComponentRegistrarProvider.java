/*
 * Supplies component definitions for a Firebase ComponentRegistrar, with DEFAULT as a shared
 * ready-made implementation.
 */
package ir.tapsell.plus;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    ComponentRegistrarProvider DEFAULT = new ComponentFactory2(1);

    List<ComponentDefinition<?>> getComponents(ComponentRegistrar components);
}
