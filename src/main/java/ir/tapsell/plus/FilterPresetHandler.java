/*
 * Wraps a MultipleFilterModelAdvanceManager as a one-argument Kotlin function that takes a preset.
 * The kind chosen at construction decides whether invoking it applies that preset or asks the
 * manager to confirm deleting it.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterPresetHandler extends Lambda implements Function1 {

    // 0 applies the preset, any other value asks to delete it
    public final int kind;
    public final MultipleFilterModelAdvanceManager filterModel;

    /**
     * super(1) declares an arity of one to match Function1, and kind is stored as given, so any
     * nonzero value takes the delete path.
     */
    public FilterPresetHandler(MultipleFilterModelAdvanceManager filterModel, int kind) {
        super(1);
        this.kind = kind;
        this.filterModel = filterModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not a preset fails this cast with ClassCastException, and a
                // null one fails the not-null check, so neither reaches the manager.
                MultiFilterAdvancePreset preset = (MultiFilterAdvancePreset) obj;
                Intrinsics.checkNotNullParameter(preset, "preset");
                MultipleFilterModelAdvanceManager.applyPreset(this.filterModel, preset);
                return Unit.INSTANCE;
            default:
                MultiFilterAdvancePreset preset2 = (MultiFilterAdvancePreset) obj;
                Intrinsics.checkNotNullParameter(preset2, "preset");
                MultipleFilterModelAdvanceManager.confirmDeletePreset(this.filterModel, preset2);
                return Unit.INSTANCE;
        }
    }
}
