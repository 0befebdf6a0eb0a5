/*
 * Pairs a PermissionBuilder with a RequestListener in two public, mutable fields.
 */
package unnamed;

public class ViewImagesPair {
    public PermissionBuilder view;
    public RequestListener imageList;

    public ViewImagesPair(PermissionBuilder tab, RequestListener imgs) {
        view = tab;
        imageList = imgs;
    }
}
