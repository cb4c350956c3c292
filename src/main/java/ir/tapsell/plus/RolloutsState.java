/*
 * Value class wrapping a list of rollout assignments; equality, hashing and the string form all
 * come from the list.
 */
package ir.tapsell.plus;

import java.util.List;

public final class RolloutsState extends TraceEvents.Session.Event.RolloutAssignments {
    public final List rolloutAssignments;

    /**
     * The list must be non-null, because equals and hashCode call methods on it directly.
     */
    public RolloutsState(List list) {
        super(0);
        this.rolloutAssignments = list;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event.RolloutAssignments
    public final List getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RolloutAssignments implementation, since it compares through the getter
        // rather than the field.
        if (!(obj instanceof TraceEvents.Session.Event.RolloutAssignments)) {
            return false;
        }
        return this.rolloutAssignments.equals(((TraceEvents.Session.Event.RolloutAssignments) obj).getRolloutAssignments());
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the list's hash, so lists that are equal give equal results.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
