/*
 * Maps lifecycle calls onto full-screen content callbacks. stop reports dismissal, release reports
 * the content shown, and setListener reports a show failure built from the parcel. addCallback
 * shows a short toast in the fragment's activity. setMode and pause do nothing, and a null field
 * skips its call.
 */
package app.ads;

import android.widget.Toast;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.fragment.ComicFragment;

import ads.FullScreenContentCallback;
import ui.FragmentRef;

public final class RewardPresenter extends AdsIdentityStub {
  public FullScreenContentCallback presenter;
  public FragmentRef fragmentHolder;

  @Override
  public final void setMode(int index) {

  }

  @Override
  public final void pause() {

  }

  @Override
  public final void stop() {
    if (this.presenter != null) {
      this.presenter.onAdDismissedFullScreenContent();
    }
  }

  @Override
  public final void release() {
    if (this.presenter != null) {
      this.presenter.onAdShowedFullScreenContent();
    }
  }

  @Override
  public final void setListener(AdParcelable adsParcel) {
    if (this.presenter != null) {
      this.presenter.onAdFailedToShowFullScreenContent(adsParcel.toError());
    }
  }

  @Override
  public final void addCallback(PlayerCallback container) {
    if (this.fragmentHolder != null) {
      // The held fragment must be a ComicFragment, or this cast throws ClassCastException.
      ComicFragment comicListFragment = (ComicFragment) this.fragmentHolder.fragment;
      Toast.makeText(comicListFragment.getActivity(), R.string.reward_the_author, Toast.LENGTH_SHORT).show();
    }
  }
}
