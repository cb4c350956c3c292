/*
 * Connects one live channel to the UI: it takes BourseHub's channel callbacks, hands them to a
 * ChannelUiCallbacks, and builds outgoing frames that BourseHub.subscriber sends to channelName.
 * The constructor registers itself as BourseHub.channelListener, and a single shared instance is
 * kept through the synchronized getInstance and setInstance. ProtocolFrame decodes incoming bytes.
 * While hosting, text messages get a sequence number from messageIdCounter, are sent back out to
 * the channel and are stored in recentMessages under that number. In mode 1, frames are only
 * stored and shown, and control codes update moderator and joined. channelName is set only by a
 * successful onConnectionResult, and every send addresses that field.
 */
package ir.tapsell.plus;

import android.content.Context;

import ir.lorritor.bourse.AppState;
import ir.lorritor.bourse.BourseHub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles one channel's protocol events. mode 2, the default and isSendMode, hosts and relays
 * frames; startVoice switches to mode 1. Controls 1/2 open/close the comments (text), 3/4 the mic
 * (voice), as the live-room screen reads them.
 */
public class ChatChannelManager implements ChannelProtocolListener {
	public static ChatChannelManager instance;
	public String channelName;
	public String moderator;
	public String channelId;
	/**
	 * The channel id of the latest joinChannel call. sendStatusClear, sendStatusRequest and
	 * leaveChannel put it into their payloads, so they send null once leaveChannel has cleared it.
	 */
	public String pendingChannel;
	public int capacity;
	public ChannelUiCallbacks listener;
	public boolean textEnabled = true;
	public boolean voiceEnabled = true;
	/**
	 * Gates voice. While true, incoming voice is neither shown nor, when hosting, relayed.
	 * joinChannel and control code 8 set it false. leaveChannel, and control code 7 aimed at the
	 * current user, set it true.
	 */
	public boolean joined = false;
	public boolean suspended = false;
	/**
	 * Holds at most one message per type value. While hosting, type is the sequence number
	 * assigned in onDataReceived.
	 */
	public ArrayList<ParsedRequestInfo> recentMessages = new ArrayList<>();
	public boolean closed = false;
	/**
	 * Ids of messages the user flagged through toggleFlag. While hosting, frames whose message id
	 * is listed here are not relayed or stored.
	 */
	public final HashSet flaggedKeys = new HashSet<>();
	/**
	 * getAndIncrement returns the value before incrementing, so the first relayed message is
	 * numbered 0.
	 */
	public final AtomicInteger messageIdCounter = new AtomicInteger(0);
    public int mode = 2;
    public int liveId;

    public ChatChannelManager(Context activity, ChannelUiCallbacks listener) {
		this.listener = listener;
		// Replaces whatever listener BourseHub held before, so only the most recently built
		// manager receives channel events.
		BourseHub.channelListener = this;
	}

	@Override
	public final void onMemberCountChanged(int i, String s) {
		listener.onCountChange(i);
	}

	@Override
	public final void onChannelClosed(String room, int kicked, int banned, int reason) {
		listener.onChannelDestroyed(kicked, banned, reason);
	}

	@Override
	public final void onConnectionResult(boolean succeed, String channel) {
		// Once closeChannel has run, late connection results are ignored.
		if (closed) return;

		// A failed connection reports nothing to the listener in either mode, and channelName
		// stays as it was.
		if (mode == 1) {
			if (succeed) {
				channelName = channel;
				joined = false;
				listener.onChannelActionSuccess(false);
			}
		} else if (mode == 2) {
			if (succeed) {
				listener.onChannelActionSuccess(true);
				joined = true;
				channelName = channel;
			}
		}
	}

