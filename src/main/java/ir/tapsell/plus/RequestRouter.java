/*
 * Evaluates function-call values by dispatching on the call's name to a registered handler group.
 * The constructor registers seven groups, and registerHandler maps every FunctionKind name a group
 * lists to that group; a name listed by two groups ends up with the one registered later. route
 * returns any other value unchanged and sends names with no entry to the default evaluator.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RequestRouter {
    public final HashMap handlersByName;
    /**
     * Built with argument 0; receives every call whose name has no entry in handlersByName.
     */
    public final FunctionCallEvaluator defaultHandler1;

    public RequestRouter() {
        HashMap hashMap = new HashMap();
        this.handlersByName = hashMap;
        this.defaultHandler1 = new FunctionCallEvaluator(0);
        registerHandler(new LogicalFunctions());
        registerHandler(new ComparisonFunctions());
        registerHandler(new ControlFlowFunctions());
        registerHandler(new ArithmeticFunctions());
        registerHandler(new ObjectFunctions());
        registerHandler(new StringFunctions());
        registerHandler(new VariableFunctions());
    }

    public final EvaluatorValue route(ScopeEnvironment scopeEnvironment, EvaluatorValue evaluatorValue) {
        // The scope goes through ensureNotNull before the value type is looked at, even for values
        // that are returned unchanged.
        EnvironmentChecks.ensureNotNull(scopeEnvironment);
        if (!(evaluatorValue instanceof FunctionCallValue)) {
            return evaluatorValue;
        }
        FunctionCallValue call = (FunctionCallValue) evaluatorValue;
        ArrayList arguments = call.arguments;
        HashMap handlers = this.handlersByName;
        String functionName = call.name;
        // unknown names fall back to the default handler
        return (handlers.containsKey(functionName) ? (FunctionBase) handlers.get(functionName) : this.defaultHandler1).evaluate(functionName, scopeEnvironment, arguments);
    }

    public final void registerHandler(FunctionBase functionBase) {
        Iterator it = functionBase.functionNames.iterator();
        while (it.hasNext()) {
            String name = ((FunctionKind) it.next()).toString();
            this.handlersByName.put(name, functionBase);
        }
    }
}
