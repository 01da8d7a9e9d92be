/*
 * Deprecated subclass of LegacyBase that adds no members.
 */
package compat.deprecated;

import legacy.LegacyBase;

@Deprecated
public class DeprecatedBaseHolder extends LegacyBase {
}
