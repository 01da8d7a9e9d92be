/*
 * Builder for KeysetMessage, which both constructors seed with the message's default instance.
 */
package app.ads;

import app.support.CoreHelpers;

public final class ConfigBuilder2 extends MessageBuilder2<KeysetMessage, ConfigBuilder2> {
	public ConfigBuilder2(CoreHelpers coreHelpers) {
		super(KeysetMessage.defaultInstance());
	}

	public ConfigBuilder2() {
		super(KeysetMessage.defaultInstance());
	}
}