	@Override
	public final void onDataReceived(byte[] bytes, String channel) {
		if (mode == 2) {
			// While hosting, incoming text frames are numbered and relayed to the channel.
			ProtocolFrame frame = new ProtocolFrame(bytes);
			// While hosting, code 6 is the only coded frame handled; it carries the text that
			// sendTextMessage builds. The message goes back out as a plain message frame, so
			// mode-1 receivers take it through the frame.message branch.
			if (frame.code > 0) {
				if (frame.code == 6 && !flaggedKeys.contains(frame.message.id)) {
					frame.message.timeout = 1;
					frame.message.type = messageIdCounter.getAndIncrement();
					BourseHub.subscriber.send(channel, ProtocolFrame.message(frame.message));
					addMessage(frame.message);
					this.listener.onTextData(frame.message);
				}
			} else if (frame.voice != null) {
				// The host both plays incoming voice and rebroadcasts it, unless joined or
				// suspended is set.
				if (!this.joined && !this.suspended) {
					this.listener.onVoiceData(frame.voice);
					this.sendVoice(frame.voice);
				}
			} else if (frame.message != null && !flaggedKeys.contains(frame.message.id)) {
				// Plain messages reaching the host are renumbered too, so every relayed message
				// carries a number from this host's counter.
				frame.message.type = messageIdCounter.getAndIncrement();
				BourseHub.subscriber.send(channel, ProtocolFrame.message(frame.message));
				if (frame.message != null) {
					addMessage(frame.message);
					this.listener.onTextData(frame.message);
				}
			}
		} else {
			// The checks run in order: a message wins over voice, and voice wins over a control
			// code.
			ProtocolFrame frame = new ProtocolFrame(bytes);
			if (frame.message != null) {
				addMessage(frame.message);
				this.listener.onTextData(frame.message);
			} else if (frame.voice != null) {
				if (!this.joined) {
					this.listener.onVoiceData(frame.voice);
				}
			} else if (frame.code > 0) {
				if (frame.code == 12) {
					// The first target becomes the moderator. An empty target list throws
					// IndexOutOfBoundsException.
					moderator = frame.getInfo().targets.get(0);
				} else if (frame.code == 8) {
					joined = false;
				} else if (frame.code == 7) {
					String target = frame.getInfo().target;
					if (target.equals(AppState.currentUser.getId())) {
						joined = true;
					}
				}
				// Every positive code reaches the UI, including 12, 8 and 7 after their local
				// state changes.
				this.listener.onControlData(frame.code, frame.getInfo());
			}
		}
	}

	/**
	 * A linear scan rejects duplicates by type. With stored types 0 and 1, adding another type-1
	 * message leaves the list unchanged.
	 */
	public final void addMessage(ParsedRequestInfo info) {
		boolean contains = false;
		for (ParsedRequestInfo message : this.recentMessages) {
			if (message.type == info.type) {
				contains = true;
				break;
			}
		}
		if (!contains) {
			this.recentMessages.add(info);
		}
	}

	public final void clearMessages(String channel) {
		recentMessages.clear();
	}

	public static synchronized ChatChannelManager getInstance() {
		return instance;
	}

	public static synchronized void setInstance(ChatChannelManager instance) {
		ChatChannelManager.instance = instance;
	}

