/*
 * Kotlin function reference that forwards a selected membership package to its bound
 * MembershipFragment.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.MembershipApi;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MembershipPackageFunction extends FunctionReferenceImpl implements Function1 {
    public MembershipPackageFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a MembershipPackage and the bound receiver a MembershipFragment, or
        // the casts throw ClassCastException. The function always returns Unit.
        MembershipApi.MembershipPackage membershipPackage = (MembershipApi.MembershipPackage) obj;
        ((MembershipFragment) this.receiver).selectMembershipPackage(membershipPackage);
        return Unit.INSTANCE;
    }
}
