// Stand-in for the GreedyGame SDK's API response: the HTTP status and the parsed body.
package responses;

public class ApiResponse<T> {
    public final int statusCode;
    public final T body;

    public ApiResponse(int statusCode, T body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
