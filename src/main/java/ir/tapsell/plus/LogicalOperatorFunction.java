/*
 * Evaluates the logical operators AND, OR and NOT by lookup from the function name. Each argument
 * is evaluated lazily through the environment's evaluator.
 */
package ir.tapsell.plus;

import java.util.List;

public final class LogicalOperatorFunction extends FunctionBase {

    public LogicalOperatorFunction() {
        supportedFunctions.add(OperatorName.AND);
        supportedFunctions.add(OperatorName.NOT);
        supportedFunctions.add(OperatorName.OR);
    }

    @Override
    public final EvaluatorValue evaluate(String functionName, ScopeEnvironment environment, List<EvaluatorValue> args) {
        OperatorName function = OperatorHelper.lookup(functionName);
        switch (function) {
            case OR: // fallthrough
            // Both operators require exactly two arguments and always evaluate the left one first.
            case AND: {
                OperatorHelper.checkArgCount(function, 2, args);
                EvaluatorValue left = environment.evaluator.evaluate(environment, args.get(0));
                switch (function) {
                    case AND:
                        // Short-circuits and returns an operand's own value, not a new boolean. A
                        // falsy left value is returned as it is, and the right argument is never
                        // evaluated.
                        return left.toBoolean() ? environment.evaluator.evaluate(environment, args.get(1)) : left;
                    case OR:
                        // A truthy left value is returned without evaluating the right argument.
                        // Otherwise the right argument's value becomes the result.
                        return left.toBoolean() ? left : environment.evaluator.evaluate(environment, args.get(1));
                }
            }
            case NOT: {
                OperatorHelper.checkArgCount(OperatorName.NOT, 1, args);
                // Unlike AND and OR, NOT always wraps its result in a new BooleanValue.
                return new BooleanValue(!environment.evaluator.evaluate(environment, args.get(0)).toBoolean());
            }
        }
        reportUnsupported(functionName);
        throw null;
    }
}
