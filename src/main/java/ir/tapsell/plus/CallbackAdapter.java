/*
 * One small object stands in for many unrelated listener and function interfaces: the constructor
 * stores a target and a kind, and most interface methods cast target to the type they need and
 * delegate to it. Methods that serve several roles switch on kind, and each falls through to a
 * default branch for kinds it does not list, so a mismatched kind or target only shows up as a
 * ClassCastException at call time. The heavier branches upload a gzipped JSON batch over HTTP,
 * clean event-store tables, group cursor rows by id, read a messaging registration reply and fill
 * a date filter. Checked exceptions inside then and apply leave unchanged through rethrow.
 */
package ir.tapsell.plus;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageView;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchBar;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.ui.ContactFragment;
import ir.lorritor.bourse.ui.InfoFragment;
import ir.lorritor.bourse.ui.MarketMapActivity;
import ir.lorritor.bourse.ui.filtermodel.FilterModelSheet;
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager;
import ir.lorritor.bourse.ui.signal.GeneralSignalsCategoriesFragment;
import ir.lorritor.bourse.ui.signal.GeneralSignalsFragment;
import ir.lorritor.bourse.ui.user.RegisterFragment;
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment;
import ir.lorritor.broker.ui.BrokerTodayOrdersFragment;
import ir.lorritor.gold.ui.GoldOrdersFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.AsyncDns;
import okhttp3.Dns;

