// Stand-in for the GreedyGame SDK's screen metrics holder.
package device

object ScreenMetrics {
    var width = 0
    var height = 0
    var density = 0f
}
