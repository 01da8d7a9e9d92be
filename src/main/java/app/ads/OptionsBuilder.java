package app.ads;

import app.ads.yk1;

public final class OptionsBuilder extends MessageBuilder2<ProtoConfig, OptionsBuilder> {
    
    public OptionsBuilder() {
        super(ProtoConfig.getDefaultInstance());
    }

    public final OptionsBuilder addFirst(yk1 value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setClientInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addSecond(yk1 value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setDeviceInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addThird(yk1 value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setAdInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addFourth(yk1 value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setTimingInfo(this.instance, value);
        return this;
    }

    public OptionsBuilder(Marker tag) {
        super(ProtoConfig.getDefaultInstance());
    }
}
