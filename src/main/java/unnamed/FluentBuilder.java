/*
 * Abstract fluent builder whose option setters each return a builder, so calls can be chained;
 * self() is final and returns this same instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class FluentBuilder extends ApiType {
    public FluentBuilder() {
        super(null);
    }

    public FluentBuilder(ConstructorMarker marker) {
        // The marker argument is ignored; construction always goes through the no-argument
        // constructor.
        this();
    }

    @NotNull
    abstract public FluentBuilder withFirst(@NotNull FirstOption firstOption);

    @NotNull
    abstract public FluentBuilder withSecond(@NotNull SecondOption secondOption);

    @NotNull
    abstract public FluentBuilder withFlag(boolean option);

    @Override
    @NotNull
    final public FluentBuilder self() {
        return this;
    }
}
