/*
 * Works like BaseSavedStateCreator: readState restores a Preference.BaseSavedState from a Parcel,
 * and newStateArray returns an array of that type holding size null slots.
 */
package es.welvarel.goldenclock;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

class BaseSavedStateCreatorTwo implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel parcel) 
	{
		return null;
	}

	public Preference.BaseSavedState readState(Parcel parcel)
	{
		return new Preference.BaseSavedState(parcel);
	}

	@Override
	public Object[] newArray(int size)
	{
		return null;
	}

	public Preference.BaseSavedState[] newStateArray(int size)
	{
		return new Preference.BaseSavedState[size];
	}
}
