/*
 * Kotlin function-reference object for SelectChannel.registerSelectForReceive. It lets that static
 * method be passed wherever a three-argument Function3 is expected, through the shared
 * REGISTER_SELECT_FOR_RECEIVE instance.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegisterSelectReceiveFunction extends FunctionReferenceImpl implements Function3 {
    public static final RegisterSelectReceiveFunction REGISTER_SELECT_FOR_RECEIVE = new RegisterSelectReceiveFunction(3, SelectChannel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the first two arguments and returns Unit, as a Kotlin function with no result
        // must. Arguments of the wrong type throw ClassCastException.
        SelectChannel.registerSelectForReceive((SelectChannel) obj, (SelectInstance) obj2, obj3);
        return Unit.INSTANCE;
    }
}
