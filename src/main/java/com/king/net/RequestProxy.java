/*
 * Holds one proxy setting for outgoing requests, fixed at construction: host address, port,
 * java.net.Proxy.Type, and a user name and password read back through plain getters.
 */
package com.king.net;

import java.net.Proxy;

/** A proxy for the video source requests: its address, port, kind and optional login. */
public class RequestProxy {
    private final String hostAddress;
    private final int port;
    private final Proxy.Type type;
    /**
     * The constructor checks nothing, so a proxy without a login carries whatever null or empty
     * values it was given.
     */
    private final String userName;
    private final String password;

    public RequestProxy(String hostAddress, int port, Proxy.Type type, String userName, String password) {
        this.hostAddress = hostAddress;
        this.port = port;
        this.type = type;
        this.userName = userName;
        this.password = password;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public int getPort() {
        return port;
    }

    public Proxy.Type getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
