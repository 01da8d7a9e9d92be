package app.ads;

/** Where a load request comes from (see {@link CallbackHolder}); the request reads none of its members. */
public interface RequestSource {
}
