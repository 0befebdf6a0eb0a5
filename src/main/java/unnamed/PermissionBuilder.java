/*
 * Holds the state of one runtime permission request: the host activity or fragment, the requested
 * and explained permission sets, and five result sets that start empty. startRequest stores the
 * callback and runs a chain of a rationale dialog handler followed by a settings forward handler.
 * explainReason and requestSettings delegate to a headless InvisibleFragment attached to the
 * host's fragment manager, passing this builder along. All fields are public and mutable, with no
 * synchronization.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.HashSet;
import java.util.Set;

public class PermissionBuilder {
    public FragmentActivity activity;
    public Fragment fragment;
    public Set<String> permissions;
    public boolean alwaysShowRationale;
    public Set<String> explainPermissions;
    public boolean granted;
    public boolean finished;
    public int requestCode;
    public int resultCode;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> forwardPermissions;
    public Set<String> pendingPermissions;
    public Set<String> permanentDeniedPermissions;
    
    public CallbackHandler callbackHandler;
    public RationaleExplainer explainer;
    public SettingsRequester settingsRequester;
    
    public PermissionCallback2 callback;
    
    public Dialog rationaleDialog;
    
    /**
     * When only a fragment is given, the activity is taken from it. If both are null, activity
     * stays null and getFragmentManager throws NullPointerException.
     */
    public PermissionBuilder(FragmentActivity activity, Fragment fragment, Set<String> permissions, boolean alwaysShowRationale, Set<String> explainPermissions) {
        this.granted = false;
        this.finished = false;
        this.requestCode = -1;
        this.resultCode = -1;
        this.grantedPermissions = new HashSet<>();
        this.deniedPermissions = new HashSet<>();
        this.forwardPermissions = new HashSet<>();
        this.pendingPermissions = new HashSet<>();
        this.permanentDeniedPermissions = new HashSet<>();
        this.activity = activity;
        this.fragment = fragment;
        if(this.activity == null && fragment != null) {
            this.activity = fragment.getActivity();
        }
        this.permissions = permissions;
        this.alwaysShowRationale = alwaysShowRationale;
        this.explainPermissions = explainPermissions;
    }
    
    /**
     * Prefers the fragment's child manager, so the helper fragment is tied to that fragment;
     * otherwise it uses the activity's support manager.
     */
    public FragmentManager getFragmentManager() {
        Fragment fragment = this.fragment;
        return fragment != null ? fragment.getChildFragmentManager() : this.activity.getSupportFragmentManager();
    }
    
    /**
     * Hands this builder, the given permissions and the listener to the helper fragment, creating
     * the fragment first if it is absent.
     */
    public void explainReason(Set<String> permissions, RequestListener listener) {
        getInvisibleFragment().齮帄频(this, permissions, listener);
    }
    
    /**
     * The callback is stored before the chain starts. The handlers run in the order they are
     * added, so the rationale dialog handler comes before the settings forward handler.
     */
    public void startRequest(PermissionCallback2 permissionCallback2) {
        this.callback = permissionCallback2;
        RequestChain chain = new RequestChain();
        chain.addRequest(new RationaleDialogHandler(this));
        chain.addRequest(new SettingsForwardHandler(this));
        chain.start();
    }
    
    public void requestSettings(RequestListener listener) {
        getInvisibleFragment().询波(this, listener);
    }
    
    /**
     * Looks up the helper by a fixed tag and reuses it, so repeated calls share one fragment per
     * manager. Otherwise it adds a new one with commitNowAllowingStateLoss, so the fragment is
     * attached before the method returns, even after the host's state was saved.
     */
    public final InvisibleFragment getInvisibleFragment() {
        String tag = "InvisibleFragment";
        FragmentManager fragmentManager = getFragmentManager();
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        
        if (existingFragment != null) {
            // The cast throws ClassCastException if a fragment of another type already holds this
            // tag.
            return (InvisibleFragment) existingFragment;
        }
        
        InvisibleFragment newFragment = new InvisibleFragment();
        fragmentManager.beginTransaction()
                .add(newFragment, tag)
                .commitNowAllowingStateLoss();
        
        return newFragment;
    }
}
