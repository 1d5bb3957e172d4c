package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the external side of the fingerprint service, which answers configuration
 * queries. Stub is the receiving side and Proxy the calling side.
 */
public interface IQtiFingerprintExternal extends IInterface
{
    /**
     * Fallback implementation that does nothing. asBinder returns null, so an instance cannot be
     * sent across processes.
     */
    class Default implements IQtiFingerprintExternal
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public String getConfigValue(String key) throws RemoteException
        {
            return null;
        }
    }

    /**
     * Base class for the receiving side. A subclass implements the interface methods, and
     * onTransact turns incoming parcels into calls on them.
     */
    abstract class Stub extends Binder implements IQtiFingerprintExternal
    {
        private static final String DESCRIPTOR = "com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintExternal";

        static final int TRANSACTION_getConfigValue = 1;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder owned by this process yields the Stub itself,
         * so calls run directly without parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IQtiFingerprintExternal asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IQtiFingerprintExternal))
            {
                return ((IQtiFingerprintExternal) iin);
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
            if (code != INTERFACE_TRANSACTION)
            {
                switch (code)
                {
                    case TRANSACTION_getConfigValue:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0 = data.readString();
                        String _result = getConfigValue(_arg0);
                        reply.writeNoException();
                        reply.writeString(_result);
                        return true;
                    }
                }
            }
            else
            {
                reply.writeString(descriptor);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. Each method writes the interface token, then its arguments
         * in a fixed order, and sends one blocking transaction.
         */
        private static class Proxy implements IQtiFingerprintExternal
        {
            public static IQtiFingerprintExternal sDefaultImpl;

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
            public String getConfigValue(String key) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getConfigValue, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getConfigValue(key);
                    }
                    _reply.readException();
                    _Result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }
        }

        public static boolean setDefaultImpl(IQtiFingerprintExternal impl)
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

        public static IQtiFingerprintExternal getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    String getConfigValue(String key) throws RemoteException;
}
