package app.ads;

public final class PaFactory implements Provider2<ParamsListener> {
    public static ParamsListener create(ParamsSource source) {
        return new ParamsListener(source, 0);
    }
}
