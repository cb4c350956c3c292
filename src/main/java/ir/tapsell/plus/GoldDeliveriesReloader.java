/*
 * Adapts a bound reference to GoldDeliveriesFragment.reload into a no-argument Kotlin function.
 * Invoking it calls reload on the receiver and returns Unit.
 */
package ir.tapsell.plus;

import ir.lorritor.gold.ui.GoldDeliveriesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GoldDeliveriesReloader
  extends FunctionReferenceImpl
  implements Function0 {
    @Override
    public final Object invoke() {
        ((GoldDeliveriesFragment)this.receiver).reload();
        // Unit is returned because Function0 must return a value.
        return Unit.INSTANCE;
    }

    public GoldDeliveriesReloader(int i, Object o, Class c, String s, String s1, int i1) {
        super(i, o, c, s, s1, i1);
    }
}
