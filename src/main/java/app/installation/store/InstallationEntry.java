/*
 * Holds one installation record as immutable fields and implements value equality, hashing and
 * text output for it. Instances come from InstallationEntryBuilder, either empty or seeded from an
 * existing entry through toBuilder, and build checks that status, expiry and creation time were
 * set. The registration status is never null in a built entry, which equals and hashCode rely on
 * when they dereference it.
 */
package app.installation.store;

import app.util.StringBuilders;
import app.util.TextAppender2;
import app.util.TextAppender;
import check.Checks;
import app.builders.LastAppender;
import app.util.LongAppender;
import strings.Strings;

public final class InstallationEntry extends BaseInstallationEntry {

  public final String installationId;
  public final ListValue.RegistrationStatus registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;

  public InstallationEntry(
      String installationId,
      ListValue.RegistrationStatus registrationStatus,
      String authToken,
      String refreshToken,
      long expiresInSecs,
      long tokenCreationEpochInSecs,
      String fisError) {
    this.installationId = installationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  @Override
  public String getAuthToken() {
    return authToken;
  }

  @Override
  public long getExpiresInSecs() {
    return expiresInSecs;
  }

  @Override
  public String getInstallationId() {
    return installationId;
  }

  @Override
  public String getFisError() {
    return fisError;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BaseInstallationEntry is compared through its getters, not only this class; null-safe
    // checks cover the four string fields, while the status is dereferenced directly because the
    // builder never lets it be null.
    if (o instanceof BaseInstallationEntry) {
      BaseInstallationEntry that = (BaseInstallationEntry) o;
      return (installationId == null
              ? that.getInstallationId() == null
              : installationId.equals(that.getInstallationId()))
          && registrationStatus.equals(that.getRegistrationStatus())
          && (authToken == null
              ? that.getAuthToken() == null
              : authToken.equals(that.getAuthToken()))
          && (refreshToken == null
              ? that.getRefreshToken() == null
              : refreshToken.equals(that.getRefreshToken()))
          && expiresInSecs == that.getExpiresInSecs()
          && tokenCreationEpochInSecs == that.getTokenCreationEpochInSecs()
          && (fisError == null
              ? that.getFisError() == null
              : fisError.equals(that.getFisError()));
    }
    return false;
  }

  @Override
  public ListValue.RegistrationStatus getRegistrationStatus() {
    return registrationStatus;
  }

  @Override
  public long getTokenCreationEpochInSecs() {
    return tokenCreationEpochInSecs;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: each step multiplies by 1000003 and XORs in one field, with
    // null strings contributing 0, so equal entries give equal hashes.
    int hash = 1;
    hash *= 1000003;
    hash ^= (installationId == null) ? 0 : installationId.hashCode();
    hash *= 1000003;
    hash ^= registrationStatus.hashCode();
    hash *= 1000003;
    hash ^= (authToken == null) ? 0 : authToken.hashCode();
    hash *= 1000003;
    hash ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    hash *= 1000003;
    // Folds the long into an int by XOR of its high and low halves; for 3600 the high half is 0,
    // so 3600 is mixed in unchanged.
    hash ^= (int) (expiresInSecs ^ (expiresInSecs >>> 32));
    hash *= 1000003;
    hash ^= (int) (tokenCreationEpochInSecs ^ (tokenCreationEpochInSecs >>> 32));
    hash *= 1000003;
    hash ^= (fisError == null) ? 0 : fisError.hashCode();
    return hash;
  }

  @Override
  public BaseEntryBuilder toBuilder() {
    return new InstallationEntryBuilder(this);
  }

  @Override
  public String toString() {
    // Field values are appended through helper appenders in declaration order, and the last helper
    // returns the finished text.
    StringBuilder builder = new StringBuilder();
    builder.append(Strings.text(""));
    TextAppender.append(builder, installationId, "");
    builder.append(registrationStatus);
    builder.append(Strings.text(""));
    TextAppender.append(builder, authToken, "");
    TextAppender.append(builder, refreshToken, "");
    LongAppender.append(builder, expiresInSecs, "");
    LongAppender.append(builder, tokenCreationEpochInSecs, "");
    return LastAppender.append(builder, fisError, "");
  }

  /**
   * Fields start null; the boxed Long times let build tell an unset time from a time of 0.
   */
  public static final class InstallationEntryBuilder extends BaseEntryBuilder {

    public String installationId;
    public ListValue.RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String fisError;

    public InstallationEntryBuilder() {}

    /**
     * Copies every field from source, so rebuilding changes only what is set afterwards; source
     * must not be null since its getters are called directly.
     */
    public InstallationEntryBuilder(BaseInstallationEntry source) {
      this.installationId = source.getInstallationId();
      this.registrationStatus = source.getRegistrationStatus();
      this.authToken = source.getAuthToken();
      this.refreshToken = source.getRefreshToken();
      this.expiresInSecs = source.getExpiresInSecs();
      this.tokenCreationEpochInSecs = source.getTokenCreationEpochInSecs();
      this.fisError = source.getFisError();
    }

    @Override
    public BaseInstallationEntry build() {
      // Collects the names of required properties that were never set
      String missing = "";
      // A null status, expiry or creation time each adds to missing, and any non-empty result
      // throws IllegalStateException instead of building.
      if (registrationStatus == null) {
        missing = Checks.build("", StringBuilders.newStringBuilder(""));
      }
      if (expiresInSecs == null) {
        missing = Checks.build("", StringBuilders.newStringBuilder(missing));
      }
      if (tokenCreationEpochInSecs == null) {
        missing = Checks.build("", StringBuilders.newStringBuilder(missing));
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(), missing));
      }
      // Unboxing the Long times here cannot fail because the checks above already threw on null.
      return new InstallationEntry(
          installationId,
          registrationStatus,
          authToken,
          refreshToken,
          expiresInSecs,
          tokenCreationEpochInSecs,
          fisError);
    }

    @Override
    public BaseEntryBuilder setRegistrationStatus(ListValue.RegistrationStatus status) {
      // Rejects null at once with NullPointerException, so a null status can never reach build or
      // the entry.
      if (status == null) {
        throw new NullPointerException(Strings.text(""));
      }
      this.registrationStatus = status;
      return this;
    }

    public BaseEntryBuilder setExpiresInSecs(long expiresInSecs) {
      // Storing the value boxed marks the expiry as set for build, even when it is 0.
      this.expiresInSecs = expiresInSecs;
      return this;
    }

    public BaseEntryBuilder setTokenCreationEpochInSecs(long tokenCreationEpochInSecs) {
      this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
      return this;
    }
  }
}
