/*
 * A reflective task whose invokeMethod calls a static method with the environment's argument and
 * records the outcome in the builder: status 2 when it returns true, 1 when it returns false, and
 * 3 when the invoked method throws.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveCheckTask extends ReflectedMethodTask {
    public ReflectiveCheckTask(ReflectionEnvironment environment, String ignoredName, String ignoredKey, ResultBuilder builder, int index, int ignoredCode) {
        // The ignored name, key and code parameters are not used; fixed values go to the
        // superclass in their place.
        super(environment, "znXH0RM1XxCTrwmP7d8xA6zmeZad4bsyeawjZRDuwEtKXTURGEnX+tv9VD8MEWrm", "W+zVAKx2eduhDPC6RoJgOXSegMcVlCiHMJF4lAq9BYw=", builder, index, 73);
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        int i = 1;
        try {
            Object[] args = {environment.argument};
            // The null receiver means the resolved method is called as a static method.
            if (true == ((Boolean) this.method.invoke(null, args)).booleanValue()) {
                i = 2;
            }
            builder.setStatus(i);
        } catch (InvocationTargetException e) {
            // Only exceptions thrown inside the invoked method become status 3;
            // IllegalAccessException still propagates to the caller.
            builder.setStatus(3);
        }
    }
}
