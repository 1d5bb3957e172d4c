/*
 * Defines a binder interface with two calls, enableIvv and startFPStatsListening, each returning
 * an int, together with the classes that carry them across processes. A caller turns an IBinder
 * into the interface with Stub.asInterface; in another process that yields a Proxy. The Proxy
 * writes the interface token and arguments into a parcel, transacts with a numeric code, and reads
 * back an exception marker and then the int. Stub.onTransact reads the same items in the same
 * order and dispatches on the code. A process-wide default implementation, set once through
 * setDefaultImpl, answers a Proxy call when transact returns false.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the internal side of the fingerprint service, which turns on IVV logging
 * and reports statistics to a registered callback. Stub is the receiving side and Proxy the
 * calling side.
 */
public interface IQtiFingerprintInternal extends IInterface
{
    /**
     * Fallback implementation that does nothing. asBinder returns null, so an instance cannot be
     * sent across processes.
     */
    class Default implements IQtiFingerprintInternal
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public int enableIvv() throws RemoteException
        {
            return 0;
        }

        @Override
        public int startFPStatsListening(IQtiFingerprintCallback callback) throws RemoteException
        {
            return 0;
        }
    }

    /**
     * Base class for the receiving side. A subclass implements the interface methods, and
     * onTransact turns incoming parcels into calls on them.
     */
    abstract class Stub extends Binder implements IQtiFingerprintInternal
    {
        /**
         * This is the token each Proxy call writes first and that enforceInterface checks on
         * receipt, so both sides must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintInternal";

        /**
         * Transaction codes are part of the wire contract: the Proxy sends them and onTransact
         * switches on them, so both ends must number them alike.
         */
        static final int TRANSACTION_enableIvv = 1;

        static final int TRANSACTION_startFPStatsListening = 2;

        public Stub()
        {
            // Registers this object under DESCRIPTOR, which lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder owned by this process yields the Stub itself,
         * so calls run directly without parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IQtiFingerprintInternal asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IQtiFingerprintInternal))
            {
                return ((IQtiFingerprintInternal) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the framework's request for the descriptor, and it is
            // answered without any token check.
            if (code != INTERFACE_TRANSACTION)
            {
                switch (code)
                {
                    case TRANSACTION_enableIvv:
                    {
                        // Throws SecurityException if the caller wrote a different interface
                        // token, so the call never reaches enableIvv.
                        data.enforceInterface(descriptor);
                        int _result = enableIvv();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_startFPStatsListening:
                    {
                        data.enforceInterface(descriptor);
                        // The callback arrives as a strong binder, the counterpart of
                        // writeStrongBinder in the Proxy, and is turned back into the callback
                        // type before the call.
                        IQtiFingerprintCallback _arg0 = IQtiFingerprintCallback.Stub.asInterface(data.readStrongBinder());
                        int _result = startFPStatsListening(_arg0);
                        // writeNoException must precede the result, because the Proxy calls
                        // readException first and only then readInt; any other order would misread
                        // the reply.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                }
            }
            else
            {
                reply.writeString(descriptor);
                return true;
            }
            // Codes that no case handles go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. Each method writes the interface token, then its arguments
         * in a fixed order, and sends one blocking transaction.
         */
        private static class Proxy implements IQtiFingerprintInternal
        {
            /**
             * Static and shared by every Proxy of this interface in the process; setDefaultImpl
             * assigns it at most once.
             */
            public static IQtiFingerprintInternal sDefaultImpl;

            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public int enableIvv() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_enableIvv, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation was set, is the call answered
                    // locally. Otherwise the reply is read as usual.
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().enableIvv();
                    }
                    // Rethrows an exception the service reported through the reply before the int
                    // is read, mirroring writeNoException on the receiving side.
                    _reply.readException();
                    _Result = _reply.readInt();
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws, and also on the early return to the default
                    // implementation.
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }

            @Override
            public int startFPStatsListening(IQtiFingerprintCallback callback) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the receiving side reads
                    // back as null.
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startFPStatsListening, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().startFPStatsListening(callback);
                    }
                    _reply.readException();
                    _Result = _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }
        }

        /**
         * Throws once an implementation is already set. A null argument sets nothing and returns
         * false, so a later call may still succeed.
         */
        public static boolean setDefaultImpl(IQtiFingerprintInternal impl)
        {
            if (Proxy.sDefaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IQtiFingerprintInternal getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    int enableIvv() throws RemoteException;

    int startFPStatsListening(IQtiFingerprintCallback callback) throws RemoteException;
}
