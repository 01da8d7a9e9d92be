package ui;

import android.app.Fragment;

/**
 * The listener told when the user has earned a rewarded ad's reward, for the fragment that showed the ad.
 */
public final class FragmentRef {
    public final Fragment fragment;

    public FragmentRef(Fragment fragment) {
        this.fragment = fragment;
    }
}
