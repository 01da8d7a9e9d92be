/*
 * Binder stub that handles transaction code 1 by reading a ParcelFileDescriptor from the incoming
 * parcel and setting it on the delegate's future; other codes return false.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class ParcelFileStub extends BinderBase2
{
	public ParcelFileStub() 
	{
		super(r2.a_2.a(""));
	}

	@Override
	public final boolean dispatchTransaction(final int n, final Parcel parcel1, final Parcel parcel2, final int n2) 
	{
		if(n == TRANSACTION_READ)
		{
			final ParcelFileDescriptor parcelFileDescriptor = ParcelHelper.readParcelable(parcel1, ParcelFileDescriptor.CREATOR);
			// The cast requires every concrete subclass to also be a DelegateHolder2; otherwise
			// this throws ClassCastException.
			SettableFuture.checkState(((DelegateHolder2) this).delegate.delegate.set(parcelFileDescriptor));
			return true;
		}
		return false;
	}
	
	protected static final int TRANSACTION_READ = 1;
}
