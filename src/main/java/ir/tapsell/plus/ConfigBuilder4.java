package ir.tapsell.plus;

/**
 * Fields stay unset until their setters run. build() passes whatever is set, including null, to
 * ClientInfoImpl, with the client type first.
 */
public final class ConfigBuilder4 extends ClientInfo.Builder {
    public AndroidClientInfo policy;
    public ClientInfo.ClientType callback;

    @Override // ir.tapsell.plus.ClientInfo.Builder
    public final ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
        this.policy = androidClientInfo;
        return this;
    }

    @Override // ir.tapsell.plus.ClientInfo.Builder
    public final ClientInfo.Builder setClientType(ClientInfo.ClientType clientType) {
        this.callback = clientType;
        return this;
    }

    @Override // ir.tapsell.plus.ClientInfo.Builder
    public final ClientInfo build() {
        return new ClientInfoImpl(this.callback, this.policy);
    }

    public ConfigBuilder4() {
        super(0);
    }
}
