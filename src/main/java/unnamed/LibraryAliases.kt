// Short names under which the app's files import library classes: each stands for the real class.
package unnamed



typealias OkHttpClient = okhttp3.OkHttpClient

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias BehaviorSubject<T> = io.reactivex.subjects.BehaviorSubject<T>
typealias Observable<T> = io.reactivex.Observable<T>

typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias Observer<T> = androidx.lifecycle.Observer<T>
typealias MutableSharedFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias DataBindingUtil = androidx.databinding.DataBindingUtil
