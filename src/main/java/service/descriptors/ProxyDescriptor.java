package service.descriptors;

import meta.HandlerMeta;

/**
 * Describes an owner type, its handler metadata and a parent descriptor.
 */
public interface ProxyDescriptor {
    Class<?> getOwnerType();

    ProxyDescriptor getParent();

    HandlerMeta[] getParameterInfos();
}
