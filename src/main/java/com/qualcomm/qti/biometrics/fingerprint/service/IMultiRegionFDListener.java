/*
 * Defines a Binder listener contract with two callbacks, one carrying an optional
 * MultiRegionFDData and one carrying two ints, plus a set of int status codes. Stub is the
 * receiving side: asInterface returns the local object when the binder was registered in this
 * process, and otherwise wraps the binder in a Proxy; onTransact unpacks each incoming parcel and
 * calls the matching method. Proxy is the sending side: it writes the interface token and the
 * arguments in the order Stub reads them, waits for the reply and rethrows any exception written
 * into it. A process-wide default implementation can be set once, and it takes a call when
 * transact returns false.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiRegionFDListener extends IInterface {
    /**
     * Codes for the two ints of onStatus; nothing in this interface checks that a received value
     * is one of them.
     */
    public static final int QFP_MRFD_SUCCESS = 0;
    public static final int QFP_MRFD_FAILURE = 1;
    public static final int QFP_MRFD_STARTED = 11;
    public static final int QFP_MRFD_STOPPED = 12;
    public static final int QFP_MRFD_NOT_IMPLEMENTED = 13;
    public static final int QFP_MRFD_GET_FD_DATA_FAILURE = 14;
    public static final int QFP_MRFD_UNKNOWN = 15;

    /**
     * fdRet may be null: Proxy then sends a 0 flag in place of the object, and the receiving Stub
     * passes null on.
     */
    public void onFingerDetected(MultiRegionFDData fdRet) throws RemoteException;

    public void onStatus(int status, int result) throws RemoteException;

    public static abstract class Stub extends Binder implements IMultiRegionFDListener {
        /**
         * Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both ends must use the same string or the call fails.
         */
        private static final String DESCRIPTOR = "com.qualcomm.qti.biometrics.fingerprint.service.IMultiRegionFDListener";

        /**
         * Proxy and onTransact must agree on each number; renumbering only one side would send
         * calls to the wrong method.
         */
        static final int TRANSACTION_onFingerDetected = 1;
        static final int TRANSACTION_onStatus = 2;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface implements this type is
         * returned as is, so in-process calls skip parceling. Any other binder gets a new Proxy.
         */
        public static IMultiRegionFDListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof IMultiRegionFDListener)) {
                return new Proxy(iBinder);
            }
            return (IMultiRegionFDListener) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers a descriptor query and does not
            // enforce the interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Unknown codes go to Binder.onTransact. TRANSACTION_onFingerDetected has no body
            // inside the switch and leaves it, so the statements after the switch handle it.
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case TRANSACTION_onStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // status is read before result, the order Proxy.onStatus writes them.
                    this.onStatus(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFingerDetected:
            }
            data.enforceInterface(DESCRIPTOR);
            // A leading 0 means Proxy sent null; any other value means a MultiRegionFDData follows
            // in the parcel.
            MultiRegionFDData multiRegionFDData = data.readInt() != 0 ? MultiRegionFDData.CREATOR.createFromParcel(data) : null;
            this.onFingerDetected(multiRegionFDData);
            // Writing no exception lets readException in Proxy return normally.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IMultiRegionFDListener {
            /**
             * Static, so one value is shared by every Proxy of this interface; it is reached
             * through Stub.setDefaultImpl and getDefaultImpl.
             */
            public static IMultiRegionFDListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFingerDetected(MultiRegionFDData fdRet) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (fdRet != null) {
                        _data.writeInt(1);
                        fdRet.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With flags 0 the call is synchronous, so _reply holds the receiver's answer
                    // on return. If transact returns false and a default impl is set, that impl
                    // takes the call and the reply is not read.
                    if (!mRemote.transact(Stub.TRANSACTION_onFingerDetected, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFingerDetected(fdRet);
                        return;
                    }
                    // Rethrows an exception that the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStatus(int status, int result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeInt(result);
                    if (!mRemote.transact(Stub.TRANSACTION_onStatus, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStatus(status, result);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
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
        public static boolean setDefaultImpl(IMultiRegionFDListener iMultiRegionFDListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iMultiRegionFDListener != null) {
                Proxy.sDefaultImpl = iMultiRegionFDListener;
                return true;
            }
            return false;
        }

        public static IMultiRegionFDListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    /**
     * Every method here does nothing, and asBinder returns null, so this object has no binder to
     * send to another process.
     */
    public static class Default implements IMultiRegionFDListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFingerDetected(MultiRegionFDData fdRet) throws RemoteException {}

        @Override
        public void onStatus(int status, int result) throws RemoteException {}

    }
}
