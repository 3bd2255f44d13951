package app.home

import androidx.core.view.isVisible
import androidx.paging.LoadState as LoadStatus
import app.ui.adapter.BindingLoadStateAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.TextPairBinding
import com.b.R

class LoadStateAdapter(val retryAction: (() -> Unit)?) : BindingLoadStateAdapter<TextPairBinding>(R.layout.item_loading_status) {
    override fun bindLoadState(
        holder: BindingViewHolder,
        binding: TextPairBinding,
        loadState: LoadStatus
    ) {
        // Load status
        binding.firstLabel.isVisible = (loadState is LoadStatus.Loading)
        // Error status (can trigger a retry)
        binding.secondLabel.isVisible = (loadState is LoadStatus.Error)

        // Each bind sets a new listener that holds this bind's loadState.
        binding.root.setOnClickListener {
            // Clicking while loading does nothing; after an error it retries
            if (loadState is LoadStatus.Error) {
                // With a null retryAction, the error row shows retry but a click does nothing.
                retryAction?.invoke()
            }
        }
    }
}
