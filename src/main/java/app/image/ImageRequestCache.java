package app.image;

import android.content.Context;
import android.util.SparseArray;

import ads.appopen.EventBundle;

import f4.g_2;
import f4.m_2;

public class ImageRequestCache {
    public SparseArray<m3.e_2> suppliers = new SparseArray<>();
    public SparseArray<g_2> loaders = new SparseArray<>();
    public Context context;
    public EventBundle.Host host;
    public boolean lowMemory;

    public ImageRequestCache(Context context, EventBundle.Host host, boolean lowMemory) {
        this.context = context;
        this.host = host;
        this.lowMemory = lowMemory;
    }

    public void stopAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).a();
        }
    }

    public m3.d_2 getTarget(int source) {
        m3.e_2 supplier = this.suppliers.get(source);
        if (supplier == null) {
            m_2 loader = ImageLoaderFactory.buildLoader(this.context, this.host.getConnectionManager(source), source < 0 ? null : this.host.getConnectionManager(source).getHeaders(), this.lowMemory);
            supplier = m.a_2.a(this.context, loader);
            this.suppliers.put(source, supplier);
            this.loaders.put(source, loader.f());
        }
        return supplier.get();
    }

    public void pauseAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).j.d();
        }
    }

    public void resumeAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).j.j();
        }
    }
}
