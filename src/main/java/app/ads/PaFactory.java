package app.ads;

public final class PaFactory implements Factory<ParamsListener> {
    public static ParamsListener create(ParamsSource source) {
        return new ParamsListener(source, 0);
    }
}
