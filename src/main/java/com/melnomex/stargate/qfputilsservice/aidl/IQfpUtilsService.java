package com.melnomex.stargate.qfputilsservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder interface to the utilities service, which copies and removes data folders that the app
 * cannot reach itself. Results come back through the registered IQfpUtilsServiceCallback.
 */
public interface IQfpUtilsService extends IInterface
{
    /**
     * Fallback implementation that does nothing. asBinder returns null, so an instance cannot be
     * sent across processes.
     */
    class Default implements IQfpUtilsService
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public void registerCallback(IQfpUtilsServiceCallback callback) throws RemoteException
        {
        }

        @Override
        public void copyContentsMultipleDirectories(List<String> sourceDirs, List<String> destDirs) throws RemoteException
        {
        }

        @Override
        public void removeContents(String dir) throws RemoteException
        {
        }

        @Override
        public void removeDirectory(String dir) throws RemoteException
        {
        }

        @Override
        public void isSELinuxPermissive(String dir) throws RemoteException
        {
        }
    }

    /**
     * Base class for the receiving side. A subclass implements the interface methods, and
     * onTransact turns incoming parcels into calls on them.
     */
    abstract class Stub extends Binder implements IQfpUtilsService
    {
        private static final String DESCRIPTOR = "com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsService";

        static final int TRANSACTION_registerCallback = 1;

        static final int TRANSACTION_copyContentsMultipleDirectories = 2;

        static final int TRANSACTION_removeContents = 3;

        static final int TRANSACTION_removeDirectory = 4;

        static final int TRANSACTION_isSELinuxPermissive = 5;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder owned by this process yields the Stub itself,
         * so calls run directly without parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IQfpUtilsService asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IQfpUtilsService))
            {
                return ((IQfpUtilsService) iin);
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
                    case TRANSACTION_registerCallback:
                    {
                        data.enforceInterface(descriptor);
                        IQfpUtilsServiceCallback _arg0 = IQfpUtilsServiceCallback.Stub.asInterface(data.readStrongBinder());
                        registerCallback(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_copyContentsMultipleDirectories:
                    {
                        data.enforceInterface(descriptor);
                        List<String> _arg0 = data.createStringArrayList();
                        List<String> _arg1 = data.createStringArrayList();
                        copyContentsMultipleDirectories(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_removeContents:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0 = data.readString();
                        removeContents(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_removeDirectory:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0 = data.readString();
                        removeDirectory(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_isSELinuxPermissive:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0 = data.readString();
                        isSELinuxPermissive(_arg0);
                        reply.writeNoException();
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
        private static class Proxy implements IQfpUtilsService
        {
            public static IQfpUtilsService sDefaultImpl;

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
            public void registerCallback(IQfpUtilsServiceCallback callback) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void copyContentsMultipleDirectories(List<String> sourceDirs, List<String> destDirs) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(sourceDirs);
                    _data.writeStringList(destDirs);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_copyContentsMultipleDirectories, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().copyContentsMultipleDirectories(sourceDirs, destDirs);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeContents(String dir) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dir);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeContents, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().removeContents(dir);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeDirectory(String dir) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dir);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeDirectory, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().removeDirectory(dir);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void isSELinuxPermissive(String dir) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dir);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isSELinuxPermissive, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().isSELinuxPermissive(dir);
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IQfpUtilsService impl)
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

        public static IQfpUtilsService getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    void registerCallback(IQfpUtilsServiceCallback callback) throws RemoteException;

    void copyContentsMultipleDirectories(List<String> sourceDirs, List<String> destDirs) throws RemoteException;

    void removeContents(String dir) throws RemoteException;

    void removeDirectory(String dir) throws RemoteException;

    void isSELinuxPermissive(String dir) throws RemoteException;
}
