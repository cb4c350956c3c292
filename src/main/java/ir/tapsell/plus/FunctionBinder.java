/*
 * Three-argument Kotlin lambda whose type code chooses which object it builds from its arguments
 * and the stored target.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class FunctionBinder extends Lambda implements Function3 {

    public final int type;

    public final Object target;

    public FunctionBinder(Object obj, int i) {
        super(3);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches cast the first argument to SelectInstance, so any other type throws
        // ClassCastException. Type 0 wraps the third argument and the target, as a ClauseSource,
        // in a ContinuationFunction. Any other type builds an IndexedLambda with code 7 from the
        // target, as a BlockFunction, and the second argument.
        switch (this.type) {
            case 0: {
                SelectInstance selectInstance = (SelectInstance) obj;
                return new ContinuationFunction(obj3, 0, (ClauseSource) this.target, selectInstance);
            }
            default: {
                SelectInstance selectInstance = (SelectInstance) obj;
                return new IndexedLambda(7, (BlockFunction) this.target, obj2);
            }
        }
    }
}
