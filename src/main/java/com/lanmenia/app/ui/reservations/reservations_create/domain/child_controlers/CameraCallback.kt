/*
 * Supplies a map camera animation callback whose finish and cancel handlers do nothing.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import com.google.android.gms.maps.GoogleMap

class CameraCallback() : GoogleMap.CancelableCallback {
    override fun onFinish() {}

    override fun onCancel() {}
}
