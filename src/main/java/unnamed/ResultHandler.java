/*
 * Contract for handling one result request together with its event payload and callback task.
 */
package unnamed;

public interface ResultHandler
{
    void handle(ResultRequest resultRequest, EventPayload event, ResultCallbackTask callback);
}
