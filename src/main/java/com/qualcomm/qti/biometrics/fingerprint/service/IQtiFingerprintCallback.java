/*
 * Delivers callback events named match, error, status, enroll, remove, enumerate, remove-user,
 * capture-debug-data and capture across Binder. Every call is one-way: Proxy packs the interface
 * token and the arguments into one parcel and sends it with FLAG_ONEWAY and no reply parcel, so
 * the caller does not wait for the receiver and gets no exception back from it. On the receiving
 * side, Stub.onTransact checks the token, reads the arguments in the order Proxy wrote them and
 * calls the matching method, writing nothing to the reply. asInterface picks between the local
 * object and a Proxy. A process-wide default implementation, set once, takes a call when transact
 * returns false.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQtiFingerprintCallback extends IInterface {
    /**
     * The argument order fixes the parcel layout: Proxy writes int, String, long, byte[], byte[]
     * and onTransact reads them back in that same order.
     */
    public void onMatch(int fingerId, String user_pin, long authId,
                        byte[] hat, byte[] derivedKey)
            throws RemoteException;
    public void onError(int error) throws RemoteException;
    public void onStatus(int status, byte[] msg) throws RemoteException;
    public void onEnroll(String user_pin, int fingerId, int remaining)
            throws RemoteException;
    public void onRemove(String user_pin,int fingerId) throws RemoteException;
    public void onEnumerate(String user_pin,int fingerId,int remaining)
            throws RemoteException;
    public void onRemoveUser(String user_pin) throws RemoteException;
    /**
     * The array travels as a typed array and is rebuilt on the receiver through DebugData.CREATOR,
     * so DebugData must be Parcelable with a matching CREATOR.
     */
    public void onCaptureDebugData(DebugData[] debugData) throws RemoteException;
    /**
     * size and quality are passed through as given; nothing here compares size with the length of
     * image.
     */
    public void onCapture(int size,int quality,byte[] image) throws RemoteException;

    public static abstract class Stub extends Binder implements IQtiFingerprintCallback {
        /**
         * Proxy writes this string as the token and onTransact checks it with enforceInterface, so
         * a caller using a different string is refused.
         */
        private static final String DESCRIPTOR = "com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintCallback";

        /**
         * Codes 1 to 9 map one-to-one onto the nine event methods, and Proxy and onTransact must
         * use the same number for each.
         */
        static final int TRANSACTION_onMatch = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onStatus = 3;
        static final int TRANSACTION_onEnroll = 4;
        static final int TRANSACTION_onRemove = 5;
        static final int TRANSACTION_onEnumerate = 6;
        static final int TRANSACTION_onRemoveUser = 7;
        static final int TRANSACTION_onCaptureDebugData = 8;
        static final int TRANSACTION_onCapture = 9;

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this object
         * for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface implements this type is
         * returned directly. Any other binder is wrapped in a new Proxy.
         */
        public static IQtiFingerprintCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof IQtiFingerprintCallback)) {
                return new Proxy(iBinder);
            }
            return (IQtiFingerprintCallback) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Unknown codes go to Binder.onTransact. TRANSACTION_onMatch has no body inside the
            // switch and leaves it, so the statements after the switch handle it.
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case TRANSACTION_onCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    // No case writes to reply, because Proxy sends every call one-way with no
                    // reply parcel.
                    this.onCapture(data.readInt(), data.readInt(), data.createByteArray());
                    return true;
                }
                case TRANSACTION_onCaptureDebugData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the element count and then each element, as Proxy.onCaptureDebugData
                    // wrote them with writeTypedArray.
                    DebugData[] debugDataArray = data.createTypedArray(DebugData.CREATOR);
                    this.onCaptureDebugData(debugDataArray);
                    return true;
                }
                case TRANSACTION_onRemoveUser: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onRemoveUser(data.readString());
                    return true;
                }
                case TRANSACTION_onEnumerate: {
                    data.enforceInterface(DESCRIPTOR);
                    // onEnumerate and onEnroll share the same String, int, int layout, so only the
                    // transaction code decides which one runs.
                    this.onEnumerate(data.readString(), data.readInt(), data.readInt());
                    return true;
                }
                case TRANSACTION_onRemove: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onRemove(data.readString(), data.readInt());
                    return true;
                }
                case TRANSACTION_onEnroll: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onEnroll(data.readString(), data.readInt(), data.readInt());
                    return true;
                }
                case TRANSACTION_onStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStatus(data.readInt(), data.createByteArray());
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onError(data.readInt());
                    return true;
                }
                case TRANSACTION_onMatch:
            }
            data.enforceInterface(DESCRIPTOR);
            // Reads fingerId, user_pin, authId, hat and derivedKey in the order Proxy.onMatch
            // wrote them; reading one field out of turn would shift every later value.
            this.onMatch(data.readInt(), data.readString(), data.readLong(),
                    data.createByteArray(), data.createByteArray());
            return true;
        }

        private static class Proxy implements IQtiFingerprintCallback {
            /**
             * Static, so it is shared by every Proxy of this interface and set through
             * Stub.setDefaultImpl.
             */
            public static IQtiFingerprintCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMatch(int fingerId, String user_pin, long authId,
                                byte[] hat, byte[] derivedKey) throws RemoteException {
                // Only a request parcel is obtained, because a one-way call has no reply to read.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fingerId);
                    _data.writeString(user_pin);
                    _data.writeLong(authId);
                    _data.writeByteArray(hat);
                    _data.writeByteArray(derivedKey);
                    // FLAG_ONEWAY: transact returns without waiting for the receiver, so
                    // no reply parcel is used and no exception is read back. If transact returns
                    // false, the default impl, if set, takes the call.
                    if (!mRemote.transact(Stub.TRANSACTION_onMatch, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onMatch(fingerId, user_pin, authId, hat, derivedKey);
                        return;
                    }
                } finally {
                    // The finally block returns the parcel to the pool on every path, including
                    // the early return to the default impl.
                    _data.recycle();
                }
            }

            @Override
            public void onError(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    // Same one-way send as onMatch: a false result from transact hands the call to
                    // the default impl, if one is set.
                    if (!mRemote.transact(Stub.TRANSACTION_onError, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(error);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onStatus(int status, byte[] msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // msg is written as a length-prefixed byte array and read back by
                    // createByteArray in onTransact.
                    _data.writeByteArray(msg);
                    if (!mRemote.transact(Stub.TRANSACTION_onStatus, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStatus(status, msg);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onEnroll(String user_pin, int fingerId, int remaining) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The String goes first, then fingerId and remaining, matching the String,
                    // int, int read order in onTransact.
                    _data.writeString(user_pin);
                    _data.writeInt(fingerId);
                    _data.writeInt(remaining);
                    if (!mRemote.transact(Stub.TRANSACTION_onEnroll, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEnroll(user_pin, fingerId, remaining);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onRemove(String user_pin, int fingerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // user_pin is written before fingerId because onTransact reads the String
                    // first.
                    _data.writeString(user_pin);
                    _data.writeInt(fingerId);
                    if (!mRemote.transact(Stub.TRANSACTION_onRemove, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRemove(user_pin, fingerId);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onEnumerate(String user_pin, int fingerId, int remaining) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(user_pin);
                    _data.writeInt(fingerId);
                    _data.writeInt(remaining);
                    if (!mRemote.transact(Stub.TRANSACTION_onEnumerate, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEnumerate(user_pin, fingerId, remaining);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onRemoveUser(String user_pin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(user_pin);
                    // If transact returns false with no default impl set, the method simply
                    // returns and the event is dropped without an error.
                    if (!mRemote.transact(Stub.TRANSACTION_onRemoveUser, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRemoveUser(user_pin);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCaptureDebugData(DebugData[] debugData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedArray writes the count and then each element through
                    // DebugData.writeToParcel with flag 0, matching createTypedArray on the
                    // receiving side.
                    _data.writeTypedArray(debugData, 0);
                    if (!mRemote.transact(Stub.TRANSACTION_onCaptureDebugData, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCaptureDebugData(debugData);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCapture(int size, int quality, byte[] image) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(size);
                    _data.writeInt(quality);
                    // image comes last, after the two ints, matching the int, int, byte[] order
                    // that onTransact reads.
                    _data.writeByteArray(image);
                    if (!mRemote.transact(Stub.TRANSACTION_onCapture, _data, null, IBinder.FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCapture(size, quality, image);
                        return;
                    }
                } finally {
                    // Recycled in finally so that an exception thrown by transact does not leak
                    // the parcel.
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * The default impl can be set only once: once a value is stored, any further call throws,
         * even with null. A first call with null returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IQtiFingerprintCallback iQtiFingerprintCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iQtiFingerprintCallback != null) {
                Proxy.sDefaultImpl = iQtiFingerprintCallback;
                return true;
            }
            return false;
        }

        public static IQtiFingerprintCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    /**
     * Every callback is empty and asBinder returns null, so this object can serve as an in-process
     * fallback but cannot be sent over Binder.
     */
    public static class Default implements IQtiFingerprintCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onMatch(int fingerId, String user_pin, long authId,
                            byte[] hat, byte[] derivedKey) throws RemoteException {}

        @Override
        public void onError(int error) throws RemoteException {}

        @Override
        public void onStatus(int status, byte[] msg) throws RemoteException {}

        @Override
        public void onEnroll(String user_pin, int fingerId, int remaining) throws RemoteException {}

        @Override
        public void onRemove(String user_pin, int fingerId) throws RemoteException {}

        @Override
        public void onEnumerate(String user_pin, int fingerId, int remaining) throws RemoteException {}

        @Override
        public void onRemoveUser(String user_pin) throws RemoteException {}

        @Override
        public void onCaptureDebugData(DebugData[] debugData) throws RemoteException {}

        @Override
        public void onCapture(int size, int quality, byte[] image) throws RemoteException {}

    }
}