import kotlin.jvm.functions.Function2;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects what a call does
 * with {@code target}.
 */
 public final class CallbackAdapter
    implements Dns,
               AccessibilityViewCommand,
               SwipeRefreshLayout.OnRefreshListener,
               ValueFunction,
               ActivityResultCallback,
               gp0.a,
               TaskContinuation,
               GravitySnapHelper.SnapListener,
               AccessibilityManagerCompat.TouchExplorationStateChangeListener,
               RangeValuesProvider,
               FragmentResultListener,
               InputConnectionCompat.OnCommitContentListener,
               DatePickerDialog.OnDateSetListener,
               MappingFunction,
               AnimationHelper.Starter
{

  /**
   * Methods compare kind only against their own case labels, so one value can select different
   * behaviour in different methods.
   */
  public final int kind;
  /**
   * The expected type depends on the method called and on kind, and nothing checks it before the
   * cast in that method.
   */
  public final Object target;

  /**
   * The arguments come in the order target first, then kind.
   */
  public CallbackAdapter(Object adapter, int kind) {
    this.kind = kind;
    this.target = adapter;
  }

  @Override
  public Object then(TaskHandle task) {
    // Kind 7 runs target and yields a completed null result, kind 8 chains a result continuation,
    // and any other kind reads a registration reply from the task without touching target.
    try {
      switch (this.kind) {
        case 7:
          ((Runnable) this.target).run();
          return TaskHandles.completed(null);
        case 8:
          {
            TaskHandle next;
            // The continuation runs only on success; a failed task passes its error on, and a task
            // with neither success nor an error is treated as canceled.
            if (task.succeeded()) {
              Object result = task.getResult();
              next = ((ResultContinuation) this.target).onResult(result);
            } else {
              next = task.getError() != null ? TaskHandles.failed(task.getError()) : TaskHandles.canceled();
            }
            return next;
          }
        default:
          {
            Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
            // A null bundle means no reply at all, and it is reported the same way as a missing
            // service.
            if (bundle == null) {
              throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // The keys are checked in order registration_id, unregistered, error, and the first
            // non-null id is returned. For example, a bundle holding only error=RST throws
            // INSTANCE_ID_RESET, while error=X throws IOException("X").
            String registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
              registrationId = bundle.getString("unregistered");
              if (registrationId == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                  throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                  throw new IOException(error);
                }
                // A bundle with none of the three keys is logged with a stack trace and then
                // reported as service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
              }
            }
            return registrationId;
          }
      }
    } catch (Exception e) {
      // rethrow throws the exception itself, so a checked IOException leaves then unwrapped even
      // though then declares no throws clause.
      throw rethrow(e);
    }
  }

  /**
   * In the Starter role, target must be an AnimatorSet and kind is not read.
   */
  @Override
  public void startAnimation() {
    ((AnimatorSet) this.target).start();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object apply(Object arg) {
    // Kind 4 posts an upload request and returns its response, kind 26 resets dropped-event state,
    // and any other kind reads cursor rows into the target map; the last two return null.
    try {
      switch (this.kind) {
        case 4:
          {
            UploadRequest request = (UploadRequest) arg;
            UploadBackend backend = (UploadBackend) this.target;
            TransportLog.log("CctTransportBackend", "Making request to: %s", request.url);
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            // The connect timeout is fixed at 30 s, and the read timeout comes from the backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed here. A 301, 302 or 307 is returned to the caller with
            // its Location so the caller can retry elsewhere.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // The headers declare a gzipped JSON body and accept a gzipped reply, which matches
            // the GZIPOutputStream wrapping below.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            // The API key header is sent only when the request carries a key.
            if (apiKey != null) {
              connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Send the gzipped body; connection and encoding failures become 500 and 400 responses
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
              // Leaving the try block closes the gzip stream, which writes its trailer before
              // getResponseCode sends the request.
              backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
            } catch (ConnectException | UnknownHostException e) {
              TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
              return new UploadResponse(500, null, 0L);
            } catch (EncodeException | IOException e) {
              TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
              return new UploadResponse(400, null, 0L);
            }
            // getResponseCode and the reads after it sit outside those catches, so their
            // IOExceptions propagate through rethrow.
            int responseCode = connection.getResponseCode();
            TransportLog.log("CctTransportBackend", "Status Code: %d", responseCode);
            TransportLog.logDetail("CctTransportBackend", "Content-Type: %s",
                connection.getHeaderField("Content-Type"));
            TransportLog.logDetail("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
            // For example, a 200 parses the reply's wait time, a 404 returns at once with no wait,
            // and a 302 takes the Location branch.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
              if (responseCode != 200) {
                return new UploadResponse(responseCode, null, 0L);
              }
              // The reply is unzipped only when the server labels it gzip.
              try (InputStream inputStream = connection.getInputStream();
                   InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                       ? new GZIPInputStream(inputStream)
                       : inputStream) {
                // Only waitMillis is kept from the parsed reply.
                long waitMillis =
                    ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).waitMillis;
                return new UploadResponse(responseCode, null, waitMillis);
              }
            }
            String location = connection.getHeaderField("Location");
            // If the Location header is missing, new URL throws MalformedURLException, and that
            // exception propagates out of apply.
            return new UploadResponse(responseCode, new URL(location), 0L);
          }
        case 26:
          {
            SQLiteDatabase database = (SQLiteDatabase) arg;
            EventStore store = (EventStore) this.target;
            // Both statements run on the database the caller passes in. Dropped-event rows are
            // cleared, and the last metrics upload time is stamped from the store's clock.
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                + store.clock.getTime()).execute();
            return null;
          }
        default:
          {
            Cursor cursor = (Cursor) arg;
            // Group the rows' string pairs by the id in the first column
            while (cursor.moveToNext()) {
              // For example, rows (5,a,b), (5,c,d) and (7,e,f) give the map {5:{(a,b),(c,d)},
              // 7:{(e,f)}}. A set already present for an id is extended rather than replaced.
              long id = cursor.getLong(0);
              HashMap<Long, Set<EventEntry>> map = (HashMap<Long, Set<EventEntry>>) this.target;
              Set<EventEntry> set = map.get(id);
              if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
              }
              set.add(new EventEntry(cursor.getString(1), cursor.getString(2)));
            }
            // The map is filled in place, and the cursor is left after its last row without being
            // closed here.
            return null;
          }
      }
    } catch (Exception e) {
      throw rethrow(e);
    }
  }

  @Override
  public List lookup(String hostname) {
    // The lookup is delegated with the whole array of resolvers held in target; kind is not read.
    return AsyncDns.Companion.a((AsyncDns[]) this.target, hostname);
  }

  @Override
  public void onRefresh() {
    // Each kind names the screen whose refresh handler runs, and any unlisted kind is treated as
    // the market map.
    switch (this.kind) {
      case 2:
        BrokerDailyPortfolioFragment.refreshPortfolio((BrokerDailyPortfolioFragment) this.target);
        return;
      case 3:
        BrokerTodayOrdersFragment.onSwipeRefresh((BrokerTodayOrdersFragment) this.target);
        return;
      case 14:
        GeneralSignalsCategoriesFragment.invokeRefreshSwipe(
            (GeneralSignalsCategoriesFragment) this.target);
        return;
      case 15:
        GeneralSignalsFragment.onRefreshSignals((GeneralSignalsFragment) this.target);
        return;
      case 17:
        GoldOrdersFragment.onSwipeRefresh((GoldOrdersFragment) this.target);
        return;
      case 18:
        InfoFragment.refreshSummary((InfoFragment) this.target);
        return;
      default:
        MarketMapActivity.onSwipeRefresh((MarketMapActivity) this.target);
        return;
    }
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    switch (this.kind) {
      case 11:
        PopupWindowHolder holder = (PopupWindowHolder) this.target;
        AutoCompleteTextView acTextView = holder.autoCompleteTextView;
        // The icon is changed only when a text view is present and isEditable returns false for
        // it.
        if (acTextView != null && !Preconditions5.isEditable(acTextView)) {
            // The values 2 and 1 are ViewCompat's IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so the
            // icon is hidden from accessibility while touch exploration is on.
            int descendantFocusability = enabled ? 2 : 1;
            androidx.core.view.ViewCompat.setImportantForAccessibility(holder.iconView, descendantFocusability);
        }
        return;
      default:
        SearchBar.a((SearchBar) this.target, enabled);
        return;
    }
  }

  @Override
  public void onFragmentResult(@NonNull String key,
                               @NonNull Bundle bundle) {
    // Both key and bundle go to the function stored in target.
    FragmentKt.a((Function2) this.target, key, bundle);
  }

  @Override
  public void onActivityResult(@NonNull Object result) {
    // Kind 5 takes a crop result, kind 9 a file pick, kind 20 a permission flag, and any other
    // kind an SMS consent result; the cast of result must match the kind.
    switch (this.kind) {
      case 5:
        ContactFragment.onCropImageResult(
                (ContactFragment) this.target,
                (CropImageView.CropResult) result);
        return;
      case 9:
        {
          ActivityResult activityResult = (ActivityResult) result;
          FilePickerFragment picker = (FilePickerFragment) this.target;
          int resultCode = activityResult.getResultCode();
          FilePickerFragment.Callback callback = picker.callback;
          // -1 is Activity.RESULT_OK, and any other code, including a cancel, goes to onCanceled.
          if (resultCode == -1) {
            Intent data = activityResult.getData();
            Uri uri;
            // Fall back to the picker's own uri when the result carries none
            if (data == null || (uri = data.getData()) == null) {
              uri = picker.defaultUri;
            }
            callback.onPicked(uri);
          } else {
            callback.onCanceled();
          }
          return;
        }
      case 20:
        MainActivity.onNotificationPermissionResult(
                (MainActivity) this.target, (Boolean) result);
        return;
      default:
          RegisterFragment.onSmsConsentResult(
                          (RegisterFragment) this.target, (ActivityResult) result);
        return;
    }
  }

  @Override
  public boolean onCommitContent(
          @NonNull InputContentInfoCompat inputContentInfo,
          int flags,
          @Nullable Bundle opts) {
    return InputConnectionCompat.a((View) this.target, inputContentInfo, flags, opts);
  }

  @Override
  public boolean perform(View view, CommandArguments commandArguments) {
    return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
  }

  @Override
  public float getEntryValue(LineSeries dataSet, LineChartProvider provider) {
    LabelledLine prevDs = (LabelledLine) this.target;
    // Both arguments are ignored, and the method returns the y value of the first entry of
    // target's list. An empty list fails at get(0).
    return ((Entry) prevDs.getEntryList().get(0)).getY();
  }

  @Override
  public void onDependencyReady(@NonNull Supplier2 supplier) {
    // Kind 6 stores the native component, which is now available, in the holder's reference. Any
    // other kind registers target as a rollouts subscriber on the supplied registry.
    switch (this.kind) {
      case 6:
        {
          qg0 nativeHolder = (qg0) this.target;
          // The message is logged before supplier.get, so it appears even if the get or the cast
          // fails.
          CrashlyticsLogger.DEFAULT.log("Crashlytics native component now available.", null);
          NativeComponent nativeComponent = (NativeComponent) supplier.get();
          nativeHolder.nativeComponentRef.set(nativeComponent);
          return;
        }

      default:
        ((RemoteConfigRegistry) supplier.get()).registerSubscriber("firebase", (RolloutsSubscriber) this.target);
        CrashlyticsLogger.DEFAULT.log("Registering RemoteConfig Rollouts subscriber", null);
        return;
    }
  }

  @Override
  public void onSnap(int position) {
    DayPickerView.b((DayPickerView) this.target, position);
  }

  @Override
  public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {

    // Kind 22 hands the date to the advanced manager, and any other kind fills the filter sheet
    // directly.
    switch (this.kind) {
      case 22:
        MultipleFilterModelAdvanceManager.onDateSet((MultipleFilterModelAdvanceManager) this.target, year, month, day);
        break;
      default:

        FilterModelSheet filterModelSheet = (FilterModelSheet) this.target;

        // Picked day at noon, stored in seconds
        JalaliCalendar fromDate2 = new JalaliCalendar();
        // Example: year 1402, month 0, day 5 stores that day's noon and shows the text 1402/1/5,
        // because the text adds one to the zero-based month.
        fromDate2.set(year, month,day,
                12, 0, 0);
        String dateStr2 = year + "/" + (month + 1) + "/" + day;
        // Dividing by 1000 truncates the time to whole seconds.
        filterModelSheet.selectedDate = fromDate2.getTimeInMillis()/1000;
        SelectDateComponent selectDateComponent2 = filterModelSheet.dateSelector;
        selectDateComponent2.setDateText(dateStr2);
        break;
    }
  }

  /** Throws {@code thrown} unchanged, also when it is a checked exception. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the compiler accepts throwing a checked exception here without declaring it.
    // The RuntimeException return type lets callers write throw rethrow(e), so their method still
    // ends in a throw.
    throw (T) thrown;
  }

}
