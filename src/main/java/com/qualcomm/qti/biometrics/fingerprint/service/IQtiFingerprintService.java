/*
 * Defines a cross-process fingerprint service contract and the Binder plumbing that carries its
 * calls between processes. A client turns an IBinder into an IQtiFingerprintService with
 * Stub.asInterface and gets either the local object itself or a Proxy. The Proxy packs each call
 * into a Parcel, sends it with a numeric transaction code and unpacks the int, String or
 * parcelable reply. On the service side, Stub.onTransact reads the same fields in the same order,
 * calls the abstract method that a concrete Stub subclass supplies, and writes the result back.
 * Default gives an implementation that returns 0 or null, and Stub holds one process-wide fallback
 * that proxies use when a transaction goes unhandled remotely.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Every method except asBinder declares RemoteException. A Proxy call can fail in the transport,
 * or it can rethrow an exception that the service reported in its reply.
 */
public interface IQtiFingerprintService extends IInterface
{
    /**
     * This implementation does nothing: every method returns 0 or null, and asBinder returns null,
     * so it has no Binder identity of its own. It fits the slot that Stub.setDefaultImpl fills,
     * which is the object a Proxy falls back to.
     */
    class Default implements IQtiFingerprintService
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        /**
         * Each int-returning method here ignores its arguments and answers 0. A caller routed to
         * this object gets the same 0 it would get if the service had answered 0, so the two cases
         * cannot be told apart by the result alone.
         */
        @Override
        public int captureAirImage() throws RemoteException
        {
            return 0;
        }

        @Override
        public int disableWofFingerDetect() throws RemoteException
        {
            return 0;
        }

        @Override
        public int enableWofFingerDetect() throws RemoteException
        {
            return 0;
        }

        @Override
        public int enumerateTiedFingers() throws RemoteException
        {
            return 0;
        }

        @Override
        public String getConfigValue(String key) throws RemoteException
        {
            // Returns null for every key, which is the same value a caller sees when a remote
            // service answers null and Parcel.readString restores it.
            return null;
        }

        @Override
        public EnrollRecord getQfsEnrollRecord() throws RemoteException
        {
            // getQfsEnrollRecord and getVersion return null here. That matches what a Proxy yields
            // when the reply's presence marker is 0.
            return null;
        }

        @Override
        public Version getVersion() throws RemoteException
        {
            return null;
        }

        @Override
        public int hrmCapture() throws RemoteException
        {
            return 0;
        }

        @Override
        public int pauseEnrollment() throws RemoteException
        {
            return 0;
        }

        @Override
        public int postTie() throws RemoteException
        {
            return 0;
        }

        @Override
        public int postUntie() throws RemoteException
        {
            return 0;
        }

        @Override
        public int postUpdateQfsSetting() throws RemoteException
        {
            return 0;
        }

        @Override
        public int preTie() throws RemoteException
        {
            return 0;
        }

        @Override
        public int preUntie() throws RemoteException
        {
            return 0;
        }

        @Override
        public int preUpdateQfsSetting() throws RemoteException
        {
            return 0;
        }

        @Override
        public int registerCallback(IQtiFingerprintCallback callback) throws RemoteException
        {
            return 0;
        }

        @Override
        public int resumeEnrollment() throws RemoteException
        {
            return 0;
        }

        /**
         * The data array is left untouched, and 0 comes back whatever eventType is.
         */
        @Override
        public int retrieveQfsSetting(int eventType, byte data[]) throws RemoteException
        {
            return 0;
        }

        @Override
        public int setConfigValue(String key, String value) throws RemoteException
        {
            return 0;
        }

        @Override
        public int skipFingerDetect() throws RemoteException
        {
            return 0;
        }

        @Override
        public int startLiveCapture(int step) throws RemoteException
        {
            return 0;
        }

        @Override
        public int stopHrmCapture() throws RemoteException
        {
            return 0;
        }

        @Override
        public int stopLiveCapture() throws RemoteException
        {
            return 0;
        }

