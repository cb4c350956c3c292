/*
 * Immutable thread record for trace events that holds a thread name, an importance value and a
 * list of frames. equals and hashCode use all three fields.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ThreadInfo extends TraceEvents.Session.Event.Application.Execution.ThreadRecord {
    public final List frames;
    public final int importance;
    public final String name;

    @Override
    public final List getFrames() {
        return this.frames;
    }

    @Override
    public final int getImportance() {
        return this.importance;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }

    public ThreadInfo(String str, int i, List list) {
        super(0);
        this.name = str;
        this.importance = i;
        this.frames = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TraceEvents.Session.Event.Application.Execution.ThreadRecord) {
                TraceEvents.Session.Event.Application.Execution.ThreadRecord threadRecord = (TraceEvents.Session.Event.Application.Execution.ThreadRecord) obj;
                // Comparison goes through the ThreadRecord getters, so any ThreadRecord with an
                // equal name, the same importance and an equal frame list matches; List.equals
                // makes frame order significant. name and frames must be non-null.
                if (this.name.equals(threadRecord.getName()) && this.importance == threadRecord.getImportance() && this.frames.equals(threadRecord.getFrames())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003: the name hash, then
        // importance, then the frames hash last.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }
}
