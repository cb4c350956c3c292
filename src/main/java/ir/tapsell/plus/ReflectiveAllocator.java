/*
 * Creates instances through a stored reflective method. allocateInstance first rejects any class
 * that AllocationChecks reports as non-instantiable, then calls the method on the stored instance
 * with the class as its only argument and returns what it gives.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public final Method method;
    public final Object instance;

    public ReflectiveAllocator(Method method, Object instance) {
        super(0);
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final Object allocateInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String problem = AllocationChecks.checkInstantiable(cls);
        // A non-null string describes why the class cannot be instantiated and becomes the end of
        // the AssertionError message.
        if (problem != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
        }
        Object[] args = new Object[1];
        args[0] = cls;
        return this.method.invoke(this.instance, args);
    }

}
