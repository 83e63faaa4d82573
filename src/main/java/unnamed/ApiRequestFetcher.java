package unnamed;

import com.lanmenia.backend_api.ApiBase;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Builds api request messages and sends them to the backend.
 */
public final class ApiRequestFetcher {


    /**
     * Requests the given selection from the backend.
     * @param selection selected attributes to be fetched
     * @param withCache true if a {@link CacheRequest} is added to the requests
     * @param continuation coroutine continuation
     * @return the result of the api call
     */
    public final Object fetchSelection(Set selection, boolean withCache, Continuation continuation) {
        SelectionRequest requestMessage = new SelectionRequest();
        // The set is copied into a list for the request message.
        requestMessage.selection = CollectionsKt.toMutableList((Iterable) selection);
        Unit unit = Unit.INSTANCE;
        List requestList = CollectionsKt.mutableListOf(requestMessage);
        // With caching, a cache request is sent in the same batch after the selection request.
        if (withCache) requestList.add(new CacheRequest());
        return new ApiBase().executeAll(requestList, continuation);
    }

}
