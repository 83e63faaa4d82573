// Stand-in for the Google Maps SDK: the error of a failed call into the maps service.
package com.google.android.gms.maps.model;

/**
 * Its cause may be any Exception, whereas the SDK's constructor takes a RemoteException.
 */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(Exception cause) {
        super(cause);
    }
}
