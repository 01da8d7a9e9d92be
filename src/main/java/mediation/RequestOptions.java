package mediation;

/** The targeting of a native ad request, with whether the user opted out of personalised ads. */
public interface RequestOptions extends MediationAdRequest {
    boolean isOptOut();
}
