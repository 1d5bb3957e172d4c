/*
 * Defines a binder callback with six void notifications, two of which also carry a feature string,
 * an int result and a list of strings. A caller gets an implementation through Stub.asInterface.
 * In the callback's own process that is the Stub itself; elsewhere it is a Proxy that writes the
 * interface token and the arguments into a Parcel and sends them under a numbered transaction. On
 * the receiving side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the subclass's method. If the remote side does not handle a code, a Proxy can route
 * the call to a process-wide default that is set once through setDefaultImpl.
 */
package com.melnomex.stargate.qfputilsservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder interface through which the utilities service reports the results of its operations.
 */
public interface IQfpUtilsServiceCallback extends IInterface
{
    /**
     * Fallback implementation that does nothing. asBinder returns null, so an instance cannot be
     * sent across processes.
     */
    class Default implements IQfpUtilsServiceCallback
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        /**
         * Each callback here has an empty body, so a Default swallows every notification,
         * including onFailure and onError.
         */
        @Override
        public void onSuccess() throws RemoteException
        {
        }

        @Override
        public void onFailure() throws RemoteException
        {
        }

        @Override
        public void onError(String feature, int result, List<String> msg) throws RemoteException
        {
        }

        @Override
        public void onOutput(String feature, int result, List<String> msg) throws RemoteException
        {
        }

        @Override
        public void onSELinuxEnforcing() throws RemoteException
        {
        }

