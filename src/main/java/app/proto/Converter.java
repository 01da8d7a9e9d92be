/*
 * Base for converters that test a DataSource and map objects to and from field sets.
 */
package app.proto;

public abstract class Converter<T extends Keyed<T>> {
    public abstract boolean matches(DataSource source);

    public abstract void unwrap(Object object);

    public abstract FieldSet<T> wrap(Object obj);
}
