package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Google Maps SDK's CameraUpdate (com.google.android.gms.maps.CameraUpdate), which
 * can't be had here: the camera position a move goes to.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
