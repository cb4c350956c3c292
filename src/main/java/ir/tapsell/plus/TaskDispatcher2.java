/*
 * Implements many unrelated listener and function interfaces in one callback object. Each method
 * casts the three Object fields according to the interface being served and, for some methods,
 * according to kind. The largest method, apply, backs an SQLite event store: kind 8 writes an
 * event with its context, payload chunks and metadata; kind 9 rebuilds events from a query cursor;
 * any other kind turns dropped-event counts into a client metrics object. The other methods settle
 * billing consumption for the credit and membership screens, forward chart setting and hint
 * actions to activity and fragment helpers, persist and schedule an event, store a refreshed
 * messaging token and relay task results. Constructor arguments must match the method that will be
 * called, because a mismatch only shows up as a ClassCastException at call time.
 */
package ir.tapsell.plus;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.g1$d;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.SnackbarHelper;
import ir.lorritor.bourse.calls.VerifyResult;
import ir.lorritor.bourse.calls.MembershipResponse;
import ir.lorritor.bourse.calls.User;
import ir.lorritor.bourse.ui.HintDialog;
import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.home.HomeFragment;
import ir.lorritor.bourse.ui.instrument.InstrumentFragment;
import ir.lorritor.bourse.ui.user.CreditFragment;
import ir.lorritor.bourse.ui.user.MembershipFragment;
import ir.lorritor.gold.ui.GoldChartActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaskDispatcher2 implements TaskContinuation, BillingHelper.OnConsumeFinishedListener, TransactionGuard.CriticalSection, TaskSuccessContinuation, HintDialog.OnActionListener, ChartSettingListener, DatabaseFunction, com.adivery.sdk.dc, com.adivery.sdk.ac, com.adivery.sdk.m4.b {
    /**
     * Selects the branch in apply (8, 9, other), onSettingChanged (4, other), onConsumeFinished
     * (1, other) and onAction (5, other); the remaining methods ignore it.
     */
    public final int kind;

    /**
     * The roles of first, second and third change per method and kind; for example, in apply with
     * kind 8 they are the event store, the event and its key.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Kind is the second parameter, placed between first and the other two payload fields.
     */
    public TaskDispatcher2(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object then(Task task) {
        boolean successful;
        Object result;
        successful = task.isSuccessful();
        ResultCallback5 callback = (ResultCallback5) this.first;
        if (successful) {
            callback.setResult(task.getResult());
        } else if (task.getException() != null) {
            callback.setException(task.getException());
        } else if (((AtomicBoolean) this.second).getAndSet(true)) {
            ((Canceller) this.third).cancel();
        }
        result = TaskUtils.forResult(null);
        return result;
    }

    @Override
    public void a(com.adivery.sdk.p5 p) {
        com.adivery.sdk.r4.a((com.adivery.sdk.r4) this.first, (com.adivery.sdk.z4) this.second, (com.adivery.sdk.s2) this.third, p);
    }

    @Override
    public Object apply(Object input) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 8:
                SQLiteDatabase database = (SQLiteDatabase) input;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                EventStore eventStore = (EventStore) first;
                long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Database size in bytes is page_size times page_count; for example, 4096-byte
                // pages times 250 pages gives 1,024,000.
                long storageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig config = (EventStoreConfig) eventStore.config;
                // At or above maxStorageBytes the event is not written. Instead, one CACHE_FULL
                // drop is recorded for its transport and -1 is returned in place of a row id.
                if (storageSize >= config.maxStorageBytes) {
                    eventStore.recordDroppedEvent(1L, PayloadError.Reason.CACHE_FULL, ((EventBase) second).getTransportName());
                    return -1L;
                }
                EventKey2 eventKey = (EventKey2) third;
                // Reuses the transport_contexts row found for this key; otherwise inserts one with
                // next_request_ms 0 and uses the new row id as context_id.
                Long contextId = EventStore.getTransportContextId(database, eventKey);
                long longValue;
                if (contextId != null) {
                    longValue = contextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", eventKey.getBackendName());
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(eventKey.getPriority())));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    if (eventKey.getExtras() != null) {
                        // Extras are stored as Base64 text with default flags; when extras are
                        // null the column is left out of the insert.
                        contextValues.put("extras", Base64.encodeToString(eventKey.getExtras(), 0));
                    }
                    longValue = database.insert("transport_contexts", null, contextValues);
                }
                EventBase event = (EventBase) second;
                byte[] payloadBytes = event.getEncodedPayload().bytes;
                int maxBlobBytes = config.maxBlobBytes;
                // Payloads up to maxBlobBytes stay in the events row. Larger ones leave an empty
                // payload there and inline false, which the kind 9 reader uses to fetch chunks
                // instead.
                boolean inline = payloadBytes.length <= maxBlobBytes;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(longValue));
                contentValues.put("transport_name", event.getTransportName());
                contentValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
                contentValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
                contentValues.put("payload_encoding", event.getEncodedPayload().encoding.name);
                contentValues.put("code", event.getCode());
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                contentValues.put("payload", inline ? payloadBytes : new byte[0]);
                contentValues.put("product_id", event.getProductId());
                contentValues.put("pseudonymous_id", event.getPseudonymousId());
                contentValues.put("experiment_ids_clear_blob", event.getExperimentIdsClear());
                contentValues.put("experiment_ids_encrypted_blob", event.getExperimentIdsEncrypted());
                long insert = database.insert("events", null, contentValues);
                if (!inline) {
                    // Payloads larger than the blob limit are stored in numbered chunks
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobBytes);
                    for (int i = 1; i <= chunkCount; i++) {
                        // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 chunks
                        // covering [0,1000), [1000,2000) and [2000,2500), numbered 1 to 3;
                        // Math.min keeps the last chunk short.
                        byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobBytes, Math.min(i * maxBlobBytes, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        // Chunks and metadata reference the events row through its insert id, so
                        // that row has to be written first.
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(i));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row; an empty map adds none.
                for (Map.Entry entry : event.getMetadata().entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(insert);
            case 9:
                // Turns each cursor row into an EventRecord appended to the list in second, all
                // sharing the key in third. Columns are read by position, so the query must select
                // them in this order: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5
                // payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10 and 11
                // experiment ids.
                Cursor cursor = (Cursor) input;
                PayloadEncoding defaultEncoding2 = EventStore.DEFAULT_ENCODING;
                EventStore eventStore2 = (EventStore) first;
                Objects.requireNonNull(eventStore2);
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Any non-zero value counts as inline.
                    boolean isInline = cursor.getInt(7) != 0;
                    EventBase.Builder builder = EventBase.builder();
                    builder.setTransportName(cursor.getString(1));
                    builder.setEventMillis(cursor.getLong(2));
                    builder.setUptimeMillis(cursor.getLong(3));
                    if (isInline) {
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING, here and
                        // for chunked payloads alike.
                        String encodingName = cursor.getString(4);
                        ((DefaultEventBuilder) builder).encodedPayload = new EncodedPayload(encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName), cursor.getBlob(5));
                    } else {
                        String encodingName2 = cursor.getString(4);
                        PayloadEncoding encoding = encodingName2 == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName2);
                        // Chunks are fetched ordered by sequence_num so they join back in the
                        // order they were written.
                        Cursor query = eventStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        try {
                            PayloadEncoding defaultEncoding4 = EventStore.DEFAULT_ENCODING;
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                chunks.add(blob);
                                totalLength += blob.length;
                            }
                            // Joining takes two passes: first total the lengths, then copy. For
                            // example, chunks of 1000, 1000 and 500 bytes make a 2500-byte array
                            // filled at offsets 0, 1000 and 2000; no chunk rows yields an empty
                            // payload.
                            byte[] joined = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                                offset += chunk.length;
                            }
                            query.close();
                            ((DefaultEventBuilder) builder).encodedPayload = new EncodedPayload(encoding, joined);
                        } catch (Throwable th) {
                            // Closes the chunk cursor on failure too, then rethrows the original
                            // error.
                            query.close();
                            throw th;
                        }
                    }
                    // Optional fields are set only when their column is not SQL NULL; otherwise
                    // the builder keeps its default.
                    if (!cursor.isNull(6)) {
                        ((DefaultEventBuilder) builder).code = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        ((DefaultEventBuilder) builder).productId = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        ((DefaultEventBuilder) builder).pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        ((DefaultEventBuilder) builder).experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        ((DefaultEventBuilder) builder).experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    EventRecord eventRecord = new EventRecord(eventId, (EventKey2) third, builder.build());
                    ((ArrayList) second).add(eventRecord);
                }
                // Results go only into the list in second; the return value is null.
                return null;
            default:
                // Groups dropped-event rows (log source, reason number, count) by log source in
                // the map from second, then fills and builds the ClientMetrics builder from third.
                Cursor cursor2 = (Cursor) input;
                PayloadEncoding defaultEncoding3 = EventStore.DEFAULT_ENCODING;
                EventStore eventStore3 = (EventStore) first;
                HashMap hashMap = (HashMap) second;
                while (cursor2.moveToNext()) {
                    String logSource = cursor2.getString(0);
                    int reasonNumber = cursor2.getInt(1);
                    // The reason number is compared against each known reason in turn; an
                    // unmatched number is logged at debug level and kept as REASON_UNKNOWN.
                    PayloadError.Reason reason = PayloadError.Reason.REASON_UNKNOWN;
                    if (!(reasonNumber == reason.getNumber())) {
                        PayloadError.Reason messageTooOld = PayloadError.Reason.MESSAGE_TOO_OLD;
                        if (!(reasonNumber == messageTooOld.getNumber())) {
                            PayloadError.Reason cacheFull = PayloadError.Reason.CACHE_FULL;
                            if (!(reasonNumber == cacheFull.getNumber())) {
                                PayloadError.Reason payloadTooBig = PayloadError.Reason.PAYLOAD_TOO_BIG;
                                if (!(reasonNumber == payloadTooBig.getNumber())) {
                                    PayloadError.Reason maxRetriesReached = PayloadError.Reason.MAX_RETRIES_REACHED;
                                    if (!(reasonNumber == maxRetriesReached.getNumber())) {
                                        PayloadError.Reason invalidPayload = PayloadError.Reason.INVALID_PAYLOD;
                                        if (!(reasonNumber == invalidPayload.getNumber())) {
                                            PayloadError.Reason serverError = PayloadError.Reason.SERVER_ERROR;
                                            if (!(reasonNumber == serverError.getNumber())) {
                                                LogUtil.debug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonNumber));
                                            } else {
                                                reason = serverError;
                                            }
                                        } else {
                                            reason = invalidPayload;
                                        }
                                    } else {
                                        reason = maxRetriesReached;
                                    }
                                } else {
                                    reason = payloadTooBig;
                                }
                            } else {
                                reason = cacheFull;
                            }
                        } else {
                            reason = messageTooOld;
                        }
                    }
                    long droppedCount = cursor2.getLong(2);
                    // The first row for a log source creates its list. Later rows for the same
                    // source append to it, so repeated reasons become separate entries rather than
                    // being summed.
                    if (!hashMap.containsKey(logSource)) {
                        hashMap.put(logSource, new ArrayList());
                    }
                    List list = (List) hashMap.get(logSource);
                    PayloadError defaultDropped = PayloadError.DEFAULT_INSTANCE;
                    PayloadError.Builder droppedBuilder = new PayloadError.Builder();
                    droppedBuilder.reason = reason;
                    droppedBuilder.count = droppedCount;
                    list.add(droppedBuilder.build());
                }
                ClientMetrics.Builder metricsBuilder = (ClientMetrics.Builder) third;
                Iterator iterator = hashMap.entrySet().iterator();
                // HashMap iteration order is unspecified, so source metrics are not added in
                // cursor order.
                while (iterator.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator.next();
                    SourceMetrics defaultSource = SourceMetrics.DEFAULT_INSTANCE;
                    SourceMetrics.Builder sourceBuilder = new SourceMetrics.Builder();
                    sourceBuilder.logSource = (String) entry2.getKey();
                    sourceBuilder.droppedEvents = (List) entry2.getValue();
                    metricsBuilder.addSourceMetrics(sourceBuilder.build());
                }
                long now = eventStore3.clock.getTime();
                // The time window comes from a separate transaction run with the current clock
                // time.
                metricsBuilder.window = (TimeWindow) eventStore3.runInTransaction(new MetricsUploadStateReader(now));
                GlobalMetrics defaultGlobal = GlobalMetrics.DEFAULT_INSTANCE;
                GlobalMetrics.Builder globalBuilder = new GlobalMetrics.Builder();
                StorageMetrics defaultStorage = StorageMetrics.DEFAULT_INSTANCE;
                StorageMetrics.Builder storageBuilder = new StorageMetrics.Builder();
                long pageCount3 = eventStore3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Current cache size uses the same page_size times page_count product as kind 8,
                // while the maximum comes from EventStoreConfigDefaults.DEFAULT.
                storageBuilder.currentCacheSizeBytes = eventStore3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount3;
                storageBuilder.maxCacheSizeBytes = EventStoreConfigDefaults.DEFAULT.maxStorageBytes;
                globalBuilder.storageMetrics = storageBuilder.build();
                metricsBuilder.globalMetrics = globalBuilder.build();
                // appNamespace is read from the store's namespace provider when the metrics are
                // built.
                metricsBuilder.appNamespace = (String) eventStore3.namespaceProvider.get();
                return metricsBuilder.build();
        }
    }

    @Override
    public void onSettingChanged(Object value, boolean enabled) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 4:
                IndicatorConfig goldConfig = (IndicatorConfig) second;
                IndicatorBuilder goldIndicator = (IndicatorBuilder) third;
                GoldChartActivity.invokeOnClick1((GoldChartActivity) first, goldConfig, goldIndicator, value, enabled);
                return;
            default:
                IndicatorConfig chartConfig = (IndicatorConfig) second;
                IndicatorBuilder chartIndicator = (IndicatorBuilder) third;
                XChartActivity.applyIndicatorSetting((XChartActivity) first, chartConfig, chartIndicator, value, enabled);
                return;
        }
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.kind) {
            case 1:
                CreditFragment creditFragment = (CreditFragment) second;
                SerializableHolders.GenericHolder genericHolder = (SerializableHolders.GenericHolder) third;
                if (result == null || !result.isSuccess()) {
                    // 8 is View.GONE, which hides the loading overlay.
                    creditFragment.getBinding().loading.getRoot().setVisibility(8);
                    SnackbarHelper.Companion snackbar = SnackbarHelper.Companion;
                    CoordinatorLayout root = creditFragment.getBinding().getRoot();
                    snackbar.showError(root, "\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u0645\u0635\u0631\u0641 \u067e\u0631\u062f\u0627\u062e\u062a \u067e\u06cc\u0634 \u0622\u0645\u062f\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0644\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0634\u0648\u062f (\u06a9\u062f 65)");
                } else {
                    User user = AppState.currentUser;
                    // requireNonNull throws if AppState.currentUser is unset, before any UI is
                    // touched.
                    Objects.requireNonNull(user);
                    user.setCredit(((VerifyResult) first).getCredit());
                    creditFragment.loadCredit();
                    creditFragment.getBinding().loading.getRoot().setVisibility(8);
                    SnackbarHelper.Companion snackbar2 = SnackbarHelper.Companion;
                    CoordinatorLayout root2 = creditFragment.getBinding().getRoot();
                    snackbar2.showSuccess(root2, "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                    Helpers.Factory.logEvent("Credit", "Package", (String) genericHolder.value);
                    // With ForcePaymentEnd set, the previous back stack entry, if present, gets
                    // creditAdded = true in its saved state, and the fragment is popped in either
                    // case.
                    if (creditFragment.ForcePaymentEnd) {
                        NavController findNavController = FragmentKt.findNavController(creditFragment);
                        NavBackStackEntry previousBackStackEntry = findNavController.getPreviousBackStackEntry();
                        SavedStateHandle savedStateHandle;
                        if (previousBackStackEntry != null && (savedStateHandle = previousBackStackEntry.getSavedStateHandle()) != null) {
                            savedStateHandle.set("creditAdded", Boolean.TRUE);
                        }
                        findNavController.popBackStack();
                    }
                }
                return;
            default:
                MembershipFragment membershipFragment = (MembershipFragment) second;
                SerializableHolders.GenericHolder genericHolder2 = (SerializableHolders.GenericHolder) third;
                if (result == null || !result.isSuccess()) {
                    membershipFragment.getBinding().loading.getRoot().setVisibility(8);
                    SnackbarHelper.Companion snackbar3 = SnackbarHelper.Companion;
                    CoordinatorLayout root3 = membershipFragment.getBinding().getRoot();
                    snackbar3.showError(root3, "\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u0645\u0635\u0631\u0641 \u062e\u0631\u06cc\u062f \u067e\u06cc\u0634 \u0622\u0645\u062f\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0634\u0648\u062f (\u06a9\u062f 65)");
                } else {
                    // Four membership fields are copied onto the shared user before the date and
                    // the menus are refreshed from it.
                    MembershipResponse membershipResponse = (MembershipResponse) first;
                    User user2 = AppState.currentUser;
                    Objects.requireNonNull(user2);
                    user2.setMembership(membershipResponse.getMembership());
                    User user3 = AppState.currentUser;
                    Objects.requireNonNull(user3);
                    user3.setMembershipType(membershipResponse.getMembershipType());
                    User user4 = AppState.currentUser;
                    Objects.requireNonNull(user4);
                    user4.setMembershipNoads(membershipResponse.getMembershipNoads());
                    User user5 = AppState.currentUser;
                    Objects.requireNonNull(user5);
                    user5.setMembershipOption(membershipResponse.getMembershipOption());
                    membershipFragment.loadMembershipDate();
                    FragmentActivity activity = membershipFragment.getActivity();
                    // Menus are toggled only when the host activity is a MainActivity; otherwise
                    // that step is skipped.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        User user6 = AppState.currentUser;
                        Objects.requireNonNull(user6);
                        mainActivity.toggleMenus(user6);
                    }
                    membershipFragment.getBinding().loading.getRoot().setVisibility(8);
                    SnackbarHelper.Companion snackbar4 = SnackbarHelper.Companion;
                    CoordinatorLayout root4 = membershipFragment.getBinding().getRoot();
                    snackbar4.showSuccess(root4, "\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                    membershipFragment.loadPackages();
                    Helpers.Factory helpers = Helpers.Factory;
                    helpers.logEvent("Membership", "Package", (String) genericHolder2.value);
                    // The source event is logged only when the fragment has a non-null source.
                    String str = membershipFragment.source;
                    if (str != null) {
                        helpers.logEvent("Membership Source", "Source", str);
                    }
                }
                // Runs in the membership branch after both success and failure, using the package
                // name from the holder; the credit branch never reaches it.
                PurchaseTracker.INSTANCE.onPurchaseConsumed((String) genericHolder2.value);
                return;
        }
    }

    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        EventBase event = (EventBase) this.third;
        EventPersistence persistence = scheduler.eventStore;
        EventKey2 eventKey = (EventKey2) this.second;
        persistence.persist(eventKey, event);
        scheduler.workScheduler.schedule(eventKey, 1);
        return null;
    }

    @Override
    public Object get() {
        AdiveryCallback callback = (AdiveryCallback) this.second;
        com.adivery.sdk.d1 adConfig = (com.adivery.sdk.d1) this.third;
        return ((com.adivery.sdk.e1.a) null).a((JSONObject) this.first, callback, adConfig);
    }

    @Override
    public Task thenOnSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        StoredToken storedToken = (StoredToken) this.third;
        String token = (String) result;
        TokenStore store = FirebaseMessaging.f(messaging.c);
        String subtype = messaging.g();
        String appVersion = messaging.j.a();
        // Holds the store's lock so the encode-and-commit pair does not interleave with other code
        // locking the same store.
        synchronized (store) {
            String encoded = StoredToken.encode(token, appVersion, System.currentTimeMillis());
            // A null encoding skips the write, but the token is still compared and returned.
            if (encoded != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                editor.putString(TokenStore.getTokenKey(subtype, scope), encoded);
                // commit writes synchronously, so the token is saved before the change check runs.
                editor.commit();
            }
        }
        // Notify listeners only when the token differs from the stored one
        if (storedToken == null || !token.equals(storedToken.token)) {
            // A missing stored token counts as different, so the first token always triggers this
            // call.
            messaging.k(token);
        }
        return TaskUtils.forResult(token);
    }

    @Override
    public void a(Object value) {
        Long timeValue = (Long) this.third;
        com.adivery.sdk.e1 response = (com.adivery.sdk.e1) value;
        g1$d.a((com.adivery.sdk.g1) this.first, (Context) this.second, timeValue, response);
    }

    @Override
    public void onAction(View view) {
        switch (this.kind) {
            case 5:
                String homeKey = (String) this.third;
                HomeFragment.onHintAction((MenuItem) this.first, (SharedPreferences) this.second, homeKey, view);
                return;
            default:
                String instrumentKey = (String) this.second;
                HintPopup popup = (HintPopup) this.third;
                InstrumentFragment.onHintAction((SharedPreferences) this.first, instrumentKey, popup, view);
                return;
        }
    }
}
