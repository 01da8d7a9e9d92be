/*
 * Plain holder for a key and two VersionInfo values, either of which may be null.
 */
package app.ads;

import javax.annotation.Nullable;

public final class ResponseInfo
{
	public final String key;
	@Nullable
	public final VersionInfo primary;
	@Nullable
	public final VersionInfo secondary;
	
	public ResponseInfo(String key, @Nullable VersionInfo primary, @Nullable VersionInfo secondary)
	{
		this.key = key;
		this.primary = primary;
		this.secondary = secondary;
	}
}
