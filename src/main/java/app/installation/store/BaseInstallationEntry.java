/*
 * Defines the abstract value type for a stored installation record: an id, auth and refresh
 * tokens, expiry and creation times in seconds, an error text and a registration status.
 * InstallationEntry supplies the fields and the builder.
 */
package app.installation.store;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BaseInstallationEntry {
  public static final int AUTH_TOKEN_UNUSED = 0;

  // Builds a default entry when the class loads; the result is not kept.
  static {
    InstallationEntry.InstallationEntryBuilder builder =
        new InstallationEntry.InstallationEntryBuilder();
    builder.setTokenCreationEpochInSecs(0L);
    builder.setRegistrationStatus(ListValue.RegistrationStatus.UNREGISTERED);
    builder.setExpiresInSecs(0L);
    builder.build();
  }

  @AutoValue.Builder
  public abstract static class BaseEntryBuilder {

    public abstract BaseInstallationEntry build();

    /**
     * Only the status setter is on this abstract builder; the time setters exist on
     * InstallationEntryBuilder alone, so callers that need them must use that type.
     */
    public abstract BaseEntryBuilder setRegistrationStatus(
        ListValue.RegistrationStatus status);
  }

  public abstract String getAuthToken();

  public abstract long getExpiresInSecs();

  public abstract String getInstallationId();

  public abstract String getFisError();

  public abstract String getRefreshToken();

  public abstract ListValue.RegistrationStatus getRegistrationStatus();

  public abstract long getTokenCreationEpochInSecs();

  public abstract BaseEntryBuilder toBuilder();

  public boolean isRegistered() {
    return getRegistrationStatus() == ListValue.RegistrationStatus.REGISTERED;
  }

  /**
   * Both NOT_GENERATED and UNREGISTERED count as needing registration; any other status,
   * REGISTERED included, gives false.
   */
  public boolean needsRegistration() {
    return getRegistrationStatus() == ListValue.RegistrationStatus.NOT_GENERATED
            || getRegistrationStatus() == ListValue.RegistrationStatus.UNREGISTERED;
  }
}