	public final void sendStatusClear() {
		// Uses pendingChannel, not channelName, as the payload target. channelName is only the
		// channel the frame is sent on.
		byte[] frame = ProtocolFrame.control(8, new ChannelPayload(0, pendingChannel));
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void sendStatusRequest() {
		byte[] frame = ProtocolFrame.control(7, new ChannelPayload(0, pendingChannel));
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void sendTargetList(ArrayList<String> list) {
		ChannelPayload payload = new ChannelPayload(list);
		BourseHub.subscriber.send(this.channelName, ProtocolFrame.control(12, payload));
	}

	public final void sendMessageList(ArrayList<ParsedRequestInfo> list) {
		ChannelPayload payload = new ChannelPayload(0);
		payload.messages = list;
		BourseHub.subscriber.send(this.channelName, ProtocolFrame.control(13, payload));
	}

	public final void sendTextMessage(String userId, String text, String name, String method) {
		ParsedRequestInfo info = new ParsedRequestInfo(userId, text, null, name, 0);
		info.method = method;
		// Sent as coded frame 6, the form that the host numbers and relays in onDataReceived.
		byte[] frame = ProtocolFrame.coded(6, info);
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void joinChannel(String channelId) {
		this.joined = false;
		this.pendingChannel = channelId;
		// pendingChannel is stored before sending so that leaveChannel and the status requests can
		// name the same target later.
		BourseHub.subscriber.send(channelName, ProtocolFrame.control(7, new ChannelPayload(0, channelId)));
	}

	public final void leaveChannel() {
		joined = true;
		// The frame carries the old pendingChannel, which is cleared only after sending.
		BourseHub.subscriber.send(channelName, ProtocolFrame.control(8, new ChannelPayload(0, pendingChannel)));
		pendingChannel = null;
	}

	public final void sendVoice(byte[] bytes) {
		byte[] frame = ProtocolFrame.voice(bytes);
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void sendControl(int requestId) {
		// A raw two-byte frame: a leading 3, then requestId cast to a byte, so values above 255
		// wrap.
		BourseHub.subscriber.send(channelName, new byte[]{3, (byte) requestId});
	}

	public final void sendMessage(ParsedRequestInfo message) {
		byte[] frame = ProtocolFrame.message(message);
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void sendStop() {
		sendControl(5);
	}

	public final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public final void sendVoiceMode() {
		if (this.voiceEnabled) {
			sendControl(3);
		} else {
			sendControl(4);
		}
	}

	public final void sendTextMode() {
		if (this.textEnabled) {
			sendControl(1);
		} else {
			sendControl(2);
		}
	}

	public final void setVoiceEnabled(boolean enabled) {
		this.voiceEnabled = enabled;
	}

	public final void notifyChannel(String channelName) {
		BourseHub.subscriber.notifyChannel(channelName);
	}

	/**
	 * Removes only the first entry with this type. A missing type leaves the list unchanged.
	 */
	public final void removeMessage(int type) {
		int selection = -1;
		for (int i = 0; i < recentMessages.size(); i++) {
			if (recentMessages.get(i).type == type) {
				selection = i;
				break;
			}
		}
		if (selection >= 0) {
			recentMessages.remove(selection);
		}
	}

	public final void sendReport(String a, int d) {
		ChannelPayload p = new ChannelPayload(d, a);
		byte[] frame = ProtocolFrame.control(11, p);
		BourseHub.subscriber.send(this.channelName, frame);
	}

	public final void setLiveId(int liveId) {
		this.liveId = liveId;
	}

	/**
	 * Without a channelName nothing is sent and closed stays false. The host sends stop code 5
	 * before destroying the channel so that members get it first. Other members just leave.
	 */
	public final void closeChannel() {
		if (this.channelName == null) {
			return;
		}
		if (this.mode == 2) {
			this.sendControl(5);
			BourseHub.subscriber.destroyChannel(this.channelName);
		} else {
			BourseHub.subscriber.leave(this.channelName);
		}
		this.closed = true;
	}

	public final void startVoice(String channelId) {
		// mode must change before join, so that the resulting onConnectionResult takes the mode-1
		// branch.
		this.mode = 1;
		BourseHub.subscriber.join(channelId);
	}

	public final void setModerator(String mod) {
		this.moderator = mod;
	}

	public final void setListener(ChannelUiCallbacks listener) {
		this.listener = listener;
	}

	public final void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public final void setTextEnabled(boolean enabled) {
		this.textEnabled = enabled;
	}

	public final String getChannelId() {
		return this.channelId;
	}

	public final int getMessageCount() {
		return this.recentMessages.size();
	}

	public final int getLiveId() {
		return this.liveId;
	}

	public final String getModerator() {
		return this.moderator;
	}

	/**
	 * Walks from the newest entry and inserts at the front, so the result stays oldest-first. With
	 * five messages and a limit of 2, it returns the 4th and 5th. A limit of 0 or less returns an
	 * empty list.
	 */
	public final ArrayList<ParsedRequestInfo> getRecentMessages(int limit) {
		ArrayList<ParsedRequestInfo> result = new ArrayList<>();
		for (int i = this.recentMessages.size() - 1; i >= 0; --i) {
			if (result.size() >= limit) break;
			result.add(0, this.recentMessages.get(i));
		}
		return result;
	}

	public final int getCapacity() {
		return this.capacity;
	}

	public final boolean isVoiceEnabled() {
		return this.voiceEnabled;
	}

	public final boolean isTextEnabled() {
		return this.textEnabled;
	}

	public final boolean isSendMode() {
		return this.mode == 2;
	}

	public final boolean isFlagged(String key) {
		return flaggedKeys.contains(key);
	}

	/**
	 * Returns true when it unflags and false when it flags. A report with code c is sent only when
	 * a key is flagged.
	 */
	public final boolean toggleFlag(String k, int c) {
		if (flaggedKeys.contains(k)) {
			flaggedKeys.remove(k);
			return true;
		}
		flaggedKeys.add(k);
		this.sendReport(k, c);
		return false;
	}
}
