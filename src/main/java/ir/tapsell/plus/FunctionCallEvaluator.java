/*
 * Evaluates a function call: it looks up the name in the given scope and invokes the bound object
 * with the argument list.
 */
package ir.tapsell.plus;

import java.util.List;

public final class FunctionCallEvaluator extends FunctionBase {
   public FunctionCallEvaluator() {}

   @Override
   public final EvaluatorValue evaluate(String name, ScopeEnvironment scope, List<EvaluatorValue> args) {
      // A null or empty name, or one with no binding in the scope, fails with "Command not found".
      if (name == null || name.isEmpty() || !scope.contains(name)) {
         throw new IllegalArgumentException(UiHelpers.concat("Command not found: ", name));
      } else {
         EvaluatorValue value = scope.lookup(name);
         // A name bound to anything other than an AbstractJsObject, such as a plain number, fails
         // with "Function <name> is not defined".
         if (value instanceof AbstractJsObject) {
            return ((AbstractJsObject)value).call(scope, args);
         } else {
            throw new IllegalArgumentException(BundleHelper.concat("Function ", name, " is not defined"));
         }
      }
   }

   /**
    * The int argument is ignored and leaves the evaluator in the same state as the no-argument
    * constructor.
    */
   public FunctionCallEvaluator(int i) {}
}