        @Override
        public void onSELinuxPermissive() throws RemoteException
        {
        }
    }

    /**
     * Base class for the receiving side. A subclass implements the interface methods, and
     * onTransact turns incoming parcels into calls on them.
     */
    abstract class Stub extends Binder implements IQfpUtilsServiceCallback
    {
        /**
         * Interface token that every Proxy call writes first and that enforceInterface checks in
         * onTransact. attachInterface also registers a local Stub under it, so both processes must
         * use the identical string.
         */
        private static final String DESCRIPTOR = "com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsServiceCallback";

        /**
         * Transaction codes run from 1 to 6 in declaration order. Proxy sends these numbers and
         * onTransact dispatches on them, so both ends must agree on every value.
         */
        static final int TRANSACTION_onSuccess = 1;

        static final int TRANSACTION_onFailure = 2;

        static final int TRANSACTION_onError = 3;

        static final int TRANSACTION_onOutput = 4;

        static final int TRANSACTION_onSELinuxEnforcing = 5;

        static final int TRANSACTION_onSELinuxPermissive = 6;

        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface, as called in
            // asInterface, returns the Stub itself for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder owned by this process yields the Stub itself,
         * so calls run directly without parceling. Any other binder is wrapped in a new Proxy.
         */
        public static IQfpUtilsServiceCallback asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test stops a local interface of another type that is registered under
            // this descriptor from being cast; such a binder is wrapped in a Proxy instead.
            if (((iin != null)) && (iin instanceof IQfpUtilsServiceCallback))
            {
                return ((IQfpUtilsServiceCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            // A Stub is its own Binder, so this instance is the object handed to another process.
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
                    case TRANSACTION_onSuccess:
                    {
                        // enforceInterface throws SecurityException when the token the caller
                        // wrote is not DESCRIPTOR, so the method below does not run for a
                        // mismatched interface.
                        data.enforceInterface(descriptor);
                        onSuccess();
                        // Writes the no-exception header that the Proxy's readException reads
                        // after transact returns.
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_onFailure:
                    {
                        data.enforceInterface(descriptor);
                        onFailure();
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_onError:
                    {
                        data.enforceInterface(descriptor);
                        // Reads must follow the Proxy's write order exactly: string, then int,
                        // then string list. A null string or a null list written by the caller
                        // arrives here as null.
                        String _arg0 = data.readString();
                        int _arg1 = data.readInt();
                        List<String> _arg2 = data.createStringArrayList();
                        onError(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_onOutput:
                    {
                        data.enforceInterface(descriptor);
                        // Same parcel layout as onError; the two differ only in transaction code
                        // and target method.
                        String _arg0 = data.readString();
                        int _arg1 = data.readInt();
                        List<String> _arg2 = data.createStringArrayList();
                        onOutput(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_onSELinuxEnforcing:
                    {
                        data.enforceInterface(descriptor);
                        onSELinuxEnforcing();
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_onSELinuxPermissive:
                    {
                        data.enforceInterface(descriptor);
                        onSELinuxPermissive();
                        reply.writeNoException();
                        return true;
                    }
                }
            }
            else
            {
                // The descriptor query is answered by writing the descriptor into the reply,
                // without checking any token.
                reply.writeString(descriptor);
                return true;
            }
            // Codes not listed above go to Binder.onTransact. It returns false for a code it does
            // not handle, and the Proxy sees that as a false result from transact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. Each method writes the interface token, then its arguments
         * in a fixed order, and sends one blocking transaction.
         */
        private static class Proxy implements IQfpUtilsServiceCallback
        {
            /**
             * Fallback shared by every Proxy in the process. It is set only through
             * Stub.setDefaultImpl and used only after transact returns false.
             */
            public static IQfpUtilsServiceCallback sDefaultImpl;

            /**
             * Binder of the remote callback. asBinder returns it, so asInterface on it again
             * yields a new Proxy over the same object.
             */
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
            public void onSuccess() throws RemoteException
            {
                // Both parcels come from the framework pool and are returned in the finally block,
                // including when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call: the thread blocks until the remote
                    // onTransact returns and the reply is filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. If a
                    // default is set, the call goes to it locally, and the reply, which the remote
                    // side never filled, is not read.
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().onSuccess();
                        return;
                    }
                    // Rethrows an exception that the remote side parceled into the reply. When
                    // transact returned false and no default is set, the reply is empty,
                    // readException returns without throwing, and the call ends having done
                    // nothing.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().onFailure();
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
            public void onError(String feature, int result, List<String> msg) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order feature, result, msg is the contract with the onError case
                    // in onTransact.
                    _data.writeString(feature);
                    _data.writeInt(result);
                    _data.writeStringList(msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        // The default receives the caller's original arguments, not values read
                        // back from a parcel.
                        Stub.getDefaultImpl().onError(feature, result, msg);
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
            public void onOutput(String feature, int result, List<String> msg) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same order as onError; only the transaction code differs.
                    _data.writeString(feature);
                    _data.writeInt(result);
                    _data.writeStringList(msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onOutput, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().onOutput(feature, result, msg);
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
            public void onSELinuxEnforcing() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSELinuxEnforcing, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().onSELinuxEnforcing();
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
            public void onSELinuxPermissive() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same pattern as onSuccess, with only the transaction code changed.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSELinuxPermissive, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        Stub.getDefaultImpl().onSELinuxPermissive();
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

        /**
         * Allows exactly one non-null default per process. For example, setDefaultImpl(null)
         * returns false and leaves the default unset; setDefaultImpl(a) then returns true; any
         * later call, even with null, throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IQfpUtilsServiceCallback impl)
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

        /**
         * Returns null until setDefaultImpl succeeds. Each Proxy method checks it only after
         * transact returns false.
         */
        public static IQfpUtilsServiceCallback getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * These methods are declared in the same order as transaction codes 1 to 6 in Stub.
     */
    void onSuccess() throws RemoteException;

    void onFailure() throws RemoteException;

    /**
     * On the receiving side, msg arrives as null if the caller passed null, and likewise for
     * feature.
     */
    void onError(String feature, int result, List<String> msg) throws RemoteException;

    void onOutput(String feature, int result, List<String> msg) throws RemoteException;

    void onSELinuxEnforcing() throws RemoteException;

    void onSELinuxPermissive() throws RemoteException;
}
