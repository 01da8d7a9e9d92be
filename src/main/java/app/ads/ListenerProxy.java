package app.ads;

import app.ads.ci;
import app.ads.ij0;
import app.ads.og0;
import app.ads.t90;
import app.ads.uz;
import app.ads.ve0;
import app.ads.we0;
import app.ads.wf0;
import app.ads.wz;

public final class ListenerProxy extends uz {

    public final og0 adListener;

    public final ve0 systemListener;

    public final ij0 rewardResolver;

    public final wf0 rewardReporter;

    public ListenerProxy(og0 adListener, ve0 systemListener, wf0 rewardReporter, ij0 rewardResolver) {
        this.adListener = adListener;
        this.systemListener = systemListener;
        this.rewardReporter = rewardReporter;
        this.rewardResolver = rewardResolver;
    }

    @Override
    public final void J0(dynamic.IObjectWrapper wrapper, int i) {
    }

    @Override
    public final void u2(dynamic.IObjectWrapper wrapper, int i) {
    }

    @Override
    public final void v0(dynamic.IObjectWrapper wrapper) {
        this.adListener.k3(4);
    }

    @Override
    public final void Y(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final void e0(dynamic.IObjectWrapper wrapper) {
    }

    @Override
    public final void n2(dynamic.IObjectWrapper wrapper) {
        this.systemListener.z0(ci::r);
    }

    @Override
    public final void Z(dynamic.IObjectWrapper wrapper) {
        this.adListener.P2();
    }

    @Override
    public final void D3(dynamic.IObjectWrapper wrapper) {
        this.rewardReporter.z0(we0::f);
    }

    @Override
    public final void I(dynamic.IObjectWrapper wrapper) {
        this.rewardResolver.zza();
    }

    @Override
    public final void O1(dynamic.IObjectWrapper wrapper, wz reward) {
        this.rewardResolver.z0(new t90(reward));
    }

    @Override
    public final void H(dynamic.IObjectWrapper wrapper) {
        this.rewardReporter.z0(we0::b);
    }
}
