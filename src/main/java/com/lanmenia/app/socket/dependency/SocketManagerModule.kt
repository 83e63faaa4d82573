/*
 * Supplies the socket-layer objects that are built around one LegacySocketManager. Socket wraps
 * the manager, and SocketConnectionHelper combines it with LoginManager and the app's lifecycle
 * observer and connectivity helper. SocketEventHandler gets the database, LoginManager and the
 * handler the manager exposes. SocketPinger and SocketRequestHandler are built on the Socket, and
 * the pinger also uses the connection helper, so the Socket and connection helper must be provided
 * first.
 */
package com.lanmenia.app.socket.dependency

import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.socket.LegacySocketManager
import com.lanmenia.app.socket.Socket
import com.lanmenia.app.socket.SocketConnectionHelper
import com.lanmenia.app.socket.SocketEventHandler
import com.lanmenia.app.socket.SocketPinger
import com.lanmenia.app.socket.SocketRequestHandler

class SocketManagerModule {

    fun provideSocket(
        legacySocketManager: LegacySocketManager
    ): Socket {
        return Socket(legacySocketManager)
    }

    fun provideSocketConnectionHelper(
        loginManager: LoginManager,
        app: App,
        legacySocketManager: LegacySocketManager
    ): SocketConnectionHelper {
        return SocketConnectionHelper(
            loginManager,
            legacySocketManager,
            app.lifecycleObserver,
            app.connectivityHelper
        )
    }

    fun provideSocketEventHandler(
        database: AppRoomDatabase,
        loginManager: LoginManager,
        legacySocketManager: LegacySocketManager
    ): SocketEventHandler {
        // This takes whatever apiRequestHandler the manager holds when the provider runs, not a
        // handler built here.
        return SocketEventHandler(
            database,
            loginManager,
            legacySocketManager.apiRequestHandler
        )
    }

    fun provideSocketPinger(
        socketConnectionHelper: SocketConnectionHelper,
        socket: Socket
    ): SocketPinger {
        return SocketPinger(
            socketConnectionHelper,
            socket
        )
    }

    fun provideSocketRequestHandler(
        socket: Socket
    ): SocketRequestHandler {
        return SocketRequestHandler(
            socket
        )
    }


}
