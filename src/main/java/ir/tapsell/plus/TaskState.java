/*
 * Four task lifecycle states whose ordinals follow the declared order, IDLE at 0 through RUNNING
 * at 3.
 */
package ir.tapsell.plus;

public enum TaskState {
    IDLE, QUEUING, QUEUED, RUNNING
}
