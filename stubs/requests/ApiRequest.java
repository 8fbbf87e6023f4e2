// Stand-in for the GreedyGame SDK's API request: what was asked and the type of the answer.
package requests;

public class ApiRequest<Req, Resp> {
    public final Req body;

    public ApiRequest(Req body) {
        this.body = body;
    }
}
