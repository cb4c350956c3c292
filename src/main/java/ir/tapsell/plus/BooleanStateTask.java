/*
 * Signal task that invokes its reflected static method with the environment's context and records
 * the Boolean result as a builder state. The state is set to 3 before the call and then, under the
 * builder's lock, to 2 for true or 1 for false; if invoke throws, the state stays at 3.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;

public final class BooleanStateTask extends SignalTask {
    public BooleanStateTask(SignalEnvironment signalEnvironment, String str, String str2, SignalBuilder signalBuilder, int i, int i2) {
        // Fixed strings and 48 are passed to the superclass in place of str, str2 and i2.
        super(signalEnvironment, "88ETcPLh1JYg+nQ5zdwp+6acsWFKzCMthjLOw7XatJOMkLvYw0fl0jJT3ig1Ktkw", "AW0WUdAlySbPNJG5w1IgQqYKXV7WN2hB/EQpNB2ZwfA=", signalBuilder, i, 48);
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        this.builder.setState(3);
        // A null return would throw NullPointerException when unboxed, leaving the state at 3.
        boolean zBooleanValue = ((Boolean) this.method.invoke(null, environment.context)).booleanValue();
        synchronized (this.builder) {
            if (zBooleanValue) {
                this.builder.setState(2);
            } else {
                this.builder.setState(1);
            }
        }
    }
}
