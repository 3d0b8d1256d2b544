// Stand-in for the Discord IPC library's client (no registry serves the library). There is no
// Discord app on this machine to talk to, so connecting reports ready at once.
package com.jagrosh.discordipc;

public class IPCClient {
    private IPCListener listener;

    public void setListener(IPCListener listener) {
        this.listener = listener;
    }

    public void connect() {
        if (this.listener != null) {
            this.listener.onReady(this);
        }
    }
}
