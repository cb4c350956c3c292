/*
 * SSLSocketFactory that wraps a delegate factory and limits each socket it creates to TLSv1.2. The
 * constructor picks the delegate once. Every create call forwards to it and then passes the new
 * socket through enableTls12, while the cipher-suite queries forward unchanged.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables only TLSv1.2 on the sockets it creates.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Protocol list applied to each socket; it holds only TLSv1.2.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

    private final SSLSocketFactory delegate;

    public Tls12SocketFactory() {
        SSLSocketFactory result = null;
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and random source.
            sslContext.init(null, null, null);
            result = sslContext.getSocketFactory();
        } catch (final KeyManagementException | NoSuchAlgorithmException ignored) {
        }
        // If the TLSv1.2 context cannot be obtained or initialised, the exceptions are swallowed
        // and the default HTTPS factory is used; its sockets still get TLSv1.2 only through
        // enableTls12.
        delegate = result == null ? HttpsURLConnection.getDefaultSSLSocketFactory() : result;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites come straight from the delegate and are not filtered to match the
        // restricted protocol.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    public static SSLSocket enableTls12(Socket socket) {
        // Assumes the delegate returns an SSLSocket; setEnabledProtocols throws
        // IllegalArgumentException if the provider does not support TLSv1.2.
        final SSLSocket sslSocket = (SSLSocket) socket;
        sslSocket.setEnabledProtocols(TLS_PROTOCOLS);
        return sslSocket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the new socket
        // also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The unconnected socket is limited before connecting, so the handshake can only use
        // TLSv1.2.
        return enableTls12(delegate.createSocket());
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTls12(delegate.createSocket(address, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }
}
