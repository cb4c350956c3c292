/*
 * One Kotlin Lambda class stands in for many single-argument functions. Each constant is an
 * instance with a different caseIndex, and invoke switches on that index to run the matching body.
 * The bodies cover crop-screen option setup, error fallbacks, identity and toString mappings,
 * iterator extraction, a price formatter, an index shifter and DataStore corruption handlers.
 * Arguments checked with Intrinsics.checkNotNullParameter throw on null, and every cast expects
 * the type its case uses.
 */
package ir.tapsell.plus;

import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.canhub.cropper.CropImageOptions;

import ir.lorritor.bourse.ui.fundamental.FundFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropOptionsLambda extends Lambda implements Function1 {

    public static final CropOptionsLambda PICK_IMAGE_OPTIONS = new CropOptionsLambda(1, 0);
    public static final CropOptionsLambda NOOP_CONFIG = new CropOptionsLambda(1, 1);
    public static final CropOptionsLambda FILTER_NOT_CONTAINED = new CropOptionsLambda(1, 2);
    public static final CropOptionsLambda NULL_ON_ERROR = new CropOptionsLambda(1, 3);
    public static final CropOptionsLambda PASS_THROUGH_BREAK = new CropOptionsLambda(1, 4);
    public static final CropOptionsLambda TRUE_ON_ERROR = new CropOptionsLambda(1, 5);
    public static final CropOptionsLambda FORMAT_PRICE = new CropOptionsLambda(1, 6);
    public static final CropOptionsLambda PARSE_INDEX_MINUS_ONE = new CropOptionsLambda(1, 7);
    public static final CropOptionsLambda MAP_ENTRY_KEY = new CropOptionsLambda(1, 8);
    public static final CropOptionsLambda ITERATOR_OF_GROUP = new CropOptionsLambda(1, 9);
    public static final CropOptionsLambda ITERABLE_ITERATOR = new CropOptionsLambda(1, 10);
    public static final CropOptionsLambda IDENTITY = new CropOptionsLambda(1, 11);
    public static final CropOptionsLambda IDENTITY_SECOND = new CropOptionsLambda(1, 12);
    public static final CropOptionsLambda VALUE_OF_HOLDER = new CropOptionsLambda(1, 13);
    public static final CropOptionsLambda IS_NULL = new CropOptionsLambda(1, 14);
    public static final CropOptionsLambda FIREBASE_SESSIONS_CORRUPTION = new CropOptionsLambda(1, 15);
    public static final CropOptionsLambda SETTINGS_CORRUPTION = new CropOptionsLambda(1, 16);
    public static final CropOptionsLambda IDENTITY_LINE = new CropOptionsLambda(1, 17);
    public static final CropOptionsLambda TO_STRING_FIRST = new CropOptionsLambda(1, 18);
    public static final CropOptionsLambda TO_STRING_SECOND = new CropOptionsLambda(1, 19);
    public static final CropOptionsLambda TO_STRING_THIRD = new CropOptionsLambda(1, 20);
    public static final CropOptionsLambda CONFIGURE_APP_OPTIONS = new CropOptionsLambda(1, 21);
    public static final CropOptionsLambda DEFAULT_TRUE = new CropOptionsLambda(1, 22);
    /**
     * Selects the branch in invoke. Index 22, and any index without its own case, runs the default
     * branch.
     */
    public final int caseIndex;

    public CropOptionsLambda(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            // Configures the image picker: image sources (true, false), a Persian activity title,
            // cropImageOptions.K0 set to a Persian label, a requested size of 1000 by 1000, and
            // cropImageOptions.X cleared.
            case 0:
                CropContractOptions options = (CropContractOptions) p1;
                Intrinsics.checkNotNullParameter(options, "$this$options");
                options.setImageSources(true, false);
                options.setActivityTitle("انتخاب تصویر");
                CropImageOptions cropImageOptions = options.cropImageOptions;
                cropImageOptions.K0 = "تایید";
                options.setRequestedSize(1000, 1000);
                cropImageOptions.X = false;
                return UnitValue.INSTANCE;
            case 1:
                // Only checks that the receiver is non-null and leaves the options untouched.
                Intrinsics.checkNotNullParameter((CropContractOptions) p1, "$this$null");
                return UnitValue.INSTANCE;
            case 2:
                TracingContinuation it = (TracingContinuation) p1;
                // True when the continuation does not match the default matcher.
                return !Matchers.matches(Matchers.DEFAULT_MATCHER, it);
            case 3:
                // Ignores the throwable and yields null. Case 5 likewise ignores its throwable and
                // yields true.
                Throwable cause = (Throwable) p1;
                return null;
            case 4:
                return p1;
            case 5:
                Throwable cause2 = (Throwable) p1;
                return Boolean.TRUE;
            case 6:
                double rawPrice = ((Number) p1).doubleValue();
                // Divides by one million before formatting with 1 as the second argument. For
                // example, 2,500,000 is passed to formatDecimal as 2.5.
                return FundFormat.INSTANCE.formatDecimal(rawPrice / 1000000.0, 1);
            case 7:
                RegexMatch match = (RegexMatch) p1;
                Intrinsics.checkNotNullParameter(match, "it");
                // Shifts a numeric match down by one: "3" becomes "2" and "0" becomes "-1". A
                // value that is not an integer throws NumberFormatException.
                return String.valueOf(Integer.parseInt(match.getValue()) - 1);
            case 8:
                ZipFileEntry entry = (ZipFileEntry) p1;
                Intrinsics.checkNotNullParameter(entry, "entry");
                ResourcePathKt resourcePathKt = ResourceFiles.COMPANION;
                // The result is ResourcePathKt.isNotClassFile applied to the entry's path.
                return ResourcePathKt.isNotClassFile(entry.path);
            case 9:
                ShuffleSource group = (ShuffleSource) p1;
                Intrinsics.checkNotNullParameter(group, "it");
                return group.iterator();
            case 10:
                Iterable iterable = (Iterable) p1;
                Intrinsics.checkNotNullParameter(iterable, "it");
                // Cases 9 and 10 both turn their argument into its iterator. Cases 11 and 12
                // return the argument unchanged.
                p1 = iterable.iterator();
                return p1;
            case 11:
                return p1;
            case 12:
                return p1;
            case 13:
                IndexedEntry holder = (IndexedEntry) p1;
                Intrinsics.checkNotNullParameter(holder, "it");
                p1 = holder.value;
                return p1;
            case 14:
                // A null test that returns true only for a null argument. Unlike most cases, it
                // has no non-null check.
                return p1 == null;
            case 15:
                // Logs a warning with the current process name and returns a new empty
                // Preferences. Case 16 does the same under the settings tag.
                CorruptionException ex = (CorruptionException) p1;
                Intrinsics.checkNotNullParameter(ex, "ex");
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + ProcessInfo.INSTANCE.getProcessName() + '.', ex);
                return PreferencesFactory.createEmpty();
            case 16:
                CorruptionException ex2 = (CorruptionException) p1;
                Intrinsics.checkNotNullParameter(ex2, "ex");
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + ProcessInfo.INSTANCE.getProcessName() + '.', ex2);
                return PreferencesFactory.createEmpty();
            case 17:
                String it2 = (String) p1;
                // Returns the line as it is, after a non-null check.
                Intrinsics.checkNotNullParameter(it2, "line");
                return it2;
            case 18:
                // Cases 18 to 20 are identical: a non-null check, then toString.
                CharSequence it3 = (CharSequence) p1;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.toString();
            case 19:
                CharSequence it4 = (CharSequence) p1;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.toString();
            case 20:
                CharSequence it5 = (CharSequence) p1;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.toString();
            case 21:
                // Same as case 0, except both image sources are on, cropImageOptions.Y0 is set and
                // a Persian chooser title is added.
                CropContractOptions options2 = (CropContractOptions) p1;
                Intrinsics.checkNotNullParameter(options2, "$this$options");
                options2.setImageSources(true, true);
                CropImageOptions cropImageOptions2 = options2.cropImageOptions;
                cropImageOptions2.Y0 = true;
                options2.setChooserTitle("انتخاب برنامه");
                options2.setActivityTitle("انتخاب تصویر");
                cropImageOptions2.K0 = "تایید";
                options2.setRequestedSize(1000, 1000);
                cropImageOptions2.X = false;
                return UnitValue.INSTANCE;
            default:
                // Requires a non-null ZipFileEntry and returns true for every entry.
                Intrinsics.checkNotNullParameter((ZipFileEntry) p1, "it");
                return Boolean.TRUE;
        }
    }
}
