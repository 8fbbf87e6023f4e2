// Stand-in for the GreedyGame SDK's request callback: the answer to an API request.
package ad.engine;

import requests.ApiRequest;
import responses.ApiResponse;

public interface BidResponseMapper<Req, Resp> {
    void onInitSuccess(ApiRequest<Req, Resp> request, ApiResponse<Resp> response);

    void onInitFailure(ApiRequest<Req, Resp> request, ApiResponse<String> response, Throwable error);
}
