package unnamed;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.fragment.EmptyFragment;

/**
 * The native tab pages of the store, game and message modules. None of these modules is part of this app,
 * so each tab gets the empty page.
 */
public class FragmentFactory {

    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public Fragment createStoreFragment() {
        return new EmptyFragment();
    }

    public Fragment createGameFragment() {
        return new EmptyFragment();
    }

    public Fragment createMessageFragment() {
        return new EmptyFragment();
    }
}
