/*
 * Declares a component that injects into a LegacySocketManager, with a factory that receives that
 * manager when the component is created.
 */
package com.lanmenia.app.socket.dependency

import com.lanmenia.app.socket.LegacySocketManager

interface SocketManagerComponent {

    fun inject(legacySocketManager: LegacySocketManager)

    interface Factory {
        fun create(
            legacySocketManager: LegacySocketManager
        ): SocketManagerComponent
    }
}
