package legacy;

/** The base that deprecated holders (compat.deprecated.DeprecatedBaseHolder) extend; it holds nothing itself. */
public class LegacyBase {
}
