/*
 * A single comparator whose type, fixed at construction, selects the ordering. Cases 0 to 16
 * compare bars by time, files by modification time, by name or by name prefix, option strategy
 * rows through OptionStrategyFragment helpers, trace entries by key, and doubles. Any other type
 * falls back to an external file comparison.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;
import ir.lorritor.bourse.ui.option.OptionStrategyFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Ascending by date-time. Equal times give 0.
                return ((Bar) obj).getDateTime().isAfter(((Bar) obj2).getDateTime()) ? 1 : (((Bar) obj2).getDateTime().isAfter(((Bar) obj).getDateTime()) ? -1 : 0);
            case 1:
                // Newest first: the arguments are swapped, so a file modified at 200 sorts before
                // one modified at 100.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 2:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = ReportFileStore.CHARSET;
                // Reverse name order: file2 is compared to file, so b.txt sorts before a.txt.
                return file2.getName().compareTo(file.getName());
            case 3:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                Charset charset2 = ReportFileStore.CHARSET;
                // Ascending by the first NAME_PREFIX_LENGTH characters only; a name shorter than
                // that throws StringIndexOutOfBoundsException, and files that share a prefix
                // compare equal.
                return file3.getName().substring(0, ReportFileStore.NAME_PREFIX_LENGTH).compareTo(file4.getName().substring(0, ReportFileStore.NAME_PREFIX_LENGTH));
            case 4:
                // Cases 4 to 14 delegate to static OptionStrategyFragment comparators; each case
                // casts both arguments to the strategy type it names, so a mismatched type throws
                // ClassCastException.
                return OptionStrategyFragment.compareSpreads((OptionApi.OptionAssistantStrategySpread) obj, (OptionApi.OptionAssistantStrategySpread) obj2);
            case 5:
                return OptionStrategyFragment.compareDoubleProfit((OptionApi.OptionAssistantStrategyInsurance) obj, (OptionApi.OptionAssistantStrategyInsurance) obj2);
            case 6:
                return OptionStrategyFragment.compareCovered((OptionApi.OptionAssistantStrategyCovered) obj, (OptionApi.OptionAssistantStrategyCovered) obj2);
            case 7:
                return OptionStrategyFragment.compareCoveredStrategies((OptionApi.OptionAssistantStrategyCovered) obj, (OptionApi.OptionAssistantStrategyCovered) obj2);
            case 8:
                return OptionStrategyFragment.compareStraddle((OptionApi.OptionAssistantStrategyStraddle) obj, (OptionApi.OptionAssistantStrategyStraddle) obj2);
            case 9:
                return OptionStrategyFragment.compareStrangle((OptionApi.OptionAssistantStrategyStrangle) obj, (OptionApi.OptionAssistantStrategyStrangle) obj2);
            case 10:
                return OptionStrategyFragment.compareInsuranceStrategies((OptionApi.OptionAssistantStrategyInsurance) obj, (OptionApi.OptionAssistantStrategyInsurance) obj2);
            case 11:
                return OptionStrategyFragment.compareSingleCall((OptionApi.OptionAssistantStrategyBuyPut) obj, (OptionApi.OptionAssistantStrategyBuyPut) obj2);
            case 12:
                return OptionStrategyFragment.compareSingleLegOptions((OptionApi.OptionAssistantStrategyBuyPut) obj, (OptionApi.OptionAssistantStrategyBuyPut) obj2);
            case 13:
                return OptionStrategyFragment.compareBuyPutStrategies((OptionApi.OptionAssistantStrategyBuyPut) obj, (OptionApi.OptionAssistantStrategyBuyPut) obj2);
            case 14:
                return OptionStrategyFragment.compareBuyPutRows((OptionApi.OptionAssistantStrategyBuyPut) obj, (OptionApi.OptionAssistantStrategyBuyPut) obj2);
            case 15:
                // Trace entries sort by the natural order of their keys.
                return ((TraceEvents.Entry) obj).getKey().compareTo(((TraceEvents.Entry) obj2).getKey());
            case 16:
                // Double.compareTo places NaN above every number and -0.0 below 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            default:
                // Any type outside 0 to 16 casts both arguments to File for the external
                // comparator.
                return com.adivery.sdk.k6.a((File) obj, (File) obj2);
        }
    }
}
