package adapters

import androidx.recyclerview.widget.ListAdapter

/** Any of the binding list adapters (item type, binding, holder), as one type. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseBindingAdapter<D, B, H> = ListAdapter<D, *>
