/*
 * Contract for supplying an AdLoader4 result.
 */
package app.ads;

public interface ResultProvider3 {
    AdLoader4 getResult();
}
