package unnamed;

/** A qualified name not yet checked to be safe; {@link #toSafe()} makes it a FqName. */
public final class FqNameUnsafe {
    public final String fqName;

    public FqNameUnsafe(String fqName) {
        this.fqName = fqName;
    }

    public FqNameUnsafe child(Name name) {
        return new FqNameUnsafe(fqName.isEmpty() ? name.asString() : fqName + "." + name.asString());
    }

    public FqName toSafe() {
        return new FqName(fqName);
    }
}
