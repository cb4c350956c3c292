package ir.tapsell.plus;

/**
 * The chart's animation phases: how much of the data is shown along x (getPhaseX) and how far
 * values are raised along y (getPhaseY). Without an animation both stay at 1.
 */
public class AnimationPhases {
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    /** The x phase. */
    public float getPhaseX() {
        return phaseX;
    }

    /** The y phase. */
    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
