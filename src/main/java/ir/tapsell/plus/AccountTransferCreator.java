package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;

import java.util.ArrayList;
import java.util.HashSet;

public final class AccountTransferCreator implements Parcelable.Creator {
    public AccountTransferCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int iValidateObjectHeader = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        ArrayList arrayListCreateTypedList = null;
        zzs zzsVar = null;
        int iReadIntField = 0;
        int iReadIntField2 = 0;
        while (parcel.dataPosition() < iValidateObjectHeader) {
            int i = parcel.readInt();
            char c = (char) i;
            if (c == '\u0001') {
                iReadIntField = ParcelReader.readIntField(parcel, i);
                hashSet.add(1);
            } else if (c == '\u0002') {
                arrayListCreateTypedList = ParcelReader.readTypedList(parcel, i, zzu.CREATOR);
                hashSet.add(2);
            } else if (c == '\u0003') {
                iReadIntField2 = ParcelReader.readIntField(parcel, i);
                hashSet.add(3);
            } else if (c != '\u0004') {
                ParcelReader.skipUnknownField(parcel, i);
            } else {
                zzsVar = ParcelReader.readParcelable(parcel, i, zzs.CREATOR);
                hashSet.add(4);
            }
        }
        if (parcel.dataPosition() == iValidateObjectHeader) {
            return new zzo(hashSet, iReadIntField, arrayListCreateTypedList, iReadIntField2, zzsVar);
        }
        throw new ParcelReader.ParseException(io.netty.util.internal.SharedHelpers.prefixedInt(iValidateObjectHeader, "Overread allowed size end="), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzo[i];
    }

    public AccountTransferCreator(int i) {
    }
}
