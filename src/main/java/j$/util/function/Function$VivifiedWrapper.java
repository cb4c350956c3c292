/*
 * Adapts a java.util.function.Function to this package's Function interface by holding it in a and
 * forwarding apply, equals and hashCode to it. andThen and compose pass the other operand through
 * x.a, compose on the held function, then run the result back through convert.
 */
package j$.util.function;

public final class Function$VivifiedWrapper implements Function {

    public final java.util.function.Function a;

    private Function$VivifiedWrapper(java.util.function.Function function) {
        this.a = function;
    }

    // Unwraps an existing wrapper, routes unary operators to their own wrapper, otherwise wraps.
    public static Function convert(java.util.function.Function function) {
        // A null function yields null rather than a wrapper around null.
        if (function == null) {
            return null;
        }
        if (function instanceof x) {
            return ((x) function).a;
        }
        if (function instanceof java.util.function.UnaryOperator) {
            return y0.a((java.util.function.UnaryOperator) function);
        }
        return new Function$VivifiedWrapper(function);
    }

    @Override
    public final Function andThen(Function function) {
        return convert(this.a.andThen(x.a(function)));
    }

    @Override
    public final Object apply(Object o) {
        return this.a.apply(o);
    }

    @Override
    public final Function compose(Function function) {
        return convert(this.a.compose(x.a(function)));
    }

    @Override
    public final boolean equals(Object o) {
        // Unwrapping first lets two wrappers of the same function compare equal, consistent with
        // hashCode delegating to the same object.
        if (o instanceof Function$VivifiedWrapper) {
            o = ((Function$VivifiedWrapper) o).a;
        }
        return this.a.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
