/*
 * Lazily creates one shared factory, which in turn lazily creates and caches one OemInterface
 * implementation, the same class every time. Both getters return that cached object, and
 * getOemType always returns a fixed constant string.
 */
package com.melnomex.stargate.qfscollect;

public class OemFactory {

    private static OemFactory oemFactory = null;
    private static final String OEM_TYPE_XIAOMI = "xiaomi";
    private OemInterface oemType;

    private OemFactory() {
        //Prevents Instantiation
    }

    public static OemFactory getOemFactoryInstance() {

        if (oemFactory == null) {
            oemFactory = new OemFactory();
        }

        return oemFactory;
    }

    /**
     * Creates the implementation on the first call only; later calls, including those through
     * getOemInstance, return the same object.
     */
    public OemInterface createOemTypeObject() {

        if (oemType == null) {
            oemType = new OemTypeXiaomi();
        }
        return oemType;
    }

    public OemInterface getOemInstance() {
        if (oemType == null) {
            createOemTypeObject();
        }
        return oemType;
    }

    public String getOemType() {
        return OEM_TYPE_XIAOMI;
    }
}
