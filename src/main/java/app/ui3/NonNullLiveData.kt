package app.ui3

class NonNullLiveData<T : Any> : androidx.lifecycle.f0_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /**
     * Throws NullPointerException whenever the inherited getter yields null, for example before
     * any value is set.
     */
    override fun d(): T {
        return super.d()!!
    }

    public override fun i(value: T) {
        super.i(value)
    }

    public override fun k(value: T) {
        super.k(value)
    }
}
