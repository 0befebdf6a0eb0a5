package unnamed;

import com.android.volley.VolleyError;

/** An error of a server call: a code (HTTP status, or the app's own code) and a message. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of a failed Volley request: its HTTP status when there was a response, else -1. */
    public static ApiError fromError(VolleyError error) {
        if (error == null) {
            return new ApiError(-1, null);
        }
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ApiError(code, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
