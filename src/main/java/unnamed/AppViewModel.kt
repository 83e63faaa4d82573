package unnamed

typealias AppViewModel = com.lanmenia.app.base.AppViewModel
