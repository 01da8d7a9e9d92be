package app.ads;

public interface ValueSource {

	Object getRawValue();
	ValueDescriptor getValue();
}
