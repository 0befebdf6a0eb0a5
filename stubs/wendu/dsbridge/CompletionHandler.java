// Stand-in for DSBridge's wendu.dsbridge.CompletionHandler (library not served by Maven Central): how an asynchronous
// JavaScript-called Java method hands its result (or progress) back to the page.
package wendu.dsbridge;

public interface CompletionHandler {
    /** Sends the final result; the JavaScript callback is then released. */
    void complete(Object result);

    /** Sends an intermediate result; the JavaScript callback stays registered. */
    void setProgressData(Object value);
}
