/*
 * Acts as a front end to a VmsConnectionManager. Each tag, flag, subscription or send call updates
 * the local SubscriptionState where one applies, then enqueues a matching request object on the
 * hub. The constructor hands the same state object to the hub along with a MultiplexCallback bound
 * to this broker, so the two share tags, flags and the subscription map. Protocol, message and
 * status listeners sit in plain ArrayLists with no duplicate checks, so adding a listener twice
 * stores it twice. Connection state, debug mode and pending counts are read directly from the
 * hub's client.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MessageBroker
{

    public final VmsConnectionManager hub;

    public final ArrayList protocolListeners;

    public final SubscriptionState state;

    public final ArrayList messageListeners;

    public final ArrayList statusListeners;
    public final Context context;

    public MessageBroker(String s, int i, Context context1)
    {
        // The state is created first because the hub constructor receives it.
        state = new SubscriptionState();
        hub = new VmsConnectionManager(s, i, context1, new MultiplexCallback(this, 13), state);
        context = context1;
        messageListeners = new ArrayList();
        protocolListeners = new ArrayList();
        statusListeners = new ArrayList();
    }

    /**
     * Removes the flag locally, then queues a PacketBuffer marked true; setFlag sends the same
     * packet type marked false.
     */
    public final void clearFlag(String s)
    {
        state.flags.remove(s);
        PacketBuffer packet = new PacketBuffer(s, true);
        hub.enqueue(packet);
    }

    public final void addProtocolListener(ChannelProtocolListener h)
    {
        protocolListeners.add(h);
    }

    public final void addMessageListener(MessageListener listener)
    {
        messageListeners.add(listener);
    }

    public final void addStatusListener(StatusListener listener)
    {
        statusListeners.add(listener);
    }

    public final void setVersion(String s)
    {
        hub.setVersionInfo(s, context);
    }

    /**
     * The tag is recorded in local state before its request is queued; removeTag mirrors this with
     * a removal.
     */
    public final void addTag(String s)
    {
        state.tags.add(s);
        AddTagRequest request = new AddTagRequest(s);
        hub.enqueue(request);
    }

    public final void stop()
    {
        hub.stop();
    }

    public final void removeTag(String s)
    {
        state.tags.remove(s);
        RemoveTagRequest request = new RemoveTagRequest(s);
        hub.enqueue(request);
    }

    public final void flush()
    {
        hub.flush();
    }

    /**
     * Replaces the hub's sink and returns the hub itself, so the caller can keep working with the
     * manager.
     */
    public final VmsConnectionManager setMessageSink(MessageSink sink)
    {
        VmsConnectionManager manager = hub;
        manager.messageSink = sink;
        return manager;
    }

    public final boolean isConnected()
    {
        return hub.client.isConnected();
    }

    public final void sendBytes(String s, byte abyte0[])
    {
        RawBytes request = new RawBytes(s, abyte0);
        hub.enqueue(request);
    }

    public final void sendFields(String s, TypedValue2... as)
    {
        FieldTable table = new FieldTable(s, as);
        hub.enqueue(table);
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice needs two
     * removals.
     */
    public final void removeProtocolListener(ChannelProtocolListener h)
    {
        protocolListeners.remove(h);
    }

    public final void removeMessageListener(MessageListener listener)
    {
        messageListeners.remove(listener);
    }

    public final void removeStatusListener(StatusListener listener)
    {
        statusListeners.remove(listener);
    }

    public final void sendLabeled(String s, byte abyte0[])
    {
        LabeledBytes request = new LabeledBytes(s, abyte0);
        hub.enqueue(request);
    }

    /**
     * Only one connection listener is held; a later call replaces the earlier one.
     */
    public final void setConnectionListener(ConnectionListener listener)
    {
        hub.connectionListener = listener;
    }

    /**
     * subscribeAll copies this flag into each MSRequest it builds, while unsubscribeAll always
     * passes false instead.
     */
    public final void setStateFlag(boolean flag)
    {
        state.stateFlag = flag;
    }

    public final void setDebug(boolean flag)
    {
        hub.client.debug = flag;
    }

    public final int pendingCount(int i)
    {
        return hub.client.pendingCount(i);
    }

    public final void subscribe(String s, ArrayList<String> arraylist)
    {
        subscribeAll(Collections.singletonList(s), arraylist);
    }

    /**
     * The varargs are copied into a new ArrayList, so later changes to the array do not reach the
     * stored sets or the request.
     */
    public final void subscribeArray(String s, String... as)
    {
        subscribeAll(Collections.singletonList(s), new ArrayList<>(Arrays.asList(as)));
    }

    public final void setFlag(String s)
    {
        state.flags.add(s);
        PacketBuffer packet = new PacketBuffer(s, false);
        hub.enqueue(packet);
    }

    /**
     * Example: with {k: {a}} stored, subscribeAll([k], [b, a]) leaves {k: {a, b}}, yet the request
     * still carries the full list [b, a]. A null item list throws NullPointerException in either
     * branch once any key is processed.
     */
    public final void subscribeAll(List<String> list, ArrayList<String> arraylist)
    {
        SubscriptionState current = state;
        // Merge the new items into each key's existing set, or start a new set.
        for(String s : list)
        {
            HashMap hashmap = current.subscriptions;
            if(hashmap.containsKey(s))
            {
                ((HashSet)hashmap.get(s)).addAll(arraylist);
                continue;
            }
            hashmap.put(s, new HashSet<>(arraylist));
        }

        // The request is queued with the caller's lists as given, not only the items that were new
        // locally.
        MSRequest request = new MSRequest(list, arraylist, false, current.stateFlag);
        hub.enqueue(request);
    }

    public final void unsubscribe(String s, ArrayList<String> arraylist)
    {
        unsubscribeAll(Collections.singletonList(s), arraylist);
    }

    /**
     * Example: with {k: {a, b}} stored, removing [a] leaves {k: {b}}, and then removing [b]
     * empties the set, so k is dropped entirely.
     */
    public final void unsubscribeAll(List<String> list, ArrayList<String> arraylist)
    {
        SubscriptionState current = state;
        // A null or empty item list drops the whole key; otherwise only the given items go.
        for(String s : list)
        {
            HashMap hashmap = current.subscriptions;
            // Keys that are not stored are skipped locally but still appear in the queued request.
            if(hashmap.containsKey(s))
            {
                if(arraylist != null && !arraylist.isEmpty())
                {
                    ((HashSet)hashmap.get(s)).removeAll(arraylist);
                    if(((HashSet)hashmap.get(s)).isEmpty())
                    {
                        hashmap.remove(s);
                    }
                    continue;
                }
                hashmap.remove(s);
            }
        }

        // Unsubscribe requests always pass true and false here, whatever stateFlag is set to.
        MSRequest request = new MSRequest(list, arraylist, true, false);
        hub.enqueue(request);
    }
}
