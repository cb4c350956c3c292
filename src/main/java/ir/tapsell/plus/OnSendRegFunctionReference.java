/*
 * Singleton Kotlin function reference of arity three for a SelectChannel's send-registration
 * function. invoke prepares the channel and then forwards the channel, the select instance and the
 * third argument to the registration function of the delegate's clause. It returns Unit.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnSendRegFunctionReference extends FunctionReferenceImpl implements Function3 {
    public static final OnSendRegFunctionReference INSTANCE = new OnSendRegFunctionReference(3, SelectChannel.class, "onSendRegFunction", "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectChannel p0 = (SelectChannel) obj;
        SelectInstance p1 = (SelectInstance) obj2;
        int stateCount = SelectChannel.stateCount;
        // prepare() must run on the channel before its delegate clause registers, and the third
        // argument is passed through unchanged.
        p0.prepare();
        p0.delegate.getClause().getRegFunction().invoke(p0, p1, obj3);
        return Unit.INSTANCE;
    }

    public OnSendRegFunctionReference(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }
}
