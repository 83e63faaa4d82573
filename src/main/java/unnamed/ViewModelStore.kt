package unnamed

class ViewModelStore {

    private val viewModels: MutableMap<String, ViewModel> = mutableMapOf()

    /**
     *  Clears internal storage and notifies ViewModels that they are no longer used.
     */
    fun clear() {
        for (vm in viewModels.values) {
            vm.clear()
        }
        viewModels.clear()
    }

    fun getViewModel(key: String): ViewModel? = viewModels[key]

    /**
     * Returns a copy, so edits to the set never reach the store.
     */
    fun getKeys(): MutableSet<String> = HashSet(viewModels.keys)

    fun put(key: String, viewModel: ViewModel) {
        val oldViewModel = viewModels.put(key, viewModel)
        // A displaced ViewModel is cleared, since the store no longer holds it.
        oldViewModel?.clear()
    }
}
