package app.home

class SourceDecoderFactoryAlt : g4.g_2.a_2 {
    /**
     * Returns a new g4.s_2 on each call, built from result.a and options; imageLoader is not
     * passed on.
     */
    override fun a(result: j4.m_2, options: o4.l_2, imageLoader: f4.f_2): g4.g_2 {
        return g4.s_2(result.a, options)
    }
}
