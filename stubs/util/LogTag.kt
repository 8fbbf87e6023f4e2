// Stand-in for the GreedyGame SDK's log tag of an object: its class name.
package util

val Any.logTag: String
    get() = javaClass.simpleName
