/*
 * Kotlin function reference that exposes AwaitableJob.onAwaitInternalRegFunc as a three-argument
 * function taking the job, a select instance and a parameter, and returning Unit. The singleton
 * INSTANCE records the arity, owner class, name and JVM signature that the reference carries.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnAwaitInternalRegReference extends FunctionReferenceImpl implements Function3 {

    public static final OnAwaitInternalRegReference INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Throws ClassCastException if the first two arguments are not an AwaitableJob and a
        // SelectInstance. The third argument is passed through untyped.
        AwaitableJob.callOnAwaitInternalRegFunc((AwaitableJob) p1, (SelectInstance) p2, p3);
        return Unit.a;
    }

    static {
        INSTANCE = new OnAwaitInternalRegReference(3, AwaitableJob.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }

    public OnAwaitInternalRegReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
