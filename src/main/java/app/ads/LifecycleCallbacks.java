package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface LifecycleCallbacks extends IInterface 
{

	void onCreate() throws RemoteException;
	
	void onBackPressed() throws RemoteException;
	
	void onResult(Bundle bundle) throws RemoteException;
	
	void onStop() throws RemoteException;
	
	void onPause() throws RemoteException;
	
	boolean isFinishing() throws RemoteException;

	void onRestart() throws RemoteException;
	
	void onStart() throws RemoteException;
	
	void onResume() throws RemoteException;

	void onRefresh() throws RemoteException;

	void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

	void onSessionChanged(IObjectWrapper sessionLifecycle) throws RemoteException;

	void onSaveState(Bundle outState) throws RemoteException;

	void onDestroy() throws RemoteException;

	
}
