package ir.tapsell.plus;

import java.io.File;

/** A crash report handed to the transport: its session id and the file it was read from. */
public interface ReportRecord {
    String getSessionId();

    File getReportFile();
}
