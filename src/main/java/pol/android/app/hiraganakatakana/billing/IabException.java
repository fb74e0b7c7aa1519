package pol.android.app.hiraganakatakana.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * call {@link #getResponse()}.
 */
public class IabException extends Exception {
    /**
     * The billing result this exception carries. Its message also becomes the exception message.
     */
    IabResult response;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    /**
     * All constructors end here, so the exception message always comes from the result.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        response = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Returns the IAB result (error) that this exception signals.
     */
    public IabResult getResponse() {
        return response;
    }
}
