/*
 * Checks how ApiRequest turns a list of request objects into one batch body and how it parses the
 * batch reply. reply() wraps a raw string in a Volley NetworkResponse and passes it through
 * parseNetworkResponse, and each test reads the parsed result or error. In the replies used here,
 * each request gets one [result, error] pair, in request order, and an object with an error field
 * closes the array.
 */
package com.lanmenia.backend_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.lanmenia.backend_api.generated.app.manager.struct.AccessRe;
import com.lanmenia.backend_api.generated.exception.ApiAuthException;
import com.lanmenia.backend_api.generated.settings.struct.GetOnlineRe;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AccessRequest;
import unnamed.OnlineUsersRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiRequestTest {
    private static Response<Object> reply(ApiRequest request, String body) {
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes()));
    }

    @Test
    public void batchReplyIsParsedIntoTheRequestedStructs() {
        ApiRequest request = new ApiRequest(Arrays.asList(new AccessRequest(), new OnlineUsersRequest()));
        // Only the start of the body is checked: the first request is sent as a pair of a name
        // string and an object whose _t field comes first.
        assertTrue(new String(request.getBody()).startsWith("[[\"App\\\\Manager__Access\",{\"_t\":2681,"));
        // The two pairs become AccessRe and GetOnlineRe in request order, as the casts below
        // require.
        List<?> result = (List<?>) reply(request, "[[{\"_t\":2680,\"accessItems\":[{\"_t\":2679,\"key\":\"routes\","
                + "\"enabled\":true}]},null],[{\"_t\":1040,\"iconStyle\":\"big\"},null],{\"error\":null}]").result;
        assertEquals("routes", ((AccessRe) result.get(0)).accessItems.get(0).key);
        assertEquals("big", ((GetOnlineRe) result.get(1)).iconStyle);
    }

    @Test
    public void authErrorIsReportedAsAuthFailure() {
        Response<Object> response = reply(new ApiRequest(Arrays.asList(new AccessRequest())), "[[null,\"auth\"],{\"error\":null}]");
        assertTrue(response.error instanceof ApiAuthException);
        // Besides the returned error, an "auth" error also sets the flag in ApiRequest's companion
        // object, so the failure is visible beyond this one response.
        assertEquals(true, ApiRequest.Companion.getAuthFlag().getValue());
    }
}
