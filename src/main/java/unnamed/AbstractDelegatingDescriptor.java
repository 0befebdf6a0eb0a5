/*
 * Descriptor base that forwards its name to a wrapped DelegateDescriptor and builds its normalized
 * form by passing the delegate's normalized result through VisibilityUtils.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDelegatingDescriptor extends BaseDescriptor {
   @NotNull
   public final DelegateDescriptor delegate;

   @Override
   @NotNull
   public String getName() {
      return this.getDelegate().getName();
   }

   @Override
   @NotNull
   public BaseDescriptor normalize() {
      // Normalization always starts from the delegate, not from this object's own state.
      BaseDescriptor visibility = VisibilityUtils.toDescriptorVisibility(this.getDelegate().normalize());
      return visibility;
   }

   @Override
   @NotNull
   public DelegateDescriptor getDelegate() {
      return this.delegate;
   }

   public AbstractDelegatingDescriptor(@NotNull DelegateDescriptor delegate) {
      super();
      this.delegate = delegate;
   }
}
