/*
 * Non-blocking TCP client driven by a selector loop. connect opens the channel, sends a handshake
 * once connected, then loops in processEvents, which finishes a pending connect and reads incoming
 * data until running is cleared. Incoming bytes pass through the packet decoder, and each complete
 * packet goes to the packet listener. I/O failures in connect, send or the event loop end in
 * closeChannel, which closes the socket, clears running, wakes the selector so the loop can exit,
 * and sets state 3.
 */
package ir.tapsell.plus;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class TcpSocketClient extends SocketClientBase {
    public SocketChannel channel;
    public final ByteBuffer readBuffer = ByteBuffer.allocate(32768);
    /**
     * Volatile because closeChannel may clear it from a thread other than the one looping in
     * connect.
     */
    public volatile boolean running;
    public int sentCount = 0;
    public Selector selector;

    public TcpSocketClient(String host, int port, MessageDispatchHandler messageDispatchHandler) {
        // A selector that fails to open is logged and left null; connect tries again to open it.
        super(host, port, messageDispatchHandler);
        try {
            this.selector = Selector.open();
        } catch (IOException e) {
            SocketLogger.error(this, "Selector.open", e);
        }
    }

    @Override
    public final void onDisconnect() {
        closeChannel();
    }

    @Override
    public final int getSentCount() {
        return this.sentCount;
    }

    @Override
    public final boolean connect() {
        try {
            if (this.selector == null) {
                this.selector = Selector.open();
            }
            SocketChannel open = SocketChannel.open();
            this.channel = open;
            // Non-blocking mode makes connect return at once; false means the connection is still
            // pending and finishes in processEvents.
            open.configureBlocking(false);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(host, port);
            setState(2);
            if (this.channel.connect(inetSocketAddress)) {
                if (send(new HandshakePacket(clientId, clientToken))) {
                    setState(1);
                }
                // Registers for reads. State 1 is set only after the whole handshake is written.
                open.register(this.selector, 1);
            } else {
                // 8 is OP_CONNECT; processEvents completes the connection when it fires.
                this.channel.register(this.selector, 8);
            }
            this.running = true;
            // The loop ends only after running is cleared, as closeChannel does; connect returns
            // false both then and on I/O failure.
            while (this.running) {
                processEvents();
            }
            return false;
        } catch (IOException e) {
            SocketLogger.error(this, "tryConnect", e);
            closeChannel();
            return false;
        }
    }

    @Override
    public final boolean send(Packet packet) {
        try {
            ByteBuffer wrap = ByteBuffer.wrap(packet.toBytes());
            // A non-blocking write may send only part of the packet, so the rest is written
            // again until the whole packet is sent.
            int write;
            do {
                write = this.channel.write(wrap);
            } while (write != -1 && wrap.hasRemaining());
            // A -1 result becomes EOFException, so it follows the same log-and-close path as other
            // write errors.
            if (write == -1) {
                throw new EOFException();
            } else {
                this.sentCount++;
                return true;
            }
        } catch (IOException e) {
            SocketLogger.error(this, "write", e);
            closeChannel();
            return false;
        }
    }

    public final void closeChannel() {
        SocketChannel socketChannel = this.channel;
        if (socketChannel != null) {
            try {
                // Socket and channel are closed in separate try blocks, so a failure closing one
                // still closes the other; finally clears the field either way.
                try {
                    socketChannel.socket().close();
                } catch (Exception ignored) {
                }
                try {
                    this.channel.close();
                } catch (Exception ignored) {
                }
            } finally {
                this.channel = null;
            }
        }
        this.running = false;
        Selector sel = this.selector;
        if (sel != null) {
            // Wakes a thread blocked in select so it returns 0 and the connect loop sees running
            // cleared.
            sel.wakeup();
        }
        setState(3);
    }

    public final void processEvents() throws IOException {
        int select = this.selector.select();
        if (debugEnabled) {
            SocketLogger.debug(this, "event found " + select);
        }
        // Zero keys follows a wakeup; nothing is processed, and the caller checks running again.
        if (select == 0) {
            if (debugEnabled) {
                SocketLogger.debug(this, "no event found");
                return;
            }
            return;
        }
        Iterator<SelectionKey> it = this.selector.selectedKeys().iterator();
        while (it.hasNext()) {
            SelectionKey next = it.next();
            if (!next.isValid()) {
                if (debugEnabled) {
                    SocketLogger.debug(this, "invalid key!");
                }
                continue;
            } else {
                try {
                    if (next.isConnectable()) {
                        if (debugEnabled) {
                            SocketLogger.debug(this, "isConnectable key");
                        }
                        if (this.channel.finishConnect()) {
                            // Switches interest to OP_READ (1) before sending the handshake so
                            // that the reply gets read.
                            next.interestOps(1);
                            if (send(new HandshakePacket(clientId, clientToken))) {
                                setState(1);
                            }
                        }
                    }
                    if (next.isReadable()) {
                        if (debugEnabled) {
                            SocketLogger.debug(this, "isReadable key");
                        }
                        receiveAck();
                    }
                } catch (Exception e) {
                    SocketLogger.error(this, "process", e);
                    closeChannel();
                    next.cancel();
                }
            }
            // A handled key must be removed from the selected set, or it is processed again after
            // the next select.
            it.remove();
        }
    }

    public final void receiveAck() throws IOException {
        ByteBuffer byteBuffer = this.readBuffer;
        ((Buffer) byteBuffer).clear();
        int read = this.channel.read(byteBuffer);
        // -1 is end of stream; the IOException raised here makes processEvents close the channel.
        if (read == -1) {
            throw new IOException("Unable to receive an ack message. EOF on socket channel has been reached.");
        } else if (read != 0) {
            ((Buffer) byteBuffer).flip();
            PacketDecoder decoder = this.packetDecoder;
            decoder.append(byteBuffer, read);
            // One read can hold several packets; each complete one is passed to the listener in
            // order.
            while (decoder.hasPacket()) {
                packetListener.onPacket(decoder.nextPacket());
            }
        }
    }
}
