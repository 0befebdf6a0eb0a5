package unnamed;

/** One segment of a qualified name. */
public final class Name {
    public final String name;

    private Name(String name) {
        this.name = name;
    }

    public static Name identifier(String name) {
        return new Name(name);
    }

    public String asString() {
        return name;
    }
}
