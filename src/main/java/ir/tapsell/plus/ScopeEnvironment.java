/*
 * Nested variable scope for an expression evaluator. Each scope holds its own variables and a set
 * of names marked as constant, and links to a parent scope. Lookups and assignments walk up the
 * parent chain, while new definitions always go into the current scope. Evaluation is delegated to
 * the shared RequestRouter, which is passed down to every child scope.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Iterator;

public final class ScopeEnvironment {
    public final RequestRouter evaluator;
    public final ScopeEnvironment parent;
    /**
     * Names marked constant here; defineLocal and assign leave the value of such a name unchanged
     * in this scope.
     */
    public final HashMap constants = new HashMap();
    public final HashMap variables = new HashMap();

    public ScopeEnvironment(ScopeEnvironment scopeEnvironment, RequestRouter evaluator2) {
        this.parent = scopeEnvironment;
        this.evaluator = evaluator2;
    }

    public final EvaluatorValue evaluate(Expression expression) {
        // An expression with no items yields UNDEFINED; otherwise the result is the last routed
        // value.
        EvaluatorValue lowestPriorityValue = EvaluatorValue.UNDEFINED;
        Iterator<Integer> it = expression.indexIterator();
        while (it.hasNext()) {
            int index = it.next().intValue();
            lowestPriorityValue = this.evaluator.route(this, expression.get(index));
            // A Signal result stops evaluation at once and is returned, so the later items are not
            // routed.
            if (lowestPriorityValue instanceof Signal) {
                break;
            }
        }
        return lowestPriorityValue;
    }

    public final EvaluatorValue evaluateValue(EvaluatorValue value) {
        return this.evaluator.route(this, value);
    }

    public final EvaluatorValue lookup(String str) {
        ScopeEnvironment scopeEnvironment = this;
        do {
            // The nearest scope that holds the name wins, so a child's variable hides a parent's
            // variable of the same name.
            if (scopeEnvironment.variables.containsKey(str)) {
                return (EvaluatorValue) scopeEnvironment.variables.get(str);
            }
            scopeEnvironment = scopeEnvironment.parent;
        } while (scopeEnvironment != null);
        // Unlike contains, a name missing from the whole chain throws IllegalArgumentException
        // instead of returning a value.
        throw new IllegalArgumentException(io.netty.util.internal.SharedHelpers.concat(str, " is not defined"));
    }

    public final ScopeEnvironment createChild() {
        return new ScopeEnvironment(this, this.evaluator);
    }

    public final void defineLocal(String str, EvaluatorValue value) {
        if (!this.constants.containsKey(str)) {
            // A null value removes the name rather than storing null, so through these methods the
            // variables map never holds a null value.
            if (value != null) {
                this.variables.put(str, value);
            } else {
                this.variables.remove(str);
            }
        }
    }

    public final void defineConstant(String str, EvaluatorValue value) {
        // The name is defined before it is marked constant. If it was already constant here,
        // defineLocal ignores the call and the old value stays.
        defineLocal(str, value);
        this.constants.put(str, Boolean.TRUE);
    }

    public final boolean contains(String str) {
        ScopeEnvironment scopeEnvironment = this;
        do {
            if (scopeEnvironment.variables.containsKey(str)) {
                return true;
            }
            scopeEnvironment = scopeEnvironment.parent;
        } while (scopeEnvironment != null);
        return false;
    }

    public final void assign(String str, EvaluatorValue value) {
        ScopeEnvironment scopeEnvironment = this;
        while (true) {
            // The loop stops at the nearest scope holding the name. If no scope on the chain holds
            // it, the loop stops at the starting scope, so the assignment creates a local
            // variable.
            if (!scopeEnvironment.variables.containsKey(str)) {
                ScopeEnvironment scopeEnvironment2 = scopeEnvironment.parent;
                if (scopeEnvironment2 == null) {
                    break;
                } else if (!scopeEnvironment2.contains(str)) {
                    break;
                } else {
                    scopeEnvironment = scopeEnvironment.parent;
                }
            } else {
                break;
            }
        }
        // Only the chosen scope's constants are checked, so a constant in that scope keeps its
        // value and the call has no effect.
        if (!scopeEnvironment.constants.containsKey(str)) {
            if (value != null) {
                scopeEnvironment.variables.put(str, value);
            } else {
                scopeEnvironment.variables.remove(str);
            }
        }
    }
}
