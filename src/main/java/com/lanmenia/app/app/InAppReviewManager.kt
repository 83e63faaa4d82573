package com.lanmenia.app.app

/**
 * The in-app review prompt of the app; App makes one bound to itself at start.
 */
class InAppReviewManager(app: App)
