/*
 * Each get call returns a new random UUID as a string.
 */
package app.ads;

import java.util.UUID;

import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import app.util.Checks;

/**
 * Generates a random UUID string.
 */
public final class UuidProvider implements Provider2 {
  @Override
  public final Object get() {
    ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
    UUID uuid = UUID.randomUUID();
    // toString gives the standard hyphenated form, 36 characters in groups of 8, 4, 4, 4 and 12
    // hex digits.
    String string = uuid.toString();
    Checks.requireNonNull(string);
    return string;
  }
}
