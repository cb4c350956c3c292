// Stand-in for the Lightstreamer client (com.lightstreamer.client): where and as whom to connect.
package com.lightstreamer.client;

public class ConnectionDetails {
    private final String serverAddress;
    private final String adapterSet;
    private String user;
    private String password;

    ConnectionDetails(String serverAddress, String adapterSet) {
        this.serverAddress = serverAddress;
        this.adapterSet = adapterSet;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
