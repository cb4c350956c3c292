/*
 * Wraps AwaitInternalProcess.onAwaitInternalProcessRes as a three-argument function reference with
 * a shared INSTANCE. invoke passes the process, argument and result to that method and then
 * returns the result unchanged.
 */
package ir.tapsell.plus;

public final class AwaitInternalProcessAdapter extends FunctionRef implements TernaryFunction {
   public static final AwaitInternalProcessAdapter INSTANCE = new AwaitInternalProcessAdapter(3, AwaitInternalProcess.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public AwaitInternalProcessAdapter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object process, Object argument, Object result) {
      AwaitInternalProcess.onAwaitInternalProcessRes((AwaitInternalProcess) process, argument, result);
      return result;
   }
}