        @Override
        public int tie(byte tieData[], int fingerCodes[]) throws RemoteException
        {
            return 0;
        }

        @Override
        public int unregisterCallback() throws RemoteException
        {
            return 0;
        }

        @Override
        public int untie(byte signature[], int signatureSize, int fingerCodes[]) throws RemoteException
        {
            return 0;
        }

        /**
         * The arrays are not inspected, so a null auth or data is accepted here without error.
         */
        @Override
        public int updateQfsSetting(byte auth[], int eventType, byte data[]) throws RemoteException
        {
            return 0;
        }
    }

    /**
     * This is the service-side base. A concrete service extends it, implements the interface
     * methods and hands the Stub itself out as the IBinder. onTransact then decodes every incoming
     * call and dispatches it to those methods on the Binder thread that received it.
     */
    abstract class Stub extends Binder implements IQtiFingerprintService
    {
        /**
         * Proxy writes this descriptor at the head of every request, and onTransact checks it
         * through enforceInterface. The constructor also registers this object under it for
         * queryLocalInterface. Both ends must therefore use the identical string, or calls are
         * rejected.
         */
        private static final String DESCRIPTOR = "com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintService";

        /**
         * Codes 1 to 27 identify methods on the wire: Proxy sends them and onTransact switches on
         * them. Client and service must agree on every value, because renumbering one side alone
         * would dispatch calls to the wrong method. Example: a call to tie travels as code 13 and
         * lands in case TRANSACTION_tie.
         */
        static final int TRANSACTION_startLiveCapture = 1;

        static final int TRANSACTION_stopLiveCapture = 2;

        static final int TRANSACTION_registerCallback = 3;

        static final int TRANSACTION_unregisterCallback = 4;

        static final int TRANSACTION_getVersion = 5;

        static final int TRANSACTION_captureAirImage = 6;

        static final int TRANSACTION_hrmCapture = 7;

        static final int TRANSACTION_stopHrmCapture = 8;

        static final int TRANSACTION_preTie = 9;

        static final int TRANSACTION_preUntie = 10;

        static final int TRANSACTION_postTie = 11;

        static final int TRANSACTION_postUntie = 12;

        /**
         * tie and untie, codes 13 and 14, are the only requests that carry an int array. Their
         * argument order must match exactly on both sides.
         */
        static final int TRANSACTION_tie = 13;

        static final int TRANSACTION_untie = 14;

        static final int TRANSACTION_enumerateTiedFingers = 15;

        static final int TRANSACTION_preUpdateQfsSetting = 16;

        static final int TRANSACTION_postUpdateQfsSetting = 17;

        static final int TRANSACTION_updateQfsSetting = 18;

        static final int TRANSACTION_retrieveQfsSetting = 19;

        static final int TRANSACTION_getQfsEnrollRecord = 20;

        static final int TRANSACTION_pauseEnrollment = 21;

        static final int TRANSACTION_resumeEnrollment = 22;

        /**
         * setConfigValue and getConfigValue, codes 23 and 24, are the only transactions that move
         * Strings. Both send Strings in the request, and getConfigValue also returns one in the
         * reply.
         */
        static final int TRANSACTION_setConfigValue = 23;

        static final int TRANSACTION_getConfigValue = 24;

        static final int TRANSACTION_enableWofFingerDetect = 25;

        static final int TRANSACTION_disableWofFingerDetect = 26;

        static final int TRANSACTION_skipFingerDetect = 27;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it. As a result,
         * asInterface called in the same process returns this object directly, and calls skip
         * Parcel marshalling entirely.
         */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * This is the client-side view of a remote service. Each method obtains a request and a
         * reply Parcel, writes the interface token and then the arguments, and performs a
         * synchronous transact with flags 0 before reading the result. The finally block recycles
         * both Parcels on every path, including the early fallback return and any thrown
         * exception.
         */
        private static class Proxy implements IQtiFingerprintService
        {
            /**
             * One fallback is shared by every Proxy in the process and is set through
             * Stub.setDefaultImpl. While it is null, a transact that returns false is not
             * redirected, and the reply is read as usual.
             */
            public static IQtiFingerprintService sDefaultImpl;

            /**
             * Every call is sent through this remote Binder. asBinder returns this same object, so
             * passing a Proxy to yet another process forwards the original service reference
             * rather than the Proxy.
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

            /**
             * This method is not part of the interface; it reports the descriptor that every
             * request from this Proxy carries.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * The request holds the token followed by step as one int. The reply holds the status
             * header followed by one int, which becomes the return value.
             */
            @Override
            public int startLiveCapture(int step) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(step);
                    // transact returns false when the receiving side did not handle the code. Only
                    // then, and only if a default implementation has been set, is the call
                    // repeated locally on that implementation with the same arguments.
                    boolean _status = mRemote.transact(TRANSACTION_startLiveCapture, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().startLiveCapture(step);
                    }
                    // readException must run before the result is read, because it consumes the
                    // status header that writeNoException put first. If the service wrote an
                    // exception there instead, it is rethrown here and no result is read.
                    _reply.readException();
                    _Result = _reply.readInt();
                }
                finally
                {
                    // Recycling returns the Parcels to the shared pool. Neither may be touched
                    // afterwards, which is why the result was copied into _Result inside the try
                    // block.
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }

            /**
             * The request carries only the token, the shape shared by most no-argument methods
             * below; the reply carries a single int.
             */
            @Override
            public int stopLiveCapture() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_stopLiveCapture, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().stopLiveCapture();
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

            @Override
            public int registerCallback(IQtiFingerprintCallback callback) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's Binder crosses the process boundary. A null callback is
                    // sent as a null Binder, and on the service side onTransact passes it to
                    // IQtiFingerprintCallback.Stub.asInterface.
                    _data.writeStrongBinder( (callback != null) ? callback.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        // The fallback receives the original callback object, not its Binder.
                        return Stub.getDefaultImpl().registerCallback(callback);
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

            /**
             * No argument is sent, so the request names no particular callback. Which registration
             * is removed is decided by the service.
             */
            @Override
            public int unregisterCallback() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().unregisterCallback();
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

            /**
             * Unlike the int methods, the result here is an object that may be absent, so the
             * reply carries a presence marker ahead of it.
             */
            @Override
            public Version getVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Version _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    // A nonzero marker means a Version follows and is rebuilt by Version.CREATOR;
                    // 0 means the service returned null. Example: a null result leaves only the
                    // int 0 after the status header, and _Result becomes null.
                    if (0 != _reply.readInt())
                    {
                        _Result = Version.CREATOR.createFromParcel(_reply);
                    }
                    else
                    {
                        _Result = null;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }

            /**
             * The request carries only the token, and the service's status is returned as one int.
             */
            @Override
            public int captureAirImage() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_captureAirImage, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().captureAirImage();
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

            /**
             * hrmCapture and stopHrmCapture are separate transactions, codes 7 and 8. Neither
             * carries arguments, and this Proxy keeps no state between them, so any pairing is
             * held by the service.
             */
            @Override
            public int hrmCapture() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_hrmCapture, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().hrmCapture();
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

            /**
             * stopHrmCapture sends no identifier, so it cannot name which capture to stop.
             */
            @Override
            public int stopHrmCapture() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_stopHrmCapture, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().stopHrmCapture();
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

            /**
             * preTie, tie and postTie travel as independent transactions, codes 9, 13 and 11. This
             * Proxy keeps no state between them, so any required order is left to the caller and
             * the service.
             */
            @Override
            public int preTie() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_preTie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().preTie();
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

            /**
             * preUntie, untie and postUntie follow the same independent pattern, codes 10, 14 and
             * 12.
             */
            @Override
            public int preUntie() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_preUntie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().preUntie();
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

            /**
             * postTie carries only the token; whatever tie produced stays with the service, not in
             * this Proxy.
             */
            @Override
            public int postTie() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_postTie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().postTie();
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

            /**
             * postUntie carries only the token and returns the service's int answer.
             */
            @Override
            public int postUntie() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_postUntie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().postUntie();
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

            @Override
            public int tie(byte tieData[], int fingerCodes[]) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Each array is written with its length first, and a null array is written as
                    // length -1; the service's createByteArray and createIntArray read that back
                    // as null. The order, byte array then int array, must match the reads in
                    // onTransact.
                    _data.writeByteArray(tieData);
                    _data.writeIntArray(fingerCodes);
                    boolean _status = mRemote.transact(TRANSACTION_tie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().tie(tieData, fingerCodes);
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

            @Override
            public int untie(byte signature[], int signatureSize, int fingerCodes[]) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(signature);
                    // signatureSize travels as its own int next to the array and is not checked
                    // against signature.length here. Example: a 64-byte signature with
                    // signatureSize 64 and fingerCodes {1, 2} sends the token, then length 64 plus
                    // the bytes, then int 64, then length 2 followed by 1 and 2.
                    _data.writeInt(signatureSize);
                    _data.writeIntArray(fingerCodes);
                    boolean _status = mRemote.transact(TRANSACTION_untie, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().untie(signature, signatureSize, fingerCodes);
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

            /**
             * Only the single int from the reply is returned; no array comes back through this
             * transaction.
             */
            @Override
            public int enumerateTiedFingers() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_enumerateTiedFingers, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().enumerateTiedFingers();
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

            /**
             * preUpdateQfsSetting, updateQfsSetting and postUpdateQfsSetting are codes 16, 18 and
             * 17. Like the tie steps, this Proxy links them in no way, so their sequencing rests
             * with the caller.
             */
            @Override
            public int preUpdateQfsSetting() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_preUpdateQfsSetting, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().preUpdateQfsSetting();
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

            /**
             * postUpdateQfsSetting carries only the token and returns one int.
             */
            @Override
            public int postUpdateQfsSetting() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_postUpdateQfsSetting, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().postUpdateQfsSetting();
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

            @Override
            public int updateQfsSetting(byte auth[], int eventType, byte updateData[]) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Fields are written in the order auth bytes, eventType, update bytes,
                    // matching the three reads in the service case. If the two arrays were
                    // swapped, the update data would arrive as auth with no error raised by the
                    // transport.
                    _data.writeByteArray(auth);
                    _data.writeInt(eventType);
                    _data.writeByteArray(updateData);
                    boolean _status = mRemote.transact(TRANSACTION_updateQfsSetting, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().updateQfsSetting(auth, eventType, updateData);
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

            @Override
            public int retrieveQfsSetting(int eventType, byte data[]) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(eventType);
                    // data only travels to the service. The reply is read for a single int, so
                    // anything the service writes into its own copy of the array never reaches the
                    // caller's array.
                    _data.writeByteArray(data);
                    boolean _status = mRemote.transact(TRANSACTION_retrieveQfsSetting, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().retrieveQfsSetting(eventType, data);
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

            @Override
            public EnrollRecord getQfsEnrollRecord() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnrollRecord _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getQfsEnrollRecord, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getQfsEnrollRecord();
                    }
                    _reply.readException();
                    // This uses the same presence marker as getVersion: nonzero means
                    // EnrollRecord.CREATOR rebuilds the record from the rest of the reply, and 0
                    // means null.
                    if (0 != _reply.readInt())
                    {
                        _Result = EnrollRecord.CREATOR.createFromParcel(_reply);
                    }
                    else
                    {
                        _Result = null;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }

            /**
             * pauseEnrollment and resumeEnrollment are codes 21 and 22 and carry no arguments, so
             * both act on whatever enrollment the service holds.
             */
            @Override
            public int pauseEnrollment() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_pauseEnrollment, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().pauseEnrollment();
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

            /**
             * resumeEnrollment returns one int from the reply, with the same fallback rule as the
             * other calls.
             */
            @Override
            public int resumeEnrollment() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_resumeEnrollment, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().resumeEnrollment();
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

            @Override
            public int setConfigValue(String key, String value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key is written first, then the value. Either may be null: writeString
                    // encodes null, and readString on the service side restores it as null.
                    _data.writeString(key);
                    _data.writeString(value);
                    boolean _status = mRemote.transact(TRANSACTION_setConfigValue, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().setConfigValue(key, value);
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
                    boolean _status = mRemote.transact(TRANSACTION_getConfigValue, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().getConfigValue(key);
                    }
                    _reply.readException();
                    // The result is read as a String rather than an int, and it is null when the
                    // service returned null.
                    _Result = _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _Result;
            }

            /**
             * enableWofFingerDetect and disableWofFingerDetect are codes 25 and 26. Neither sends
             * arguments, and the service's answer is returned as one int.
             */
            @Override
            public int enableWofFingerDetect() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_enableWofFingerDetect, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().enableWofFingerDetect();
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

            @Override
            public int disableWofFingerDetect() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_disableWofFingerDetect, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().disableWofFingerDetect();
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

            /**
             * skipFingerDetect uses code 27, the highest code handled in onTransact.
             */
            @Override
            public int skipFingerDetect() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _Result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_skipFingerDetect, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null)
                    {
                        return Stub.getDefaultImpl().skipFingerDetect();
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
         * Installs the process-wide fallback in Proxy.sDefaultImpl and returns true when impl is
         * stored. A null impl stores nothing and returns false, so a later non-null call can still
         * succeed. Any call after a successful one throws IllegalStateException, whatever its
         * argument.
         */
        public static boolean setDefaultImpl(IQtiFingerprintService impl)
        {
            // A default implementation may only be set once.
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
         * Every Proxy method reads this after transact returns false; a null result means no
         * fallback applies.
         */
        public static IQtiFingerprintService getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null Binder. When the Binder lives in this process and was registered
         * under DESCRIPTOR, it returns the object itself. Otherwise it wraps the Binder in a new
         * Proxy.
         */
        public static IQtiFingerprintService asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check catches a local object registered under the same descriptor
            // that does not implement this interface; such a Binder is wrapped in a Proxy instead
            // of being cast.
            if (((iin != null)) && (iin instanceof IQtiFingerprintService))
            {
                return ((IQtiFingerprintService) iin);
            }
            // Each remote lookup creates a fresh Proxy. Proxies hold only the Binder and share the
            // one fallback, so several Proxies for the same service behave the same.
            return new Proxy(obj);
        }

        /**
         * The Stub is itself the Binder, so handing this service to another process sends this
         * very object.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Dispatches incoming calls in three ways. INTERFACE_TRANSACTION is answered with the
         * descriptor. Each of the 27 known codes checks the token, reads arguments in the order
         * the Proxy wrote them, calls the implementation, and writes a status header plus the
         * result. Every other code goes to Binder.onTransact. Exceptions thrown by an
         * implementation method are not caught in this method.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            if (code != INTERFACE_TRANSACTION)
            {
                switch (code)
                {
                    case TRANSACTION_startLiveCapture:
                    {
                        // enforceInterface rejects a request whose leading token differs from
                        // DESCRIPTOR before any argument is read. A mismatched client therefore
                        // fails instead of having its arguments misparsed.
                        data.enforceInterface(descriptor);
                        int _arg0;
                        _arg0 = data.readInt();
                        int _result = startLiveCapture(_arg0);
                        // writeNoException must come before the result, because the Proxy's
                        // readException consumes this header first.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_stopLiveCapture:
                    {
                        data.enforceInterface(descriptor);
                        int _result = stopLiveCapture();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_registerCallback:
                    {
                        data.enforceInterface(descriptor);
                        IQtiFingerprintCallback _arg0;
                        // The callback arrives as a Binder and is converted by
                        // IQtiFingerprintCallback.Stub.asInterface before registerCallback sees
                        // it.
                        _arg0 = IQtiFingerprintCallback.Stub.asInterface(data.readStrongBinder());
                        int _result = registerCallback(_arg0);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_unregisterCallback:
                    {
                        data.enforceInterface(descriptor);
                        int _result = unregisterCallback();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_getVersion:
                    {
                        data.enforceInterface(descriptor);
                        Version _result = getVersion();
                        reply.writeNoException();
                        // Writes 1 followed by the object, or 0 alone for null, matching the
                        // marker the Proxy reads. PARCELABLE_WRITE_RETURN_VALUE tells
                        // writeToParcel that the object is being written as a return value.
                        if ((_result != null))
                        {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_captureAirImage:
                    {
                        data.enforceInterface(descriptor);
                        int _result = captureAirImage();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_hrmCapture:
                    {
                        data.enforceInterface(descriptor);
                        int _result = hrmCapture();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_stopHrmCapture:
                    {
                        data.enforceInterface(descriptor);
                        int _result = stopHrmCapture();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_preTie:
                    {
                        data.enforceInterface(descriptor);
                        int _result = preTie();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_preUntie:
                    {
                        data.enforceInterface(descriptor);
                        int _result = preUntie();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_postTie:
                    {
                        data.enforceInterface(descriptor);
                        int _result = postTie();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_postUntie:
                    {
                        data.enforceInterface(descriptor);
                        int _result = postUntie();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_tie:
                    {
                        data.enforceInterface(descriptor);
                        byte[] _arg0;
                        // createByteArray and createIntArray build new arrays, or return null when
                        // length -1 was written. The implementation therefore never receives the
                        // caller's own array objects.
                        _arg0 = data.createByteArray();
                        int[] _arg1;
                        _arg1 = data.createIntArray();
                        int _result = tie(_arg0, _arg1);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_untie:
                    {
                        data.enforceInterface(descriptor);
                        byte[] _arg0;
                        _arg0 = data.createByteArray();
                        int _arg1;
                        // Arguments are read as byte array, int, int array, exactly the Proxy's
                        // write order. signatureSize is not compared with the array length here
                        // either.
                        _arg1 = data.readInt();
                        int[] _arg2;
                        _arg2 = data.createIntArray();
                        int _result = untie(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_enumerateTiedFingers:
                    {
                        data.enforceInterface(descriptor);
                        int _result = enumerateTiedFingers();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_preUpdateQfsSetting:
                    {
                        data.enforceInterface(descriptor);
                        int _result = preUpdateQfsSetting();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_postUpdateQfsSetting:
                    {
                        data.enforceInterface(descriptor);
                        int _result = postUpdateQfsSetting();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_updateQfsSetting:
                    {
                        data.enforceInterface(descriptor);
                        byte[] _arg0;
                        // auth is read first, eventType second and the update bytes third; any
                        // change to this order must be made in the Proxy too.
                        _arg0 = data.createByteArray();
                        int _arg1;
                        _arg1 = data.readInt();
                        byte[] _arg2;
                        _arg2 = data.createByteArray();
                        int _result = updateQfsSetting(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_retrieveQfsSetting:
                    {
                        data.enforceInterface(descriptor);
                        int _arg0;
                        _arg0 = data.readInt();
                        byte[] _arg1;
                        // retrieveQfsSetting gets a fresh copy of the array, and only its int
                        // result is written back to the reply.
                        _arg1 = data.createByteArray();
                        int _result = retrieveQfsSetting(_arg0, _arg1);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_getQfsEnrollRecord:
                    {
                        data.enforceInterface(descriptor);
                        EnrollRecord _result = getQfsEnrollRecord();
                        reply.writeNoException();
                        // Same marker scheme as getVersion: 1 followed by the record, or 0 for
                        // null.
                        if ((_result != null))
                        {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        }
                        else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_pauseEnrollment:
                    {
                        data.enforceInterface(descriptor);
                        int _result = pauseEnrollment();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_resumeEnrollment:
                    {
                        data.enforceInterface(descriptor);
                        int _result = resumeEnrollment();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_setConfigValue:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0;
                        // Strings are read key first, then value, each possibly null.
                        _arg0 = data.readString();
                        String _arg1;
                        _arg1 = data.readString();
                        int _result = setConfigValue(_arg0, _arg1);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_getConfigValue:
                    {
                        data.enforceInterface(descriptor);
                        String _arg0;
                        _arg0 = data.readString();
                        String _result = getConfigValue(_arg0);
                        reply.writeNoException();
                        // The String result, possibly null, is written directly with no presence
                        // marker, because writeString already encodes null.
                        reply.writeString(_result);
                        return true;
                    }
                    case TRANSACTION_enableWofFingerDetect:
                    {
                        data.enforceInterface(descriptor);
                        int _result = enableWofFingerDetect();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_disableWofFingerDetect:
                    {
                        data.enforceInterface(descriptor);
                        int _result = disableWofFingerDetect();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case TRANSACTION_skipFingerDetect:
                    {
                        data.enforceInterface(descriptor);
                        int _result = skipFingerDetect();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                }
            }
            else
            {
                // INTERFACE_TRANSACTION is answered with the descriptor alone and no status
                // header, which lets a caller learn which interface this Binder serves.
                reply.writeString(descriptor);
                return true;
            }
            // Reached only for codes outside 1 to 27. Binder.onTransact handles the framework's
            // own codes and returns false for unknown ones, which makes a Proxy's transact report
            // false and try its fallback.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * step is passed to the service unchanged as one int; its meaning and range are left to the
     * implementation.
     */
    int startLiveCapture(int step) throws RemoteException;

    int stopLiveCapture() throws RemoteException;

    /**
     * A local caller's callback object is passed as is, while a remote caller's arrives as the
     * callback interface's cross-process form.
     */
    int registerCallback(IQtiFingerprintCallback callback) throws RemoteException;

    int unregisterCallback() throws RemoteException;

    /**
     * May return null; remotely, null is distinguished from a real Version by the presence marker.
     */
    Version getVersion() throws RemoteException;

    int captureAirImage() throws RemoteException;

    int hrmCapture() throws RemoteException;

    int stopHrmCapture() throws RemoteException;

    int preTie() throws RemoteException;

    int preUntie() throws RemoteException;

    int postTie() throws RemoteException;

    int postUntie() throws RemoteException;

    /**
     * Either array may be null, and null survives the trip across processes as null.
     */
    int tie(byte tieData[], int fingerCodes[]) throws RemoteException;

    /**
     * signatureSize is separate from signature.length, and nothing here keeps the two consistent.
     */
    int untie(byte signature[], int signatureSize, int fingerCodes[]) throws RemoteException;

    int enumerateTiedFingers() throws RemoteException;

    int preUpdateQfsSetting() throws RemoteException;

    int postUpdateQfsSetting() throws RemoteException;

    /**
     * Both arrays may be null; the implementation receives copies, never the caller's arrays.
     */
    int updateQfsSetting(byte auth[], int eventType, byte data[]) throws RemoteException;

    /**
     * Only the int result returns to a remote caller; data is input only across processes.
     */
    int retrieveQfsSetting(int eventType, byte data[]) throws RemoteException;

    EnrollRecord getQfsEnrollRecord() throws RemoteException;

    int pauseEnrollment() throws RemoteException;

    int resumeEnrollment() throws RemoteException;

    int setConfigValue(String key, String value) throws RemoteException;

    /**
     * The result may be null; remotely, it travels as a plain String.
     */
    String getConfigValue(String key) throws RemoteException;

    int enableWofFingerDetect() throws RemoteException;

    int disableWofFingerDetect() throws RemoteException;

    /**
     * Like the other no-argument calls, it returns one int chosen by the service.
     */
    int skipFingerDetect() throws RemoteException;
}
