/*
 * Lists EpisodeBean entries in item_dlg_video rows, each showing the checked state as a flag and a
 * display name as its label.
 */
package app.ui.adapter3

import app.model.bean.EpisodeBean
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.FlagLabelBinding
import androidx.databinding.ViewDataBinding
import com.b.R

class DialogVideoAdapter : BindingListAdapter<EpisodeBean>(R.layout.item_dlg_video, EpisodeBean.diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: EpisodeBean?,
        position: Int
    ) {
        val b = binding as FlagLabelBinding
        item?.also {
            b.setFlag(it.checked)
            // Spaces are stripped only for matching, and case is ignored: "pt - BR" becomes
            // "pt-BR" and gets the fixed Portuguese label, and "zh-cn" gets the Chinese one. Any
            // other name is shown as it came, spaces kept.
            b.setLabel(it.name.replace(" ", "").let { name ->
                if (name.contains("pt-Br", true)) {
                    "Português(BR) - AI"
                } else if (name.contains("zh-CN", true)) {
                    "Chinese - AI"
                } else {
                    it.name
                }
            })
        }
    }
}
