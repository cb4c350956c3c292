package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RolloutAssignmentList {

    public final ArrayList assignments = new ArrayList<>();
    public final int maxAssignments;

    public RolloutAssignmentList(int maxAssignments) {
        this.maxAssignments = maxAssignments;
    }

    public final List<TraceEvents.Event.Rollout.Assignment> getAssignmentProtos() {
        List<RolloutAssignment> assignments = getAssignments();
        List<TraceEvents.Event.Rollout.Assignment> result = new ArrayList<>();
        for (int i = 0; i < assignments.size(); i++) {
            TraceEvents.Event.Rollout.Assignment assignment =
                    assignments.get(i).toProto();
            result.add(assignment);
        }
        return result;
    }

    /** Returns an immutable clone of the current assignments. */
    public final synchronized List<RolloutAssignment> getAssignments() {
        return Collections.unmodifiableList(new ArrayList<>(assignments));
    }

    /**
     * Sets the assignments. Any previous assignments are removed.
     *
     * <p>If there are more than the maximum number of assignments, only the first
     * <code>maxAssignments</code> are added.
     */
    @Exposed
    public final synchronized boolean setAssignments(List<RolloutAssignment> rolloutAssignments) {
        // Remove previous assignments.
        assignments.clear();

        if (rolloutAssignments.size() > maxAssignments) {
            Log.defaultLogger.warn(
                    "Ignored " + (rolloutAssignments.size() - maxAssignments)
                            + " entries when adding rollout assignments. Maximum allowable: "
                            + maxAssignments,
                    null);
            rolloutAssignments = rolloutAssignments.subList(0, maxAssignments);
        }

        return assignments.addAll(rolloutAssignments);
    }
}
