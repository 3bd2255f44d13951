package app.ext

import androidx.lifecycle.MutableLiveData

/** Posts [value] from any thread: a state flag (an empty list, an open panel). */
fun MutableLiveData<Boolean>.postState(value: Boolean) = postValue(value)

/** Posts [value] from any thread: a one-off flag such as "no further page". */
fun MutableLiveData<Boolean>.postFlag(value: Boolean) = postValue(value)
