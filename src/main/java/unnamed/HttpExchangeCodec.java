/*
 * Methods for writing a request's headers and body, reading a response's headers and body,
 * cancelling, and reaching the underlying connection.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpExchangeCodec {
  Sink createRequestBody(HttpRequest request, long contentLength);

  void writeRequestHeaders(HttpRequest request);

  void flushRequest();

  void finishRequest();

  Response.Builder readResponseHeaders(boolean expectContinue);

  long reportedContentLength(Response response);

  HttpResponseBody openResponseBody(Response response);

  void cancel();

  RealConnection getConnection();
}
