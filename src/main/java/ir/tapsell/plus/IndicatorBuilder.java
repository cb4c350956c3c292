package ir.tapsell.plus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies an indicator's settings onto another (IndicatorConfig.toBuilder / acceptVisitor). The
 * settings (the saved, non-transient fields) are taken when the builder is made, so a settings
 * dialog's caller can put them back on the same config when the edited values fail.
 */
public class IndicatorBuilder {
    private final IndicatorConfig saved;

    public IndicatorBuilder(IndicatorConfig source) {
        saved = new IndicatorConfig(source.getIndicatorType());
        copySettings(source, saved);
    }

    public void apply(IndicatorConfig target) {
        copySettings(saved, target);
    }

    private static void copySettings(IndicatorConfig from, IndicatorConfig to) {
        for (Field field : IndicatorConfig.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
