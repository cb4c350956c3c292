/*
 * Manages one VmsClient connection together with two worker threads started in the constructor,
 * one named for connecting and one for writing, which share the synchronized outgoing
 * messageQueue. Packets passed to send are answered with queued replies or forwarded to the
 * message sink. On each connect, the subscriptions kept in the SubscriptionRegistry are queued as
 * subscribe packets; on disconnect, the active sets are cleared. The connecting and running flags,
 * together with interrupts of the connector thread, drive connection attempts, flushes and
 * shutdown.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VmsConnectionManager implements VmsConnectionListener, VmsMessageSink {
   public final VmsClient client;
   public final SubscriptionRegistry pendingStore;
   /**
    * Accessed only inside the synchronized poll and enqueue, so this object's monitor guards it.
    */
   public final ArrayList messageQueue = new ArrayList();
   /**
    * Idle period in milliseconds after which poll returns a keep-alive. The initial 120000 ms is
    * two minutes; setTimeoutMinutes changes it.
    */
   public final AtomicInteger timeoutMillis = new AtomicInteger(120000);
   public final Thread writerThread;
   public final Thread connectorThread;
   public final Context context;
   public final AtomicBoolean running = new AtomicBoolean(true);
   public final AtomicBoolean connecting = new AtomicBoolean(false);
   public VmsConnectionListener connectionListener;
   public VmsMessageSink messageSink;
   public long lastSendTime;
   /**
    * Time of the last large-queue warning, which limits that warning to one per minute.
    */
   public long lastWarningTime;

   /**
    * The client, listener wiring and other fields are assigned before either thread starts, and
    * Thread.start makes those writes visible to the workers.
    */
   public VmsConnectionManager(String host, int port, Context context, MultiplexCallback messageSink, SubscriptionRegistry pendingStore) {
      VmsPacketHandler handler = new VmsPacketHandler(this);
      this.client = new VmsClient(host, port, handler);
      this.client.connectionListener = this;
      this.context = context;
      this.messageSink = messageSink;
      this.pendingStore = pendingStore;
      this.connectorThread = new Thread(new VmsWorker(this, 0), "vms_connector");
      this.connectorThread.start();
      this.writerThread = new Thread(new VmsWorker(this, 1), "vms_writer");
      this.writerThread.start();
   }

   @Override
   public void send(Packet packet) {
      int type = packet.getType();
      // Type 2 packets are queued again with their payload paired with AppManager.getViewX. For
      // type 8 control packets, command 1 is answered with a new command-1 packet carrying the
      // connection id, command 3 is forwarded, and any other command only logs a warning.
      if (type == 2) {
         this.enqueue(new ViewStatePacket(AppManager.getViewX(this.context), ((ViewStatePacket) packet).payload));
      } else if (packet.getType() == 8) {
         ControlPacket control = (ControlPacket) packet;
         int command = control.command;
         if (command == 1) {
            this.enqueue(new ControlPacket(1, this.client.getConnectionId()));
         } else if (command == 3) {
            this.messageSink.send(control);
         } else {
            VmsLog.warn(this, "Unknown ctl msg " + control.command);
         }
      } else {
         this.messageSink.send(packet);
      }

      VmsClient client = this.client;
      long received = client.receiver.receivedCount;
      long sent = client.sentCount;
      // Whenever the combined received and sent count is a multiple of 99, a command-1 control
      // packet is queued. For example, 60 received plus 39 sent gives 99, and a total of 0 also
      // matches.
      if ((received + sent) % 99L == 0L) {
         this.enqueue(new ControlPacket(1, client.getConnectionId()));
      }

   }

   @Override
   public void onConnected() {
      if (this.client.debug) {
         VmsLog.debug(this, "onConnected");
      }
      // Subscribe packets are collected first and queued afterwards, in the order channels, then
      // groups with the shared groupFilter, then topics. enqueue discards them if the client does
      // not report itself connected.
      SubscriptionRegistry store = this.pendingStore;
      store.getClass();
      ArrayList list = new ArrayList();
      Iterator iterator = ((HashSet) store.channels).iterator();

      while (iterator.hasNext()) {
         list.add(new ChannelSubscribePacket((String) iterator.next()));
      }

      iterator = ((Set) store.groups.entrySet()).iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         list.add(new GroupSubscribePacket((String) entry.getKey(), (Collection) entry.getValue(), store.groupFilter));
      }

      iterator = ((HashSet) store.topics).iterator();

      while (iterator.hasNext()) {
         list.add(new TopicSubscribePacket((String) iterator.next(), false));
      }
      iterator = list.iterator();
      while (iterator.hasNext()) {
         enqueue((Packet) iterator.next());
      }


      // The outer listener is told about the connection only after the subscribe packets are
      // queued.
      VmsConnectionListener listener = this.connectionListener;
      if (listener != null) {
         listener.onConnected();
      }

   }

   @Override
   public void onDisconnected() {
      // Only the active channel and topic sets are cleared; the stored subscriptions stay, so
      // onConnected can queue them again.
      SubscriptionRegistry store = this.pendingStore;
      store.activeChannels.clear();
      store.activeTopics.clear();

      VmsConnectionListener listener = this.connectionListener;
      if (listener != null) {
         listener.onDisconnected();
      }

      VmsClient client = this.client;
      if (client.debug) {
         StringBuilder message = new StringBuilder();
         message.append("onDisconnected Send:");
         message.append(client.sentCount);
         message.append(", Rec:");
         message.append(client.receiver.receivedCount);
         VmsLog.debug(this, message.toString());
      }

   }

   public void setVersionInfo(String sessionId, Context context) {
      VmsClientBase client = this.client;
      String versionName;
      try {
         versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
         VmsLog.error(this, "", e);
         versionName = e.getMessage();
      }

      // The session id and version are stored on the client before the connector thread is
      // interrupted. A repeated call while the connecting flag is already set only updates the
      // values.
      client.sessionId = sessionId;
      client.appVersion = versionName;
      if (!this.connecting.get()) {
         this.connecting.set(true);
         this.connectorThread.interrupt();
      }

   }

   /**
    * running is cleared and the client disconnected before the connector is interrupted. flush
    * then acts only if a connection attempt had been started, and its close packet takes the
    * disconnected branch of enqueue.
    */
   public void stop() {
      this.running.set(false);
      this.client.disconnect();
      this.connectorThread.interrupt();
      this.flush();
   }

   public void flush() {
      if (this.connecting.get()) {
         this.connecting.set(false);
         // Command 2 is the close request that enqueue treats specially.
         this.enqueue(new ControlPacket(2, this.client.getConnectionId()));
         this.connectorThread.interrupt();
      }

   }

   /**
    * Returns the oldest queued packet. With an empty queue it returns a KeepAlivePacket once more
    * than timeoutMillis have passed since lastSendTime, and null otherwise; with the default
    * 120000 ms and 130000 ms idle, a keep-alive is returned.
    */
   public synchronized Packet poll() {
      boolean empty = this.messageQueue.isEmpty();
      boolean timedOut = true;
      if (empty) {
         if (System.currentTimeMillis() - this.lastSendTime <= (long) this.timeoutMillis.get()) {
            timedOut = false;
         }

         if (timedOut) {
            return new KeepAlivePacket();
         }
      } else {
         // A queue above 1000 entries logs a warning at most once every 60000 ms.
         if (this.messageQueue.size() > 1000 && System.currentTimeMillis() - this.lastWarningTime > 60000L) {
            VmsLog.warn(this, "Huge queue size in publisher:" + this.messageQueue.size());
            this.lastWarningTime = System.currentTimeMillis();
         }

         return (Packet) this.messageQueue.remove(0);
      }

      return null;
   }

   public String getSessionId() {
      return this.client.sessionId;
   }

   public boolean isConnected() {
      return this.client.isConnected();
   }

   /**
    * While connected, any packet is appended, and a close request also interrupts the writer
    * thread. While disconnected, packets are discarded, and a close request disconnects the client
    * instead.
    */
   public synchronized void enqueue(Packet packet) {
      boolean isClose;
      if (packet.getType() == 8 && ((ControlPacket) packet).command == 2) {
         isClose = true;
      } else {
         isClose = false;
      }

      if (this.client.isConnected()) {
         this.messageQueue.add(packet);
         if (isClose) {
            this.writerThread.interrupt();
         }

      } else if (isClose) {
         this.client.disconnect();
      }

   }

   public void setConnectionListener(VmsConnectionListener listener) {
      this.connectionListener = listener;
   }

   /**
    * Minutes are converted to milliseconds, so 3 becomes 180000. Values from 35792 upward exceed
    * the int range in that multiplication and wrap around.
    */
   public void setTimeoutMinutes(int minutes) {
      if (minutes <= 0) {
         throw new IllegalArgumentException("invalid negative or zero value");
      } else {
         this.timeoutMillis.set(minutes * 60000);
      }
   }

   public void setMessageSink(VmsMessageSink messageSink) {
      this.messageSink = messageSink;
   }

   public void setDebug(boolean debug) {
      this.client.debug = debug;
   }

   public int getPendingCount(int value) {
      return this.client.pendingCount(value);
   }
}
