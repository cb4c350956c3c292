/*
 * Base class for named script objects that keep their properties in a string-keyed map and act as
 * evaluator values. Reads and writes go through get and put, and iteration walks the keys through
 * EvaluatorUtils.keyIterator. Method calls go to EvaluatorUtils.callMethod, except "toString",
 * which returns the name. Equality and hashing use only the name, so two objects with the same
 * name count as equal even if their properties differ. Subclasses supply call, which runs the
 * object itself with a scope and an argument list.
 */
package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractJsObject implements KeyValueStore, EvaluatorValue {
    protected final String name;
    /**
     * No key here ever maps to null, because put removes the key instead of storing a null value.
     */
    protected final Map<String, EvaluatorValue> properties = new HashMap<>();

    public abstract EvaluatorValue call(ScopeEnvironment scopeEnvironment, List<EvaluatorValue> list);

    public AbstractJsObject(String name) {
        this.name = name;
    }

    @Override // ir.tapsell.plus.KeyValueStore
    public final boolean containsKey(String name) {
        return this.properties.containsKey(name);
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public final EvaluatorValue invoke(String methodName, ScopeEnvironment environment, List<EvaluatorValue> arguments) {
        // "toString" is answered here without a map lookup, so a stored "toString" property never
        // overrides it through invoke.
        if ("toString".equals(methodName)) {
            return new StringValue(this.name);
        }
        // Any other method name is wrapped in a StringValue and resolved by
        // EvaluatorUtils.callMethod with this object as the receiver.
        return EvaluatorUtils.callMethod(this, new StringValue(methodName), environment, arguments);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractJsObject)) {
            return false;
        }
        AbstractJsObject that = (AbstractJsObject) o;
        String str = this.name;
        // A null name is equal only to the same instance: two distinct objects whose names are
        // both null compare unequal.
        if (str != null) {
            return str.equals(that.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // A null name hashes to 0, which is consistent with equals, since null-named objects only
        // equal themselves.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public EvaluatorValue getSelf() {
        return this;
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public final Boolean toBooleanValue() {
        // These objects always test true and always convert to NaN, whatever properties they hold.
        return true;
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public final Double toDouble() {
        return Double.valueOf(Double.NaN);
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public final String toStringValue() {
        return this.name;
    }

    @Override // ir.tapsell.plus.EvaluatorValue
    public final Iterator<EvaluatorValue> iterator() {
        return EvaluatorUtils.keyIterator(this.properties);
    }

    @Override // ir.tapsell.plus.KeyValueStore
    public final void put(String name, EvaluatorValue jsValue) {
        // Passing null deletes the property, so afterwards containsKey gives false and get gives
        // UNDEFINED.
        if (jsValue == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, jsValue);
        }
    }

    @Override // ir.tapsell.plus.KeyValueStore
    public final EvaluatorValue get(String name) {
        // The containsKey check separates a missing key, which gives UNDEFINED, from a stored
        // value.
        if (this.properties.containsKey(name)) {
            return this.properties.get(name);
        }
        return EvaluatorValue.UNDEFINED;
    }
}
