package unnamed;

/** A dotted, fully qualified name ("" is the root package). */
public final class FqName {
    public final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    public FqName child(Name name) {
        return new FqName(isRoot() ? name.asString() : fqName + "." + name.asString());
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    public String asString() {
        return fqName;
    }

    @Override
    public String toString() {
        return fqName;
    }
}
