/*
 * Single-method callback that receives one result value of generic type O.
 */
package app.callback

/**
 * 结果回调
 */
interface ResultCallback2<O> {

    fun onResult(result: O)
}
