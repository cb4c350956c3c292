/*
 * SSL socket factory that wraps a TLS context built on the platform's default trust manager. It
 * passes every socket it creates through enableTlsProtocols before returning it. The constructor
 * checks that the default trust setup yields exactly one X509TrustManager and keeps it, exposing
 * it through getTrustManager. Every createSocket overload and both cipher-suite queries are
 * forwarded to the context's own factory.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    public final TrustManager[] trustManagers;

    public static void enableTlsProtocols(Socket socket) {
        // Only SSL sockets have their enabled protocols replaced; any other socket is returned
        // unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"", ""});
        }
    }

    public TlsSocketFactory() throws KeyStoreException, KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trust store.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Anything other than a single X509TrustManager is rejected, which is what lets
        // getTrustManager cast index 0 without a check.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }
        this.trustManagers = trustManagers;
        SSLContext sSLContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sSLContext.init(null, this.trustManagers, null);
        this.delegate = sSLContext.getSocketFactory();
    }

    @Nullable
    public final X509TrustManager getTrustManager() {
        return (X509TrustManager) this.trustManagers[0];
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        Socket createSocket = this.delegate.createSocket(socket, str, i, z);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException, UnknownHostException {
        Socket createSocket = this.delegate.createSocket(str, i);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException, UnknownHostException {
        Socket createSocket = this.delegate.createSocket(str, i, inetAddress, i2);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket createSocket = this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SocketFactory
    public final Socket createSocket() throws IOException {
        // The unconnected socket also gets its protocols set now, before the caller connects it.
        Socket createSocket = this.delegate.createSocket();
        enableTlsProtocols(createSocket);
        return createSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are not filtered; both queries report the delegate's lists as they are.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
