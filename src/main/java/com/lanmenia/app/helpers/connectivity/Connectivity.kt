package com.lanmenia.app.helpers.connectivity

/** What ConnectivityUtil's receiver sends: whether the active network is connected. */
enum class Connectivity { CONNECTED, NOT_CONNECTED }
