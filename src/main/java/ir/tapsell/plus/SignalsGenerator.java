/*
 * Serves two kinds of signal requests from binder callers. Each request is built as a future chain
 * on a TaskGraph, then converted by SignalResponseConverter and delivered to a
 * SignalResultListener. HTTP requests copy string extras into headers, can enrich the request with
 * loaded signals when the URL host matches a configured suffix, and then run through an
 * HttpSignalProcessor. GMS requests run a loader, reader and mapper chain and may refresh the
 * SignalStore afterwards. Conversion runs on the background executor, and listener callbacks run
 * on the callback executor.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class SignalsGenerator extends SignalGeneratorStub {
   public final AdsExecutorService executor;
   public final HttpSignalComponentFactory signalsRequestFactory;
   public final GmsSignalComponentFactory signalsKeyProvider;
   public final SignalStore signalsStore;
   public final Context context;
   public final TaskScheduler scheduler;

   public SignalsGenerator(Context context, GmsSignalComponentFactory signalsKeyProvider, HttpSignalComponentFactory signalsRequestFactory, SignalStore signalsStore, AdsExecutorService executor, TaskScheduler scheduler) {
      this.context = context;
      this.signalsKeyProvider = signalsKeyProvider;
      this.signalsRequestFactory = signalsRequestFactory;
      this.signalsStore = signalsStore;
      this.executor = executor;
      this.scheduler = scheduler;
   }

   @Override
   public final void getSignals(zzbvb request, SignalResultListener listener) {
      // The caller uid is read here, on the binder thread, before any async work, because
      // Binder.getCallingUid reflects the caller only while the incoming call is being handled.
      FutureUtils.addCallback((ChainedFuture) FutureUtils.transform(ChainedFuture.from(this.buildSignals(request, Binder.getCallingUid())), new SignalResponseConverter(), CallbackExecutor.backgroundExecutor), new SignalResultCallback(listener, 0), CallbackExecutor.callbackExecutor);
   }

   public final ListenableFuture buildSignals(zzbvb request, int callingUid) {
      HashMap headers = new HashMap();
      BaseBundle extras = request.c;
      // Only entries whose getString value is non-null become headers; a null request.c leaves the
      // map empty.
      if (extras != null) {
         for (String key : extras.keySet()) {
            String value = extras.getString(key);
            if (value != null) {
               headers.put(key, value);
            }
         }
      }

      boolean checkHost = request.e;
      HttpSignalRequest httpRequest = new HttpSignalRequest(request.a, request.b, headers, request.d, "", checkHost);
      HttpSignalParams params = new HttpSignalParams(request);
      HttpSignalComponent component = ((HttpSignalComponentProvider) this.signalsRequestFactory.create(params)).get();
      AdsExecutorService executor = this.executor;
      ListenableFuture future = null;
      // Enrichment happens only when request.e is set, the hostSuffixes flag is non-empty and the
      // URL has a host. Otherwise, or when no suffix matches, future stays null and the request is
      // passed on unchanged.
      if (checkHost) {
         String url = request.a;
         String hostSuffixes = (String) HttpSignalFlags.hostSuffixes.getValue();
         if (!TextUtils.isEmpty(hostSuffixes)) {
            String host = Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host)) {
               // Signals are loaded only for hosts ending with one of the ';'-separated suffixes.
               Iterator iterator = ((SplitResult) TextSplitter.on(new SingleCharMatcher(';')).split(hostSuffixes)).iterator();

               while (iterator.hasNext()) {
                  // The first matching suffix starts the load and ends the scan, so host a.b.com
                  // with suffixes "x.com;b.com" matches on the second entry.
                  if (host.endsWith((String) iterator.next())) {
                     future = FutureUtils.transformAsync(component.signalSource().load(new JSONObject(), new Bundle()), new ProfileJsonApplier(httpRequest), executor);
                     break;
                  }
               }
            }
         }
      }

      // Without an enrichment step, the unchanged request is wrapped in an already completed
      // future, so the task graph always starts from a future.
      if (future == null) {
         future = FutureUtils.immediateFuture(httpRequest);
      }
      TaskGraph taskGraph = component.taskGraph();
      Context context = this.context;
      HttpSignalProcessor processor = new HttpSignalProcessor(context, "", this.scheduler, callingUid);
      // The HTTP task's output is mapped by a processor built with the caller uid, and the built
      // result is then reshaped by HttpSignalResultMapper on the instance executor.
      return FutureUtils.transform(taskGraph.startTask(SignalTask.HTTP, future).map(processor).build(), new HttpSignalResultMapper(0), executor);
   }

   @Override
   public final void generateGmsSignals(zzbuv request, SignalResultListener listener) {
      int callingUid = Binder.getCallingUid();
      SignalEntry entry = new SignalEntry(request, callingUid);
      GmsSignalComponent component = ((GmsSignalComponentProvider) this.signalsKeyProvider.create(entry)).get();
      TaskGraph taskGraph = component.taskGraph();
      GmsSignalResultMapper resultMapper = new GmsSignalResultMapper(0);
      LiveOtpReader reader = new LiveOtpReader(0);
      // The chain starts from an already completed empty future, loads signals through the
      // component, reads them and maps the result. The built TaggedFuture is both delivered to the
      // listener and observed for the store refresh.
      TaggedFuture signalsFuture = taskGraph.startTask(SignalTask.GMS_SIGNALS, CompletedFutures.empty).flatMap(new GmsSignalLoader(component)).map(reader).flatMap(resultMapper).build();
      FutureUtils.addCallback((ChainedFuture) FutureUtils.transform(ChainedFuture.from(signalsFuture), new SignalResponseConverter(), CallbackExecutor.backgroundExecutor), new SignalResultCallback(listener, 0), CallbackExecutor.callbackExecutor);
      // With the refresh flag on, the store is refreshed on the instance executor once the signals
      // future completes, whether it succeeded or failed.
      if ((Boolean) GmsSignalFlags.refreshStoreEnabled.getValue()) {
         SignalStore store = this.signalsStore;
         Objects.requireNonNull(store);
         signalsFuture.addListener(() -> store.refresh(), this.executor);
      }
   }
}
