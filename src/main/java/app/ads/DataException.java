/*
 * Checked IOException subtype with no fields or constructors of its own.
 */
package app.ads;

import java.io.IOException;

public final class DataException extends IOException {}
