package app.installation.store;

/** Holds the registration states an installation entry can be in. */
public final class ListValue {
  public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
  }
}
