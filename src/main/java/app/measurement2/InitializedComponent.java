package app.measurement2;

// A part of the upload processor (the processor's stores and settings readers).
public abstract class InitializedComponent extends BaseService {
    public InitializedComponent(EventProcessor owner) {
        super(owner);
    }
}
