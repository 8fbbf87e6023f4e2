// Stand-in for the GreedyGame SDK's ad config that hosts an engagement window.
package d8;

import engagement.EngagementWindowHost;

public interface AdConfig extends EngagementWindowHost {
}
