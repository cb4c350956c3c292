/*
 * Completion task that reads from the owner's store. mode 0 calls store.read with the key, and any
 * other mode calls store.query with it.
 */
package ir.tapsell.plus;

public final class ExecutionTask implements TaskGuard.CompletionListener {
    public final int mode;
    public final ReportSender owner;
    public final EventKey2 argument;

    public ExecutionTask(ReportSender reportSender, EventKey2 eventKey2, int selector) {
        this.mode = selector;
        this.owner = reportSender;
        this.argument = eventKey2;
    }

    @Override
    public final Object execute() {
        int i = this.mode;
        return i != 0 ? this.owner.store.query(this.argument) : this.owner.store.read(this.argument);
    }
}
