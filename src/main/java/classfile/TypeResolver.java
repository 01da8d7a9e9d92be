package classfile;

// The constant pool of a class being written: the index of a type name, and the constant at an index.
public interface TypeResolver {
    int evaluate(String typeName);

    Object getConstant(int index);
}
