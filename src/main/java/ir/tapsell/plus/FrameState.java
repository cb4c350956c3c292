/*
 * A JSON-mapped snapshot of frames and registers, created through FrameStateBuilder. The builder
 * collects only the frame list, and build() passes it to a new FrameState whose registers stay
 * null.
 */
package ir.tapsell.plus;

import java.util.List;

public final class FrameState {
    @JsonKey("frames")
    private List<FrameEntry> frames;
    @JsonKey("registers")
    private List<Object> registers;

    public static class FrameStateBuilder {
        public List frames;

        public FrameStateBuilder() {
        }

        public final FrameState build() {
            return new FrameState(this);
        }

        public final FrameStateBuilder setFrames(List<FrameEntry> frames) {
            // Keeps the given list reference, which build() then hands to the FrameState.
            this.frames = frames;
            return this;
        }

        public FrameStateBuilder(int i) {
        }
    }

    public FrameState(FrameStateBuilder frameStateBuilder) {
        this.frames = frameStateBuilder.frames;
        this.registers = null;
    }
}
