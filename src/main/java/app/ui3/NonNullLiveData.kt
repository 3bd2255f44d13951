package app.ui3

class NonNullLiveData<T : Any> : androidx.lifecycle.MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /**
     * Throws NullPointerException whenever the inherited getter yields null, for example before
     * any value is set.
     */
    override fun getValue(): T {
        return super.getValue()!!
    }

    /** The current value, as [getValue]. */
    fun get(): T = value

    /** The current value, as [getValue]. */
    fun current(): T = value

    /** The current value; the callers that hold the app's strings (countriesState) read them so. */
    fun localize(): T = value

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }
}
