package app.ads;

/** Base for key managers typed by a private and a public key proto. */
public abstract class KeyTypeManager4<KeyProtoT extends Key2, PublicKeyProtoT extends Key2>
    extends KeyTypeInfo {

  @SafeVarargs
  public KeyTypeManager4(
      Class keyProtoClass, PrimitiveFactory... primitiveFactories) {
    super(keyProtoClass, primitiveFactories);
  }
}
