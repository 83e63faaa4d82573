package unnamed

import androidx.lifecycle.ViewModel

/**
 * The messaging tab's own view model; the tab keeps it while it lives and reads nothing from it yet.
 */
class MessagesViewModel : ViewModel()
