package meta;

/** Describes one handler of an owner type (service.descriptors.ProxyDescriptor lists them). */
public interface HandlerMeta {
}
