package app.ads;

// The key an ad is cached under in the preload cache (QueueCache); keys are told apart by equals and hashCode.
public interface CacheKey2 {
}
