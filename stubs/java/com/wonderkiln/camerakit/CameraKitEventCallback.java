// Stand-in for CameraKit's CameraKitEventCallback (not served): receives one capture result.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}
