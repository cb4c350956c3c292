/*
 * A Kotlin function reference object that lets SelectChannel's registerSelectForSend be passed
 * around as a three-argument function.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegisterSelectForSendFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * A shared singleton with arity 3: the channel receiver plus the method's two parameters.
     */
    public static final RegisterSelectForSendFunction REGISTER_SELECT_FOR_SEND = new RegisterSelectForSendFunction(3, SelectChannel.class, "registerSelectForSend",
            "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ((SelectChannel) p1).registerSelectForSend((SelectInstance) p2, p3);
        return Unit.INSTANCE;
    }

    public RegisterSelectForSendFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
