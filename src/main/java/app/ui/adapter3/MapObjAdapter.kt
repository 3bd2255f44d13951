/*
 * Binds EpisodeBean entries into item_video_mapobj rows, mirroring the checked state as status and
 * a display name as text.
 */
package app.ui.adapter3

import app.model.bean.EpisodeBean
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.StatusTextBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class MapObjAdapter : BindingListAdapter<EpisodeBean>(R.layout.item_video_mapobj, EpisodeBean.diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: EpisodeBean?,
        position: Int
    ) {
        (binding as StatusTextBinding).apply {
            item?.also {
                status = it.checked
                // Matching ignores spaces and case: "zh - CN" yields the fixed Chinese label, and
                // a name holding "pt-br" yields the Portuguese one. Otherwise the original name is
                // shown, spaces included.
                text = it.name.replace(" ", "").let { name ->
                    if (name.contains("pt-Br", true)) {
                        "Português(BR) - AI"
                    } else if (name.contains("zh-CN", true)) {
                        "Chinese - AI"
                    } else {
                        it.name
                    }
                }
            }
        }
    }
}
