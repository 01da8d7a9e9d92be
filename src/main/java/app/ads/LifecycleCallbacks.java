package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * An ad overlay as the overlay activity drives it: the activity's lifecycle, by the stub's transaction codes
 * ({@link NoFlagsBinder}, {@link ListenerProxy3}).
 */
public interface LifecycleCallbacks extends IInterface 
{
	void onSaveState(Bundle savedInstanceState) throws RemoteException;

	void onRestart() throws RemoteException;

	void onStart() throws RemoteException;

	void onResume() throws RemoteException;

	void onPause() throws RemoteException;

	void onResult(Bundle outState) throws RemoteException;

	void onStop2() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onStop() throws RemoteException;

	void onCreateView() throws RemoteException;

	boolean isFinishing() throws RemoteException;

	void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

	void onSessionChanged(IObjectWrapper sessionLifecycle) throws RemoteException;

	void onFinish() throws RemoteException;
}
