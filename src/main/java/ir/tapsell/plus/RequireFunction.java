/*
 * Script-side require function: evaluates its single argument to a name, loads that module through
 * ModuleLoader and remembers module objects by name.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.List;

public final class RequireFunction extends AbstractJsObject {

    public final HashMap<String, AbstractJsObject> cache = new HashMap<>();

    public final ModuleLoader loader;

    public RequireFunction(ModuleLoader moduleLoader) {
        super("require");
        this.loader = moduleLoader;
    }

    @Override
    public final EvaluatorValue call(ScopeEnvironment scopeEnvironment, List<EvaluatorValue> list) {
        ArgumentChecks.checkArgCount("require", 1, list);
        EvaluatorValue argument = list.get(0);
        String name = scopeEnvironment.evaluator.evaluate(scopeEnvironment, argument).stringValue();
        if (this.cache.containsKey(name)) {
            return (EvaluatorValue) this.cache.get(name);
        }
        EvaluatorValue module = this.loader.load(name);
        // Only AbstractJsObject results are cached; any other value, null included, is loaded
        // again on each call with that name.
        if (module instanceof AbstractJsObject) {
            this.cache.put(name, (AbstractJsObject) module);
        }
        return module;
    }
}
