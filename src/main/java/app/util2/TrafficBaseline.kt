/*
 * Holds the device's total received-byte count, read when this object is first loaded.
 */
package app.util2

import android.net.TrafficStats

object TrafficBaseline {
    const val MODE = 0
    @JvmField
    var lastRxBytes: Long = TrafficStats.getTotalRxBytes()   // 初始化时记录的设备总接收字节数
}
