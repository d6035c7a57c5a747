/*
 * Builds one TLS SSLContext in the constructor, then forwards every cipher-suite query and socket
 * creation to that context's factory. Sockets made through any of the overloads therefore share
 * the same context settings.
 */
package com.zenbevio.secure.request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS sockets of the pay requests: a TLS context with no client key and the platform's
 * default trust, so the server's certificate is checked as usual.
 */
public class SslSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    /**
     * Failures of the algorithm lookups or of init are thrown to the caller, so a factory never
     * exists without its delegate.
     */
    public SslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException,
            UnrecoverableKeyException, KeyStoreException {
        // The default key manager algorithm is set up with no key store and no password.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(null, null);
        SSLContext context = SSLContext.getInstance("TLS");
        // A null trust manager array and a null random source make SSLContext use the installed
        // defaults.
        context.init(kmf.getKeyManagers(), null, null);
        delegate = context.getSocketFactory();
    }

    /**
     * Both cipher-suite lists come from the delegate, so they match what its sockets use.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket s; autoClose decides whether closing the TLS
     * socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
